/*
 * Shows the collection QR code produced by the input page, together with the amount and a caution
 * naming the payee, to users who pass the same readNameVerify check. The bean field arrives
 * through ARouter injection and must be non-null by initView, which reads its name, QR content and
 * amount.
 */
package com.selvinex.app.main.activity.cloudpay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.act.BeanPaymentQRCode;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.libs.qrcode.UtilQRCode;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

@Route(path = "/tq/act/ActCloudPayCollectionQRCode")
public class ActCloudPayCollectionQRCode extends AbstractAct {
    private TextView tv_money;
    private SimpleDraweeView sdv_qrcode;
    private TextView tv_tips;
    private LinearLayout ll_share;

    private Bitmap saveBitmap;
    @Autowired
    BeanPaymentQRCode bean;


    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_cloud_pay_collection_qrcode));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "云闪付收款");
        tv_money = findViewById(R.id.tv_money);
        sdv_qrcode = findViewById(R.id.sdv_qrcode);
        tv_tips = findViewById(R.id.tv_tips);
        ll_share = findViewById(R.id.ll_share);
    }

    @Override
    public void initView() {
        UtilSpan span = new UtilSpan();
        // The name here is the current user's name, set by the input page before it navigated to
        // this screen.
        SpannableStringBuilder builder = span.append(bean.getName()).append("不是您的好友，请您核实收款账户，谨慎操作").create();
        tv_tips.setText(builder);
        // Posting defers the work until the view has been laid out, so getHeight returns the
        // measured size. That height sets the QR bitmap's size in pixels, and the union-pay icon
        // is passed in as the logo.
        sdv_qrcode.post(() -> {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_card_union_pay);
            Bitmap bitmap = UtilQRCode.getInstance().createLogoQRCodePx(getApplicationContext(), sdv_qrcode.getHeight(), bean.getQrCode(), logo);
            UtilImage.imageToShowByFresco(sdv_qrcode, bitmap);
        });
        tv_money.setText(bean.getNumber());
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases saveBitmap's pixel memory if a bitmap is held, then drops the reference.
        if (saveBitmap != null) {
            saveBitmap.recycle();
            saveBitmap = null;
        }
    }
}
