/*
 * Fills the url field of an ActCloudPayPayment from the "bean" string extra of its launching
 * intent when ARouter calls inject, after looking up ARouter's SerializationService.
 */
package com.selvinex.app.main.activity.cloudpay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActCloudPayPayment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target has to be an ActCloudPayPayment, or this cast throws.
    ActCloudPayPayment substitute = (ActCloudPayPayment)target;
    substitute.url = substitute.getIntent().getStringExtra("bean");
  }
}
