/*
 * Sets the selected user of ActPerformanceTransactionDetail from the launching Intent when ARouter
 * injects it. The "bean" extra is a serialized string that the registered SerializationService
 * parses into a BeanUserInfoSelect. When no such service exists, the method only logs an error,
 * and the field keeps the value it was given at construction.
 */
package com.selvinex.app.main.activity.performance;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class ActPerformanceTransactionDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A null result here means object injection is skipped and only the log message below is
    // written.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActPerformanceTransactionDetail substitute = (ActPerformanceTransactionDetail)target;
    if (null != serializationService) {
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'ActPerformanceTransactionDetail' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
