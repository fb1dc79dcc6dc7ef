/*
 * Fills the fragment's beanUserInfoSelect field from its arguments. inject looks up ARouter's
 * SerializationService and, when one is registered, parses the string stored under the "bean"
 * argument key into a BeanUserInfoSelect; otherwise it only logs an error and leaves the field at
 * its default.
 */
package com.selvinex.app.main.fragment.performance;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class FragModulePerformancePagerMonthly$$ARouter$$Autowired implements ISyringe {
  /**
   * Assigned anew on every inject call and used only within that call.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragModulePerformancePagerMonthly substitute = (FragModulePerformancePagerMonthly)target;
    if (null != serializationService) {
      // The arguments bundle is read without a check, so inject must run on a fragment that was
      // created with arguments.
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getArguments().getString("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'FragModulePerformancePagerMonthly' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
