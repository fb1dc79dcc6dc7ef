/*
 * Order confirmation screen for one shop package. It reads the package from the "bean" extra and
 * lets the user pick a quantity, a shipping address and one of four pay types, then places the
 * order through MethodStaticHttpLiuHao. Quantity and pay type are kept in count and enumPayType,
 * and changeCount and changePayType redraw the total and the selected icon after each change. The
 * address comes first from the user's address list and can be replaced by a picker screen that
 * returns under request code 10000. The offline path first obtains an order code, then opens a
 * transfer-info screen under 10001, and switches to OfflinePay when that screen returns.
 */
package com.selvinex.app.main.activity.shopping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanActFragment;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanActShoppingTransferInfo;
import com.selvinex.app.main.bean.BeanAggregateCollection;
import com.selvinex.app.main.bean.BeanShopPackageInfo;
import com.selvinex.app.main.bean.shopping.BeanShopAddress;
import com.selvinex.app.main.enums.EnumBizType;
import com.selvinex.app.main.enums.EnumPayType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiuHao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yjpal.sdk.excute.SdkPay;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyPay;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单确认
 */
@Route(path = "/tq/act/ActShoppingOrderComfim")
public class ActShoppingOrderComfim extends AbstractAct {

    /**
     * Set by the Autowired injector from the "bean" extra. initView, changeCount and the pay click
     * read it without a null check, so it must be injected before those run.
     */
    @Autowired(name = "bean")
    BeanShopPackageInfo beanShopPackageInfo;

    private SimpleDraweeView sdv_image;
    private TextView tv_machine_name;
    private TextView tv_machine_subName;
    private TextView tv_machine_tips;

    private SimpleDraweeView sdv_subtract;
    private TextView tv_count;
    private SimpleDraweeView sdv_add;
    private TextView tv_sun_money;

    private ViewRoundedButton vrb_change_address;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_address;

    private SimpleDraweeView sdv_wechat_pay;
    private View rl_bg_wechat_pay;
    private SimpleDraweeView sdv_ali_pay;
    private View rl_bg_ali_pay;
    private SimpleDraweeView sdv_pos_pay;
    private View rl_bg_pos_pay;
    private SimpleDraweeView sdv_union_pay;
    private View rl_bg_union_pay;

    private TextView tv_to_pay;

    /**
     * Chosen shipping address. It stays null until the address list loads or the picker returns,
     * and payment is refused while it is null.
     */
    private BeanShopAddress beanShopAddress;
    /**
     * Order code from yifuYipayDeviceInitOrderApp. It is fetched on the first offline tap, then
     * reused on later taps and by the OfflinePay order request.
     */
    private String order;
    private final int defaultCount = 1;
    /**
     * Starts at 1. The subtract handler keeps it at 1 or more, and the add handler sets no upper
     * bound.
     */
    private int count = defaultCount;
    /**
     * WePay is preselected; the changePayType call in initView marks its icon.
     */
    private EnumPayType enumPayType = EnumPayType.WePay;
    /**
     * Transfer details returned by the transfer-info screen. It is created empty before the first
     * navigation so "bean2" always carries an object, and it is replaced by the parsed result on
     * request 10001.
     */
    private BeanActShoppingTransferInfo beanActShoppingTransferInfo;


