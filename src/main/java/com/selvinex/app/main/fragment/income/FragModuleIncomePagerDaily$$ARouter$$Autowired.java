/*
 * Fills FragModuleIncomePagerDaily's beanUserInfoSelect. inject gets a SerializationService from
 * ARouter, parses the fragment's "bean" argument string into a BeanUserInfoSelect and assigns it
 * to the target's package-visible field.
 */
package com.selvinex.app.main.fragment.income;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class FragModuleIncomePagerDaily$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragModuleIncomePagerDaily substitute = (FragModuleIncomePagerDaily)target;
    // Without the service, an error is logged and the field keeps the default built from the app's
    // current user.
    if (null != serializationService) {
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getArguments().getString("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'FragModuleIncomePagerDaily' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
