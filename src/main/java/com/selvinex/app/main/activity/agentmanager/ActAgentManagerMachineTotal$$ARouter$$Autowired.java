/*
 * Fills the beanUserInfoSelect field of an ActAgentManagerMachineTotal from the Intent that
 * started it. inject gets a SerializationService through ARouter, reads the "bean" string extra
 * and parses it into a BeanUserInfoSelect. With no such service the field stays unset and only an
 * error is logged.
 */
package com.selvinex.app.main.activity.agentmanager;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class ActAgentManagerMachineTotal$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up again on every inject call, so it holds the service from the latest injection.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActAgentManagerMachineTotal substitute = (ActAgentManagerMachineTotal)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type BeanUserInfoSelect, so the
      // parser knows the target type.
      substitute.beanUserInfoSelect = serializationService.<BeanUserInfoSelect>parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'ActAgentManagerMachineTotal' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
