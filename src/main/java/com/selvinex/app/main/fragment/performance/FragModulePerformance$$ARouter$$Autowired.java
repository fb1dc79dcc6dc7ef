/*
 * Fills FragModulePerformance.beanUserInfoSelect from the fragment's arguments, using ARouter's
 * SerializationService.
 */
package com.selvinex.app.main.fragment.performance;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class FragModulePerformance$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragModulePerformance substitute = (FragModulePerformance)target;
    if (null != serializationService) {
      // Parses the string stored under "bean" as a BeanUserInfoSelect, replacing the field's
      // default. The TypeWrapper subclass captures the generic type, and getArguments() must be
      // non-null here.
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getArguments().getString("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      // Without a registered SerializationService, the field keeps its default (the logged-in
      // user) and only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'FragModulePerformance' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
