/*
 * Sets the total page's beanUserInfoSelect from its arguments. ARouter passes the fragment to
 * inject, which parses the "bean" argument string into a BeanUserInfoSelect through a
 * SerializationService when one is available.
 */
package com.selvinex.app.main.fragment.transactiondetail;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class FragPerformanceTransactionDetailPagerTotal$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call; null if no SerializationService is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragPerformanceTransactionDetailPagerTotal substitute = (FragPerformanceTransactionDetailPagerTotal)target;
    if (null != serializationService) {
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getArguments().getString("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      // Without a service the field is not assigned and keeps its initializer value.
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'FragPerformanceTransactionDetailPagerTotal' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
