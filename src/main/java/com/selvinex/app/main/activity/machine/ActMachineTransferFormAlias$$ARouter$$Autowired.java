/*
 * Fills the routed fields of ActMachineTransferFormAlias from its Intent. The machine summary is
 * parsed from the "bean2" string through ARouter's SerializationService, and listType is read as
 * an int from "bean3".
 */
package com.selvinex.app.main.activity.machine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;

public class ActMachineTransferFormAlias$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Without a registered service, the summary is left as it was and an error is logged. listType
    // is still read and keeps its initial value when the extra is absent.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMachineTransferFormAlias substitute = (ActMachineTransferFormAlias)target;
    if (null != serializationService) {
      substitute.beanMachineTotalInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("bean2"), new TypeWrapper<BeanMachineTotalInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field \'beanMachineTotalInfo\' in class \'ActMachineTransferFormAlias\' , then you should implement \'SerializationService\' to support object auto inject!");
    }
    substitute.listType = substitute.getIntent().getIntExtra("bean3", substitute.listType);
  }
}
