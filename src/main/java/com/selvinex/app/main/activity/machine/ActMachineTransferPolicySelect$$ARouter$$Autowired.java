/*
 * Fills the three bean fields of an ActMachineTransferPolicySelect from the Intent that started
 * it. inject looks up the router's SerializationService. For each field it reads the string extra
 * stored under "bean", "bean2" or "bean3" and parses it into that field's declared type. If no
 * serialization service is registered, no field is assigned and one error is logged per field.
 */
package com.selvinex.app.main.activity.machine;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanActMachineTransferPolicySelect;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class ActMachineTransferPolicySelect$$ARouter$$Autowired implements ISyringe {
  /**
   * Fetched again on every inject call; this field only holds the latest lookup.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is the activity; any other object throws ClassCastException here,
    // before any field is read.
    ActMachineTransferPolicySelect substitute = (ActMachineTransferPolicySelect)target;
    if (null != serializationService) {
      // getStringExtra returns null when the key is absent, so the result then depends on how the
      // registered service parses null. The anonymous TypeWrapper subclass keeps the generic type,
      // so parseObject is told the full target type.
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new com.alibaba.android.arouter.facade.model.TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'ActMachineTransferPolicySelect' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.beanMachineTotalInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("bean2"), new com.alibaba.android.arouter.facade.model.TypeWrapper<BeanMachineTotalInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanMachineTotalInfo' in class 'ActMachineTransferPolicySelect' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.beanActMachineTransferPolicySelect = serializationService.parseObject(substitute.getIntent().getStringExtra("bean3"), new com.alibaba.android.arouter.facade.model.TypeWrapper<BeanActMachineTransferPolicySelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanActMachineTransferPolicySelect' in class 'ActMachineTransferPolicySelect' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
