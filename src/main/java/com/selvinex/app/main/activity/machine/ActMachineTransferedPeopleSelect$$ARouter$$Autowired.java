/*
 * Fills two fields of ActMachineTransferedPeopleSelect from its launching Intent when ARouter
 * injects it. The "bean" extra is a serialized string that the app's SerializationService turns
 * back into a BeanMachineTotalInfo, so object injection works only when that service is
 * registered. The "bean4" extra is copied as a plain string in either case.
 */
package com.selvinex.app.main.activity.machine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;

public class ActMachineTransferedPeopleSelect$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject call; a null result means no serialization service is registered,
    // and then the bean field is left as it was.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMachineTransferedPeopleSelect substitute = (ActMachineTransferedPeopleSelect)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanMachineTotalInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActMachineTransferedPeopleSelect' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mallPolicy = substitute.getIntent().getStringExtra("bean4");
  }
}
