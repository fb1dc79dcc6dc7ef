/*
 * Fills ActMachineMainItemSelect's fields from its launching intent. The "bean" extra is a string
 * that the routing library's SerializationService parses back into a BeanMachineTotalInfo, and
 * "bean4" is copied directly into mallPolicy. When no SerializationService is registered, bean is
 * left unset and an error is logged instead.
 */
package com.selvinex.app.main.activity.machine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;

public class ActMachineMainItemSelect$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMachineMainItemSelect substitute = (ActMachineMainItemSelect)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanMachineTotalInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActMachineMainItemSelect' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mallPolicy = substitute.getIntent().getStringExtra("bean4");
  }
}
