/*
 * Generated ARouter injector for the card-list activity: it reads the boolean intent extra "bean"
 * into isSelect, keeping the field's current value, false by default, when the extra is absent.
 */
package com.selvinex.app.main.activity.cardmanager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActCardManagerCollectionCardList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActCardManagerCollectionCardList substitute = (ActCardManagerCollectionCardList)target;
    substitute.isSelect = substitute.getIntent().getBooleanExtra("bean", substitute.isSelect);
  }
}
