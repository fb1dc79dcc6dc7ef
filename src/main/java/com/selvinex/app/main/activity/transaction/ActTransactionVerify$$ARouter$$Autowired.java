/*
 * When ARouter injects an ActTransactionVerify, copies its Serializable intent extra keyed "bean"
 * into its bean field.
 */
package com.selvinex.app.main.activity.transaction;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.act.BeanActTransactionVerify;

public class ActTransactionVerify$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActTransactionVerify substitute = (ActTransactionVerify)target;
    // The field stays null if the launching route did not put an extra under "bean".
    substitute.bean = (BeanActTransactionVerify)substitute.getIntent().getSerializableExtra("bean");
  }
}
