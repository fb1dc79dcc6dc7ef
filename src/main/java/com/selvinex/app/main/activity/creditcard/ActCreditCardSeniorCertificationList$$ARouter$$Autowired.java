/*
 * Supplies ActCreditCardSeniorCertificationList's isSelect flag from the boolean "bean" intent
 * extra. The field's current value is the fallback when the extra is absent, so a missing extra
 * leaves it false.
 */
package com.selvinex.app.main.activity.creditcard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActCreditCardSeniorCertificationList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every injection even though this target has no
    // object fields that need parsing.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActCreditCardSeniorCertificationList substitute = (ActCreditCardSeniorCertificationList)target;
    substitute.isSelect = substitute.getIntent().getBooleanExtra("bean", substitute.isSelect);
  }
}
