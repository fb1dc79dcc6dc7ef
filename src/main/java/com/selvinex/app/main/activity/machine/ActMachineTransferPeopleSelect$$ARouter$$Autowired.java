/*
 * Injects ActMachineTransferPeopleSelect's machine info from the "bean" string extra through
 * ARouter's SerializationService, logging an error instead when no service is registered, and sets
 * its list type from the "bean2" int extra.
 */
package com.selvinex.app.main.activity.machine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;

public class ActMachineTransferPeopleSelect$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMachineTransferPeopleSelect substitute = (ActMachineTransferPeopleSelect)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanMachineTotalInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActMachineTransferPeopleSelect' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The field's current value is passed as the default, so without a "bean2" extra listType
    // keeps the EnumMachineDetailType.OTHER type set at its declaration.
    substitute.listType = substitute.getIntent().getIntExtra("bean2", substitute.listType);
  }
}
