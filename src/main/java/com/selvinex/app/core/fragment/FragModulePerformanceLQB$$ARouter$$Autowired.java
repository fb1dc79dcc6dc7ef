/*
 * Fills FragModulePerformanceLQB's beanUserInfoSelect from the "bean" argument string using
 * ARouter's SerializationService. If no such service is registered, it logs an error and the field
 * keeps its initializer value.
 */
package com.selvinex.app.core.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class FragModulePerformanceLQB$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragModulePerformanceLQB substitute = (FragModulePerformanceLQB)target;
    if (null != serializationService) {
      // Needs getArguments() to be non-null, which the newInstance factories ensure. The parsed
      // object replaces the default.
      substitute.beanUserInfoSelect = (BeanUserInfoSelect) serializationService.parseObject(substitute.getArguments().getString("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'FragModulePerformanceLQB' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
