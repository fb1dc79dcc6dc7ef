/*
 * Fills ActIncomeMonth's beanUserInfoSelect by parsing the "bean" string extra through the
 * SerializationService registered with ARouter, and copies the "bean2" string extra into time.
 */
package com.selvinex.app.main.activity.income;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class ActIncomeMonth$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActIncomeMonth substitute = (ActIncomeMonth)target;
    // Without a registered service, beanUserInfoSelect keeps its default built from the current
    // user, and only an error is logged.
    if (null != serializationService) {
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'ActIncomeMonth' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // time is assigned unconditionally, so it becomes null when "bean2" is absent.
    substitute.time = substitute.getIntent().getStringExtra("bean2");
  }
}
