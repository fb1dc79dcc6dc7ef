/*
 * Fills the input activity's orderNumber field from the launching Intent's string extra under the
 * key "bean". When that extra is absent the field becomes null, which the activity treats as a
 * request to create a new QR code.
 */
package com.selvinex.app.main.activity.cloudpay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActCloudPayCollectionInput$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActCloudPayCollectionInput substitute = (ActCloudPayCollectionInput)target;
    substitute.orderNumber = substitute.getIntent().getStringExtra("bean");
  }
}
