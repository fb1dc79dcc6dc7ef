/*
 * Injects the profit-sharing activity's route extras: the string "bean" goes into money and the
 * boolean "bean2" into isMpos, which sets the title and the request type.
 */
package com.selvinex.app.main.activity.income;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActIncomeTransactionShareBenefitSearch$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActIncomeTransactionShareBenefitSearch substitute = (ActIncomeTransactionShareBenefitSearch)target;
    substitute.money = substitute.getIntent().getStringExtra("bean");
    // isMpos keeps its current value when "bean2" is absent.
    substitute.isMpos = substitute.getIntent().getBooleanExtra("bean2", substitute.isMpos);
  }
}
