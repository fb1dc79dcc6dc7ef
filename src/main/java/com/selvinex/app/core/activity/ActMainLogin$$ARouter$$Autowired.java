/*
 * ARouter injector for ActMainLogin: inject casts the target and copies the boolean intent extra
 * "bean" into hasAdvertisment, keeping the field's current value when the extra is absent.
 */
package com.selvinex.app.core.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActMainLogin$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMainLogin substitute = (ActMainLogin)target;
    substitute.hasAdvertisment = substitute.getIntent().getBooleanExtra("bean", substitute.hasAdvertisment);
  }
}
