/*
 * Fills ActMachineTransferRunningWaterDetail's bean field by parsing the "bean" string extra into
 * a BeanMachineTransferRunningWater through the router's SerializationService. Without that
 * service it only logs an error, and the field stays unassigned for the detail screen's initData.
 */
package com.selvinex.app.main.activity.machine;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanMachineTransferRunningWater;

public class ActMachineTransferRunningWaterDetail$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActMachineTransferRunningWaterDetail substitute = (ActMachineTransferRunningWaterDetail)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new com.alibaba.android.arouter.facade.model.TypeWrapper<BeanMachineTransferRunningWater>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActMachineTransferRunningWaterDetail' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
