/*
 * Fills ActOrderDetail's bean field from the launching Intent. inject casts the target to
 * ActOrderDetail and reads the Serializable extra under "bean" as a BeanActOrderDetail.
 */
package com.selvinex.app.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.act.BeanActOrderDetail;

public class ActOrderDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActOrderDetail substitute = (ActOrderDetail)target;
    // A missing extra leaves the field null. An extra of another Serializable type makes this cast
    // throw ClassCastException.
    substitute.beanActOrderDetail = (BeanActOrderDetail) substitute.getIntent().getSerializableExtra("bean");
  }
}
