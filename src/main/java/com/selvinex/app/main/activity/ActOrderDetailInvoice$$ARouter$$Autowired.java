/*
 * Sets ActOrderDetailInvoice.orderCode from the launching Intent's String extra under "bean". The
 * target is cast first, so passing another activity throws ClassCastException.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActOrderDetailInvoice$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActOrderDetailInvoice substitute = (ActOrderDetailInvoice)target;
    // A missing extra leaves orderCode null, and onStart sends that null to the invoice query.
    substitute.orderCode = substitute.getIntent().getStringExtra("bean");
  }
}
