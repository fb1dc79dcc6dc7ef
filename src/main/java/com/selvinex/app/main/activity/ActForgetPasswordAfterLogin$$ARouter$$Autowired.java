package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras into the activity. If "bean" is absent, the field keeps its current
 * value; if "bean2" is absent, title is null.
 */
public class ActForgetPasswordAfterLogin$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActForgetPasswordAfterLogin substitute = (ActForgetPasswordAfterLogin)target;
    substitute.isLoginChangePass = substitute.getIntent().getBooleanExtra("bean", substitute.isLoginChangePass);
    substitute.title = substitute.getIntent().getStringExtra("bean2");
  }
}
