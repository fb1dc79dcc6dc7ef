/*
 * Fills the activity's beanShopPackageInfo field from its launching intent. inject looks up a
 * SerializationService through ARouter, reads the string extra "bean" and parses it into a
 * BeanShopPackageInfo. When no such service is registered, the field is left unset and an error is
 * logged.
 */
package com.selvinex.app.main.activity.shopping;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanShopPackageInfo;

public class ActShoppingOrderComfim$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActShoppingOrderComfim substitute = (ActShoppingOrderComfim)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass passes the full target type to parseObject. A missing
      // extra hands null to the service.
      substitute.beanShopPackageInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanShopPackageInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanShopPackageInfo' in class 'ActShoppingOrderComfim' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
