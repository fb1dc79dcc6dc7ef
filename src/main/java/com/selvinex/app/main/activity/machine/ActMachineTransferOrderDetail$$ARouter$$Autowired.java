/*
 * Fills the four transfer-detail fields of ActMachineTransferOrderDetail from its launching
 * Intent. Each field is read as a string extra under one of the keys "bean" to "bean4" and turned
 * into its bean type by ARouter's SerializationService, which is looked up once per inject call.
 * When no such service is registered, every field is left untouched and one error is logged per
 * field.
 */
package com.selvinex.app.main.activity.machine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanActMachineTransferPolicySelect;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanMarketSuitRewardPolicy;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class ActMachineTransferOrderDetail$$ARouter$$Autowired implements ISyringe {
  /**
   * Set afresh on each inject call; the four blocks below each test it separately, so a missing
   * service yields four log lines.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast is unchecked, so inject must be given an ActMachineTransferOrderDetail or a
    // ClassCastException follows.
    ActMachineTransferOrderDetail substitute = (ActMachineTransferOrderDetail)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type, so parseObject receives
      // the concrete bean type and not an erased one.
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'ActMachineTransferOrderDetail' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.beanMachineTotalInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("bean2"), new TypeWrapper<BeanMachineTotalInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanMachineTotalInfo' in class 'ActMachineTransferOrderDetail' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.beanActMachineTransferPolicySelect = serializationService.parseObject(substitute.getIntent().getStringExtra("bean3"), new TypeWrapper<BeanActMachineTransferPolicySelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanActMachineTransferPolicySelect' in class 'ActMachineTransferOrderDetail' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.beanMarketSuitRewardPolicy = serializationService.parseObject(substitute.getIntent().getStringExtra("bean4"), new TypeWrapper<BeanMarketSuitRewardPolicy>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanMarketSuitRewardPolicy' in class 'ActMachineTransferOrderDetail' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
