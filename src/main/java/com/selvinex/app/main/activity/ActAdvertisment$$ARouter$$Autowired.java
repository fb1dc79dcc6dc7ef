/*
 * Fills ActAdvertisment's list field from the launching intent's serializable "bean" extra when
 * ARouter injects into that activity.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ActAdvertisment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActAdvertisment substitute = (ActAdvertisment)target;
    // The cast is unchecked, and a missing extra sets list to null, replacing the empty list the
    // activity starts with.
    substitute.list = (ArrayList<com.selvinex.app.main.bean.BeanImageParams>)substitute.getIntent().getSerializableExtra("bean");
  }
}
