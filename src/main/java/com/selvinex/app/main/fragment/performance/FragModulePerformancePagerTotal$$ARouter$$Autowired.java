/*
 * Fills the fragment's beanUserInfoSelect field from its arguments. It looks up ARouter's
 * SerializationService and, if one exists, parses the "bean" argument string into a
 * BeanUserInfoSelect. Without the service it only logs an error, and the field keeps the value it
 * was initialised with.
 */
package com.selvinex.app.main.fragment.performance;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class FragModulePerformancePagerTotal$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;



  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragModulePerformancePagerTotal substitute = (FragModulePerformancePagerTotal)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures BeanUserInfoSelect as a reflected Type, which
      // parseObject uses as its target type.
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getArguments().getString("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'FragModulePerformancePagerTotal' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
