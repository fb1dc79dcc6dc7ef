/*
 * ARouter injector that fills FragModulePerformancePagerDaily.beanUserInfoSelect from the
 * fragment's "bean" argument string. If a SerializationService is found, it parses that string
 * into a BeanUserInfoSelect. If not, it logs an error and leaves the field at its initializer,
 * which is the logged-in user.
 */
package com.selvinex.app.main.fragment.performance;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class FragModulePerformancePagerDaily$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call instead of being cached between targets.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragModulePerformancePagerDaily substitute = (FragModulePerformancePagerDaily)target;
    if (null != serializationService) {
      substitute.beanUserInfoSelect = serializationService.<BeanUserInfoSelect>parseObject(substitute.getArguments().getString("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'FragModulePerformancePagerDaily' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
