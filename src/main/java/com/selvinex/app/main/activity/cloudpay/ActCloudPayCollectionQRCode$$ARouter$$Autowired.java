/*
 * Fills the QR activity's bean field by passing the "bean" string extra and the BeanPaymentQRCode
 * type to ARouter's SerializationService, which parses the string back into an object. The service
 * is looked up on each inject call.
 */
package com.selvinex.app.main.activity.cloudpay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.act.BeanPaymentQRCode;

public class ActCloudPayCollectionQRCode$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActCloudPayCollectionQRCode substitute = (ActCloudPayCollectionQRCode)target;
    // When no serializer is registered, only an error is logged and bean keeps its previous value,
    // which the activity then reads in initView.
    if (null != serializationService) {
      substitute.bean = (BeanPaymentQRCode)serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanPaymentQRCode>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActCloudPayCollectionQRCode' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