    /**
     * The layout is built only when MethodStatic.readNameVerify returns true; otherwise the
     * activity finishes without inflating any view.
     */
    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_shopping_order_comfim));
        } else {
            finish();
        }
    }

    /**
     * Loads the user's addresses by uid and preselects the first one. A null or empty list leaves
     * beanShopAddress null, so the user must pick an address before paying.
     */
    @Override
    public void initData() {
        MethodStaticHttpLiuHao
                .yifuYipayDeviceQueryAddressListApp(getActivity(), AbstractApp.getBeanUserInfo().getUid(), response -> {
                    List<BeanShopAddress> addressList = response.getRespData();
                    if (addressList != null && addressList.size() != 0) {
                        beanShopAddress = addressList.get(0);
                        setAddressView();
                    }
                });
    }


    @Override
    public void findView() {
        sdv_image = (SimpleDraweeView) findViewById(R.id.sdv_image);
        tv_machine_name = (TextView) findViewById(R.id.tv_machine_name);
        tv_machine_subName = (TextView) findViewById(R.id.tv_machine_subName);
        tv_machine_tips = (TextView) findViewById(R.id.tv_machine_tips);

        sdv_subtract = (SimpleDraweeView) findViewById(R.id.sdv_subtract);
        tv_count = (TextView) findViewById(R.id.tv_count);
        sdv_add = (SimpleDraweeView) findViewById(R.id.sdv_add);
        tv_sun_money = (TextView) findViewById(R.id.tv_sun_money);

        vrb_change_address = (ViewRoundedButton) findViewById(R.id.vrb_change_address);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);

        sdv_wechat_pay = (SimpleDraweeView) findViewById(R.id.sdv_wechat_pay);
        rl_bg_wechat_pay = findViewById(R.id.rl_bg_wechat_pay);
        sdv_ali_pay = (SimpleDraweeView) findViewById(R.id.sdv_ali_pay);
        rl_bg_ali_pay = findViewById(R.id.rl_bg_ali_pay);
        sdv_pos_pay = (SimpleDraweeView) findViewById(R.id.sdv_pos_pay);
        rl_bg_pos_pay = findViewById(R.id.rl_bg_pos_pay);
        sdv_union_pay = (SimpleDraweeView) findViewById(R.id.sdv_union_pay);
        rl_bg_union_pay = findViewById(R.id.rl_bg_union_pay);

        tv_to_pay = (TextView) findViewById(R.id.tv_to_pay);
    }

    /**
     * Calling changeCount and changePayType here makes the total, the pay button label and the
     * selected icon match the initial count of 1 and WePay before any click.
     */
    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "订单确认");

        changeCount();
        changePayType();

        UtilImage.imageToShowByFresco(sdv_image, beanShopPackageInfo.getPicturePath());
        tv_machine_name.setText(beanShopPackageInfo.getPackageName());
        tv_machine_subName.setText(beanShopPackageInfo.getRewardDesc());
        tv_machine_tips.setText(beanShopPackageInfo.getFrozenDesc());
    }

    @Override
    public void initListener() {

        // onClicked handles all eight views and tells them apart by view id.
        UtilView.viewOnClick(this, tv_to_pay, sdv_subtract, sdv_add, vrb_change_address);
        UtilView.viewOnClick(this, rl_bg_wechat_pay, rl_bg_ali_pay, rl_bg_pos_pay, rl_bg_union_pay);
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_to_pay.getId()) {
            //确认(支付)
            if (beanShopAddress == null) {
                // Guard: no order request is sent until an address exists.
                getDefaultDialogBuilder(getActivity()).setContentText("请选择收货地址").showDialog();
                return;
            }
            // Total is unit price times count, for example 199.00 × 3 = 597.00. Only the POS
            // branch uses it; the other branches pass count instead.
            BigDecimal money = beanShopPackageInfo.getPackagePrice().multiply(new BigDecimal(count));
            switch (enumPayType) {
                case POS:
                    // POS path: the order request runs inside the hasLocationInfo callback. The
                    // server's order code and this total then go to the SdkPay call with the
                    // POS_GATHER pay mode.
                    UtilPaySDK.getInstance().hasLocationInfo(getActivity(),()->{
                                MethodStaticHttpLiuHao
                                        .yifuYipayDeviceOrderOperateAppPOS(getActivity(), beanShopPackageInfo, beanShopAddress, count,
                                                respPackageBuyApp -> {
                                                    UtilPaySDK.getInstance()
                                                            .net(SdkPay.class).payType(EnumBizType.POS_GATHER.payMode)
                                                            .money(money.toPlainString())
                                                            .orderNo(respPackageBuyApp.getRespData().getOrderCode())
                                                            .excute(getActivity(), new IExcuteListener<KeyPay>() {
                                                                @Override
                                                                public void onNext(TAG tag, KeyPay keyPay) {
                                                                    // Only a TAG.PayCard event shows the success dialog;
                                                                    // other SDK events are ignored here.
                                                                    if (tag.equals(TAG.PayCard)) {
                                                                        // setCanBack(false) leaves the confirm button as the
                                                                        // way out of the dialog, and that button leads to
                                                                        // the shop main screen.
                                                                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setCanBack(false)
                                                                                .setContentText("支付成功！").setDialogListener(
                                                                                new UtilDialog.DialogListener() {
                                                                                    @Override
                                                                                    public void onRightButtonClick(
                                                                                            FrameworkDialog dialog,
                                                                                            TextView tv_tile,
                                                                                            TextView tv_content,
                                                                                            TextView tv_button,
                                                                                            View view) {
                                                                                        super.onRightButtonClick(
                                                                                                dialog, tv_tile, tv_content,
                                                                                                tv_button, view);
                                                                                        // Returns to the shop main screen with int extra
                                                                                        // "bean" = 1, as the other pay types do.
                                                                                        ARouter.getInstance()
                                                                                                .build("/tq/act/ActShoppingMain")
                                                                                                .withInt(
                                                                                                        "bean",
                                                                                                        1)
                                                                                                .navigation();
                                                                                    }
                                                                                }).setRightText("确定").showDialog();
                                                                    }
                                                                }
                                                            });
                                                });
                    });
                    break;
                // ALiPay and WePay follow the same flow. After the order is placed, the shop main
                // screen opens, the server message is shown, and the QR collection screen opens
                // with the returned amount and QR code. The two differ only in the collection
                // type: 0 here, 1 for WePay.
                case ALiPay:
                    MethodStaticHttpLiuHao
                            .yifuYipayDeviceOrderOperateAppAliPay(getActivity(), beanShopPackageInfo, beanShopAddress, count,
                                    respBody -> {
                                        ARouter.getInstance()
                                                .build("/tq/act/ActShoppingMain").withInt("bean",
                                                1).navigation();
                                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setCanBack(false)
                                                .setContentText(respBody.getRespMesg()).setRightText("确定").showDialog();
                                        BeanAggregateCollection collection = new BeanAggregateCollection();
                                        collection.setName(AbstractApp.getBeanUserInfo().getName());
                                        collection.setMoney(respBody.getRespData().getAmount());
                                        collection.setQrCode(respBody.getRespData().getQrCode());
                                        collection.setType(0);
                                        ARouter.getInstance()
                                                .build("/tq/act/ActAggregateCollectionQRCode")
                                                .withObject("bean", collection)
                                                .navigation();
                                    });
                    break;
                case WePay:
                    MethodStaticHttpLiuHao
                            .yifuYipayDeviceOrderOperateAppWeChatPay(getActivity(), beanShopPackageInfo, beanShopAddress, count,
                                    respBody -> {
                                        ARouter.getInstance()
                                                .build("/tq/act/ActShoppingMain").withInt("bean",
                                                1).navigation();
                                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setCanBack(false)
                                                .setContentText(respBody.getRespMesg()).setRightText("确定").showDialog();
                                        BeanAggregateCollection collection = new BeanAggregateCollection();
                                        collection.setName(AbstractApp.getBeanUserInfo().getName());
                                        collection.setMoney(respBody.getRespData().getAmount());
                                        collection.setQrCode(respBody.getRespData().getQrCode());
                                        // Type 1 marks the WePay collection; ALiPay uses 0.
                                        collection.setType(1);
                                        ARouter.getInstance()
                                                .build("/tq/act/ActAggregateCollectionQRCode")
                                                .withObject("bean", collection)
                                                .navigation();
                                    });
                    break;
                // enumPayType becomes OfflinePay only in the 10001 result handler. By then order
                // was set before the transfer screen opened, and beanActShoppingTransferInfo holds
                // the parsed result.
                case OfflinePay:
                    MethodStaticHttpLiuHao
                            .yifuYipayDeviceOrderOperateAppOfflinePay(getActivity(), beanShopPackageInfo, beanShopAddress,
                                    beanActShoppingTransferInfo, order, count,
                                    response -> {
                                        ARouter.getInstance()
                                                .build("/tq/act/ActShoppingMain").withInt("bean",
                                                1).navigation();
                                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setCanBack(false)
                                                .setContentText(response.getRespMesg()).setRightText("确定").showDialog();
                                    });
                    break;
            }

        } else if (view.getId() == sdv_subtract.getId()) {
            // Keeps count at 1 or above. At 1, a dialog says it cannot go lower and nothing else
            // changes.
            if (count <= 1) {

                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText("已经不能再减少了").showDialog();
                return;
            }
            count--;
            changeCount();
        } else if (view.getId() == sdv_add.getId()) {
            // No upper limit is applied; each tap adds one and reprices.
            count++;
            changeCount();
        } else if (view.getId() == vrb_change_address.getId()) {
            // Opens the address fragment inside a host activity. The picked address comes back to
            // onActivityResult as JSON under request 10000.
            BeanActFragment beanActFragment = new BeanActFragment();
            beanActFragment.setFragment("/tq/frag/FragShoppingAddress");
            ARouter.getInstance().build("/tq/act/ActFragmentNoTitle").withObject("bean", beanActFragment)
                    .navigation(this, 10000);
        } else if (view.getId() == rl_bg_wechat_pay.getId()) {
            enumPayType = EnumPayType.WePay;
            changePayType();
        } else if (view.getId() == rl_bg_ali_pay.getId()) {
            enumPayType = EnumPayType.ALiPay;
            changePayType();
        } else if (view.getId() == rl_bg_pos_pay.getId()) {
            enumPayType = EnumPayType.POS;
            changePayType();
        } else if (view.getId() == rl_bg_union_pay.getId()) {
            // This row does not set the pay type itself; OfflinePay is chosen only when the
            // transfer-info screen returns.
            if (TextUtils.isEmpty(order)) {
                // The first tap fetches an order code and caches it in order, so later taps reopen
                // the transfer screen with the same code.
                MethodStaticHttpLiuHao.yifuYipayDeviceInitOrderApp(getActivity(), respBody -> {
                    order = respBody.getRespData();
                    skipToTransferInfo(respBody.getRespData());
                });
            } else {
                skipToTransferInfo(order);
            }
        }
    }

    /**
     * Sends the order code as "bean" and the current transfer info as "bean2", which is an empty
     * object the first time. The result comes back under request 10001.
     */
    private void skipToTransferInfo(String orderCode) {
        Postcard postcard = ARouter.getInstance().build("/tq/act/ActShoppingTransferInfo")
                .withString("bean", orderCode);
        if (beanActShoppingTransferInfo == null) {
            beanActShoppingTransferInfo = new BeanActShoppingTransferInfo();
        }
        postcard.withObject("bean2", beanActShoppingTransferInfo)
                .navigation(this, 10001);

    }

    @Override
    public void onActivityResult(int requestCode, String resultData) {
        super.onActivityResult(requestCode, resultData);
        switch (requestCode) {
            case 10000:
                UtilLog.logE("onActivityResult", resultData);
                // Replaces any earlier address, including the one preselected by initData, then
                // refreshes the address views.
                beanShopAddress = JSON.parseObject(resultData, BeanShopAddress.class);
                setAddressView();
                break;
            case 10001:
                beanActShoppingTransferInfo = JSON.parseObject(resultData, BeanActShoppingTransferInfo.class);
                // A returned transfer info selects OfflinePay and marks the union pay icon.
                enumPayType = EnumPayType.OfflinePay;
                changePayType();
                break;
        }
    }

    /**
     * Needs beanShopAddress to be non-null; both callers assign it just before calling.
     */
    private void setAddressView() {
        tv_name.setText(beanShopAddress.getName());
        tv_phone.setText(beanShopAddress.getPhone());
        tv_address.setText(beanShopAddress.getAddressStr());
    }

    /**
     * Redraws the count, the total and the pay button label. For example, price 199.00 and count 2
     * give "398.00元" and a button reading "确认(支付：398.00元)". toPlainString keeps the amount out of
     * exponent notation.
     */
    private void changeCount() {
        if (count == 1) {
            sdv_subtract.setActualImageResource(R.mipmap.icon_shop_pos_down);
        } else {
            sdv_subtract.setActualImageResource(R.mipmap.icon_shop_pos_down);
        }
        tv_count.setText(String.valueOf(count));
        tv_sun_money.setText(new UtilSpan().append(beanShopPackageInfo.getPackagePrice().multiply(new BigDecimal(count)).toPlainString())
                .append("元").create());
        tv_to_pay.setText(new UtilSpan().append("确认(支付：")
                .append(beanShopPackageInfo.getPackagePrice().multiply(new BigDecimal(count)).toPlainString())
                .append("元)").create());
    }

    /**
     * Resets all four icons to normal first, then marks only the one matching enumPayType, so one
     * icon at a time appears selected.
     */
    private void changePayType() {
        sdv_wechat_pay.setActualImageResource(R.mipmap.icon_select_normal);
        sdv_pos_pay.setActualImageResource(R.mipmap.icon_select_normal);
        sdv_ali_pay.setActualImageResource(R.mipmap.icon_select_normal);
        sdv_union_pay.setActualImageResource(R.mipmap.icon_select_normal);

        switch (enumPayType) {
            case POS:
                sdv_pos_pay.setActualImageResource(R.mipmap.icon_select_selected);
                break;
            case ALiPay:
                sdv_ali_pay.setActualImageResource(R.mipmap.icon_select_selected);
                break;
            case WePay:
                sdv_wechat_pay.setActualImageResource(R.mipmap.icon_select_selected);
                break;
            case OfflinePay:
                sdv_union_pay.setActualImageResource(R.mipmap.icon_select_selected);
                break;
        }
    }
}
