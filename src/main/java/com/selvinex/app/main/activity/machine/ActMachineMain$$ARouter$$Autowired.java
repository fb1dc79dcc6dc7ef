/*
 * Copies the string extras "bean3" and "bean4" from the target activity's launching intent into
 * its title and mallPolicy fields. ActMachineMainParent supplies both extras when it opens this
 * screen.
 */
package com.selvinex.app.main.activity.machine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActMachineMain$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMachineMain substitute = (ActMachineMain)target;
    substitute.title = substitute.getIntent().getStringExtra("bean3");
    substitute.mallPolicy = substitute.getIntent().getStringExtra("bean4");
  }
}
