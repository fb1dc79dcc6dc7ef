/*
 * Fills ActFragmentNoTitle's bean field from the activity's intent. inject fetches ARouter's
 * SerializationService, reads the string extra "bean", and parses it into a BeanActFragment.
 * Without the service it only logs an error and leaves bean unchanged.
 */
package com.selvinex.app.core.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.bean.BeanActFragment;

public class ActFragmentNoTitle$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActFragmentNoTitle substitute = (ActFragmentNoTitle)target;
    if (null != serializationService) {
      // This writes the field declared in ActFragmentNoTitle; ActFragment's own bean is filled by
      // ActFragment's injector.
      substitute.bean = serializationService.<BeanActFragment>parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanActFragment>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ActFragmentNoTitle' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
