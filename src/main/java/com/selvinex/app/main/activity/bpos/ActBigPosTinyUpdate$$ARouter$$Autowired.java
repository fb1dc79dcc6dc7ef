/*
 * Fills the target activity's beanQueryXw field from the "bean" string extra of its launching
 * intent. It fetches ARouter's SerializationService and parses that string into a BeanQueryXw. If
 * no such service is registered, the field is left as it was and an error is logged instead.
 */
package com.selvinex.app.main.activity.bpos;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.bpos.BeanQueryXw;

public class ActBigPosTinyUpdate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActBigPosTinyUpdate substitute = (ActBigPosTinyUpdate)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass holds the generic type BeanQueryXw, so the parser knows
      // what class to build from the JSON-like string.
      substitute.beanQueryXw = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanQueryXw>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanQueryXw' in class 'ActBigPosTinyUpdate' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
