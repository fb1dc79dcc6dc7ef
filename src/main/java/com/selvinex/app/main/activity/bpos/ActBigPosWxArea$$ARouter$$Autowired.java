/*
 * Copies the launching intent's "bean" string extra directly into the activity's type field, with
 * no parsing step; a missing extra leaves type null.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActBigPosWxArea$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActBigPosWxArea substitute = (ActBigPosWxArea)target;
    substitute.type = substitute.getIntent().getStringExtra("bean");
  }
}
