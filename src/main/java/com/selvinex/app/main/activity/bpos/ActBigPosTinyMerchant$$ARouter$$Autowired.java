/*
 * Injector for ActBigPosTinyMerchant: when inject runs, it copies the launching intent's String
 * extra bean into the activity's type field.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActBigPosTinyMerchant$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActBigPosTinyMerchant substitute = (ActBigPosTinyMerchant)target;
    // The target must be an ActBigPosTinyMerchant whose intent is already set; if the extra is
    // missing, getStringExtra returns null and type stays null.
    substitute.type = substitute.getIntent().getStringExtra("bean");
  }
}
