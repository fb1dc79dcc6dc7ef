/*
 * Fills the routed fields of ActAgentManagerGradeSetting from its launch Intent when ARouter
 * injects it: extra "bean" is parsed through the registered SerializationService into
 * BeanUserInfoSelect, "bean2" is cast to a list of BeanMarketMemberInfo and "bean3" is read as a
 * boolean.
 */
package com.selvinex.app.main.activity.agentmanager;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class ActAgentManagerGradeSetting$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject; when none is registered, beanUserInfoSelect
    // is left unset and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActAgentManagerGradeSetting substitute = (ActAgentManagerGradeSetting)target;
    if (null != serializationService) {
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'ActAgentManagerGradeSetting' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.beanMarketMemberInfo = (java.util.ArrayList<com.selvinex.app.main.bean.BeanMarketMemberInfo>)substitute.getIntent().getSerializableExtra("bean2");
    // The default is the field's current value, true from its initializer, so a missing "bean3"
    // leaves the screen in MPOS mode.
    substitute.isMpos = substitute.getIntent().getBooleanExtra("bean3", substitute.isMpos);
  }
}
