/*
 * Shows the collection QR code for the bean passed under "bean". The bean's type chooses the page
 * title, the tip text and its color, and which of the Alipay and WeChat badges are visible. The
 * amount text is shown as given. The QR code, with a logo inside, is drawn once the view has been
 * laid out. Tapping the card area saves a snapshot of it as a PNG.
 */
package com.selvinex.app.main.activity.aggregate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanAggregateCollection;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.qrcode.UtilQRCode;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

@Route(path = "/tq/act/ActAggregateCollectionQRCode")
public class ActAggregateCollectionQRCode extends AbstractAct {
    private TextView tv_money;
    private SimpleDraweeView sdv_qrcode;
    private View ll_alipay;
    private View ll_wechatPay;
    private TextView tv_tips;
    @Autowired(name = "bean")
    BeanAggregateCollection beanAggregateCollection;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_aggregate_collection_qrcode));
    }

    private View rl_card;

    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        tv_money = (TextView) findViewById(R.id.tv_money);
        sdv_qrcode = (SimpleDraweeView) findViewById(R.id.sdv_qrcode);
        ll_alipay = findViewById(R.id.ll_alipay);
        ll_wechatPay = findViewById(R.id.ll_wechatPay);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        rl_card = findViewById(R.id.rl_card);
    }

    @Override
    public void initView() {

        String title = "";
        // Type 0 shows only Alipay and type 1 only WeChat. Any other value shows both badges and a
        // warning that names the current user.
        switch (beanAggregateCollection.getType()) {
            case 0:
                title = "支付宝收款";
                tv_tips.setText("重要提示：当您扫码支付完成后，该页面无法自动跳转，请您退出当前页面，至商城订单页面查看订单支付状态！");
                tv_tips.setTextColor(getResources().getColor(R.color.primaryColorOn));
                ll_alipay.setVisibility(View.VISIBLE);
                ll_wechatPay.setVisibility(View.GONE);
                break;
            case 1:
                title = "微信收款";
                tv_tips.setText("重要提示：当您扫码支付完成后，该页面无法自动跳转，请您退出当前页面，至商城订单页面查看订单支付状态！");
                tv_tips.setTextColor(getResources().getColor(R.color.primaryColorOn));
                ll_alipay.setVisibility(View.GONE);
                ll_wechatPay.setVisibility(View.VISIBLE);
                break;
            default:
                title = "微信支付宝收款";
                tv_tips.setText(AbstractApp.getBeanUserInfo().getName() + "不是您的好友，请您核实收款账户，谨慎操作");
                tv_tips.setTextColor(getResources().getColor(R.color.text_color_5));
                ll_alipay.setVisibility(View.VISIBLE);
                ll_wechatPay.setVisibility(View.VISIBLE);
                break;
        }

        MethodStatic.initTitleAndBack(getActivity(), util_init, title);
        tv_money.setText(beanAggregateCollection.getMoney());
        // Posted so it runs after layout, when sdv_qrcode has a real height, which sets the pixel
        // size of the generated code.
        sdv_qrcode.post(() -> {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_card_union_pay);
            Bitmap qrCodeLogoBitmap = UtilQRCode.getInstance().createLogoQRCodePx(getApplicationContext(), sdv_qrcode.getHeight(), beanAggregateCollection.getQrCode(), logoBitmap);
            UtilImage.imageToShowByFresco(sdv_qrcode, qrCodeLogoBitmap);
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, rl_card);
    }

    /**
     * Keeps the last snapshot taken by a tap on rl_card.
     */
    private Bitmap saveBitmap;

    @Override
    public void onClicked(View v) {
        if (v.getId() == rl_card.getId()) {
            // Captures rl_card as it is drawn at the moment of the tap, then saves it under a
            // fixed file name.
            saveBitmap = UtilImage.getCacheBitmapFromView(rl_card);
            UtilImage.bitmapToSave("收款二维码.png", saveBitmap, true, true);
        }
    }
}
