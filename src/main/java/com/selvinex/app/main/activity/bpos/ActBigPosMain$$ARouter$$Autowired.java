/*
 * Fills ActBigPosMain's beanBPOSQueryReigster field by looking up ARouter's SerializationService
 * and parsing the activity's "bean" string extra into a BeanBPOSQueryReigster.
 */
package com.selvinex.app.main.activity.bpos;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.bpos.BeanBPOSQueryReigster;

public class ActBigPosMain$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject. When no implementation is registered, the
    // field is left untouched and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActBigPosMain substitute = (ActBigPosMain)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser knows which class
      // to build.
      substitute.beanBPOSQueryReigster = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanBPOSQueryReigster>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanBPOSQueryReigster' in class 'ActBigPosMain' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
