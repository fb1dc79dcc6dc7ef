/*
 * Fills the beanUserInfoSelect field of a FragModuleIncomePagerMonthly from its arguments. inject
 * looks up ARouter's SerializationService and uses it to parse the string stored under "bean" into
 * a BeanUserInfoSelect. If no such service is registered, the field keeps its initializer value
 * and an error is logged.
 */
package com.selvinex.app.main.fragment.income;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class FragModuleIncomePagerMonthly$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragModuleIncomePagerMonthly substitute = (FragModuleIncomePagerMonthly)target;
    if (null != serializationService) {
      // Reads getArguments() with no null check, so the fragment needs an arguments Bundle before
      // inject runs.
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getArguments().getString("bean"), new TypeWrapper<BeanUserInfoSelect>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'FragModuleIncomePagerMonthly' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
