/*
 * Fills the activity's `bean` field from the launching Intent. The "bean" string extra is parsed
 * into a BeanActPerformanceKLine by the SerializationService that ARouter looks up. If no such
 * service is registered, the field stays unset and an error is logged.
 */
package com.selvinex.app.main.activity.performance;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.act.BeanActPerformanceKLine;

public class ActPerformanceKLine$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActPerformanceKLine substitute = (ActPerformanceKLine)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic Type at runtime, so
      // parseObject knows the target class.
      substitute.bean = (com.selvinex.app.main.bean.act.BeanActPerformanceKLine) serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<com.selvinex.app.main.bean.act.BeanActPerformanceKLine>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActPerformanceKLine' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
