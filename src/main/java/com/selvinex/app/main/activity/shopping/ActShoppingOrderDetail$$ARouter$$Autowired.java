/*
 * Fills the order-detail activity's bean field from its launching intent, using the router's
 * serialization service to turn the string extra into an object; without that service the field is
 * left as it was and an error is logged.
 */
package com.selvinex.app.main.activity.shopping;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.shopping.BeanShoppingOrderDetail;

public class ActShoppingOrderDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActShoppingOrderDetail substitute = (ActShoppingOrderDetail)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser knows to build an
      // order-detail object.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanShoppingOrderDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActShoppingOrderDetail' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
