/*
 * Fills the routed fields of ActMachineTransfer from its launching Intent. The two object fields
 * arrive as strings under "bean" and "bean2" and are parsed back through the SerializationService
 * found via ARouter, while the int listType is read directly from "bean3".
 */
package com.selvinex.app.main.activity.machine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class ActMachineTransfer$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call; when none is registered, both object fields
    // keep their current values and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMachineTransfer substitute = (ActMachineTransfer)target;
    if (null != serializationService) {
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field \'beanUserInfoSelect\' in class \'ActMachineTransfer\' , then you should implement \'SerializationService\' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.beanMachineTotalInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("bean2"), new TypeWrapper<BeanMachineTotalInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field \'beanMachineTotalInfo\' in class \'ActMachineTransfer\' , then you should implement \'SerializationService\' to support object auto inject!");
    }
    // If the Intent has no int under "bean3", the field's own initial value is passed back as the
    // default, so listType stays unchanged.
    substitute.listType = substitute.getIntent().getIntExtra("bean3", substitute.listType);
  }
}
