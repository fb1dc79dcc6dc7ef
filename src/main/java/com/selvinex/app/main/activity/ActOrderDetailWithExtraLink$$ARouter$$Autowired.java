/*
 * Sets ActOrderDetailWithExtraLink.beanActOrderDetail from the launching Intent's Serializable
 * extra under "bean", cast to BeanActOrderDetail. This is the same key and type that the plain
 * order-detail page reads.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.act.BeanActOrderDetail;

public class ActOrderDetailWithExtraLink$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActOrderDetailWithExtraLink substitute = (ActOrderDetailWithExtraLink)target;
    // Null when the extra is absent, and initView then fails on its first use of the bean.
    substitute.beanActOrderDetail = (BeanActOrderDetail) substitute.getIntent().getSerializableExtra("bean");
  }
}
