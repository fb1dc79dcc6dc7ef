/*
 * Fills the bean field of an ActTransaction during ARouter injection. It looks up the registered
 * SerializationService and parses the "bean" intent string extra into a BeanActTransaction.
 * Without that service the field is left as it was and only an error is logged.
 */
package com.selvinex.app.main.activity.transaction;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.act.BeanActTransaction;

public class ActTransaction$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActTransaction substitute = (ActTransaction)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type, so the parser knows to build
      // a BeanActTransaction.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanActTransaction>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActTransaction' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
