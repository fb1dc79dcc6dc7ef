/*
 * Fills ActMainWeb's bean field from the "bean" Intent extra. It asks ARouter for a
 * SerializationService and parses the JSON string into a BeanActMainWeb. Without that service, the
 * field keeps its value and only an error is logged.
 */
package com.selvinex.app.core.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.bean.BeanActMainWeb;

public class ActMainWeb$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMainWeb substitute = (ActMainWeb)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the full target type for the parser.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanActMainWeb>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActMainWeb' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
