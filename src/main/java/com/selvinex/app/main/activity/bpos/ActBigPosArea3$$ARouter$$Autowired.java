/*
 * Injects the string extra "bean" from the target activity's launching intent into its type field
 * when ARouter calls inject.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActBigPosArea3$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActBigPosArea3 substitute = (ActBigPosArea3)target;
    // A missing extra leaves type null.
    substitute.type = substitute.getIntent().getStringExtra("bean");
  }
}
