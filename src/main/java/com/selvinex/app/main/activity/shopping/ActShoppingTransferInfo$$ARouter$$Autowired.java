/*
 * Fills the routed fields of ActShoppingTransferInfo from the Intent that launched it. The "bean"
 * extra is copied straight into order. The "bean2" extra is a serialized string that is parsed
 * into a BeanActShoppingTransferInfo by whatever SerializationService ARouter can find.
 */
package com.selvinex.app.main.activity.shopping;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanActShoppingTransferInfo;

public class ActShoppingTransferInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActShoppingTransferInfo substitute = (ActShoppingTransferInfo)target;
    substitute.order = substitute.getIntent().getStringExtra("bean");
    // With no SerializationService available, info is left untouched and only an error is logged,
    // while order is still filled.
    if (null != serializationService) {
      substitute.info = (com.selvinex.app.main.bean.BeanActShoppingTransferInfo) serializationService.parseObject(substitute.getIntent().getStringExtra("bean2"), new TypeWrapper<com.selvinex.app.main.bean.BeanActShoppingTransferInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'info' in class 'ActShoppingTransferInfo' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
