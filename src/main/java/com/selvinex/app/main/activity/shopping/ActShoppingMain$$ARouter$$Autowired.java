/*
 * Copies the int extra named "bean" from the target ActShoppingMain's launching Intent into its
 * currentPosition field. If that extra is absent, the field keeps its current value (0 by
 * default). The SerializationService is fetched but not used here.
 */
package com.selvinex.app.main.activity.shopping;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActShoppingMain$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActShoppingMain substitute = (ActShoppingMain)target;
    substitute.currentPosition = substitute.getIntent().getIntExtra("bean", substitute.currentPosition);
  }
}
