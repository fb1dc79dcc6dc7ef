/*
 * Fills ActAgentManageInfo.beanUserInfoSelect from the "bean" string extra of the launching
 * intent. Each call to inject looks up ARouter's SerializationService and uses it to parse that
 * string into the bean. Without such a service it only logs an error, and the field stays unset.
 */
package com.selvinex.app.main.activity.agentmanager;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class ActAgentManageInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActAgentManageInfo substitute = (ActAgentManageInfo)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass hands parseObject the full target type. The "bean" key
      // must match the name given in the activity's @Autowired annotation.
      substitute.beanUserInfoSelect = (BeanUserInfoSelect)serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'ActAgentManageInfo' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
