/*
 * Fills the fragment's beanUserInfoSelect field from its arguments. It looks up a
 * SerializationService through ARouter and parses the "bean" argument string into a
 * BeanUserInfoSelect. When no such service is registered, it logs an error and leaves the field at
 * its default.
 */
package com.selvinex.app.main.fragment.transactiondetail;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.main.bean.BeanUserInfoSelect;

public class FragPerformanceTransactionDetailPagerDaily$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragPerformanceTransactionDetailPagerDaily substitute = (FragPerformanceTransactionDetailPagerDaily)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type argument, so the parser knows to
      // build a BeanUserInfoSelect.
      substitute.beanUserInfoSelect = serializationService.parseObject(substitute.getArguments().getString("bean"), new TypeWrapper<BeanUserInfoSelect>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beanUserInfoSelect' in class 'FragPerformanceTransactionDetailPagerDaily' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
