/*
 * Fills the ARouter-autowired bean field of ActPosNoCardPay. inject looks up the
 * SerializationService, casts the target, and parses the intent's "bean" string extra into a
 * BeanActTransaction. When no SerializationService is registered, the field is left untouched and
 * only an error is logged.
 */
package com.selvinex.app.main.activity.pos;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.act.BeanActTransaction;

public class ActPosNoCardPay$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActPosNoCardPay substitute = (ActPosNoCardPay)target;
    if (null != serializationService) {
      // The generic TypeWrapper subclass keeps the full BeanActTransaction type for parseObject,
      // so the string extra is read as serialized text and not as a Parcelable.
      substitute.bean = (BeanActTransaction)serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanActTransaction>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActPosNoCardPay' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
