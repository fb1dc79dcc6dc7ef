/*
 * Copies the "bean" string extra from an ActMainModule's current intent into its bean field when
 * inject is called with that activity.
 */
package com.selvinex.app.core.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActMainModule$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMainModule substitute = (ActMainModule)target;
    // The target must be an ActMainModule or the cast fails, and a missing extra leaves bean null.
    substitute.bean = substitute.getIntent().getStringExtra("bean");
  }
}
