/*
 * Displays the small-merchant payment QR code by loading the query bean's fixed auth code into a
 * Fresco view. The bean is the one the merchant screen forwards under the key "bean". It must be
 * set before initView, which reads it directly.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.bpos.BeanXwMerchantQuery;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

//我的小微商户-查看微信收款码
@Route(path = "/tq/act/ActMyXwMerchantQrCode")
public class ActMyXwMerchantQrCode extends AbstractAct {
    private SimpleDraweeView iv_qr_code;
    /**
     * Read in initView only, so it has to be populated before that call.
     */
    BeanXwMerchantQuery beanXwMerchantQuery; //查询小微商户返回的bean

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_big_pos_my_xw_merchant_qr_code);
    }

    @Override
    public void initData() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "小微商户");
    }

    @Override
    public void findView() {
        iv_qr_code = findViewById(R.id.iv_qr_code);
    }

    @Override
    public void initView() {
        // The fixed auth code is treated as the image source that Fresco loads into the QR view.
        UtilImage.imageToShowByFresco(iv_qr_code, beanXwMerchantQuery.getFixedAuthCode());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }
}
