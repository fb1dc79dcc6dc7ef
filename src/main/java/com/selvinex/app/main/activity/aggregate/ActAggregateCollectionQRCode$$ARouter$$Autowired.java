/*
 * Fills the beanAggregateCollection field of ActAggregateCollectionQRCode from the launching
 * intent. ARouter's SerializationService parses the "bean" string extra into a
 * BeanAggregateCollection. If no SerializationService can be found, the field keeps its old value
 * and an error is logged.
 */
package com.selvinex.app.main.activity.aggregate;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanAggregateCollection;

public class ActAggregateCollectionQRCode$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActAggregateCollectionQRCode substitute = (ActAggregateCollectionQRCode)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the parser knows
      // the class to build.
      substitute.beanAggregateCollection = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<BeanAggregateCollection>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanAggregateCollection' in class 'ActAggregateCollectionQRCode' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
