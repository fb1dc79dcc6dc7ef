/*
 * Lets a user enter an amount on a custom keypad, previews the fee and net amount, and then either
 * requests a collection QR code or pays an existing order. Each onStart first loads the bound
 * settlement card. With no card it offers the card-binding page; otherwise it loads the payment
 * channels and keeps the small and large POS_YSF channels in fields. Both the text watcher on
 * tv_money and the end of the channel load call onTextChange, which picks currentChannelNo by
 * amount, and the confirm key relies on that choice. The injected orderNumber decides which
 * request confirm sends.
 */
package com.selvinex.app.main.activity.cloudpay;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.enums.EnumOKModuleFeature;
import com.selvinex.app.core.view.ViewKeyBoard;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.bean.BeanChannel;
import com.selvinex.app.main.bean.act.BeanPaymentQRCode;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

@Route(path = "/tq/act/ActCloudPayCollectionInput")
public class ActCloudPayCollectionInput extends AbstractAct {

    private ViewKeyBoard v_keyboard;

    private TextView tv_money;
    private TextView tv_fee;

    private RelativeLayout rl_card_no;
    private TextView tv_card_no;
    private CardView card_link;
    private SimpleDraweeView sdv_link_icon;
    private TextView tv_card_link;

    private TextView tv_tips_bottom;

    private SimpleDraweeView sdv_money_delete;
    private View rl_icome;

    /**
     * Channel picked by the last onTextChange: the large one when the amount is above the small
     * channel's single maximum, otherwise the small one. It stays null until both channels are
     * loaded.
     */
    private BeanChannel currentChannelNo;
    /**
     * Set only inside the channel-list callback in onStart. Both must be non-null before a fee is
     * computed or a request is sent.
     */
    private BeanChannel bean_channel_cloud_pay_small;
    private BeanChannel bean_channel_cloud_pay_large;

    @Autowired(name = "bean")
    String orderNumber;
    private BeanBankCardInfo bankCardInfo;

    private TextView tv_right;
    private AutoRelativeLayout ll_feilv;
    private TextView tv_tips;
    private TextView tv_acturally_money;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from the card-binding page reloads both the card and
        // the channel list.
        MethodStaticHttpZhangHH.yifuYipayUserCrdDrListGetApp(getActivity(), response -> {
            final BeanBankCardInfo bean = response.getRespData();
            if (bean != null) {
                bankCardInfo = bean;
                // Shows the bank name followed by the last four characters of the card number, so
                // a card ending in 1234 reads "(尾号1234)".
                tv_card_no.setText(bean.getBankName() + "(尾号" + bean.getCardNo().substring(bean.getCardNo().length() - 4, bean.getCardNo().length()) + ")");
                // Channels are fetched only after a card is known. If the list has several entries
                // of one type, the loop keeps the last one.
                MethodStaticHttpLuXi.yifuYipayPaymentChannelListPostApp(getActivity(), beans -> {
                    List<BeanChannel> data = beans.getRespData();
                    for (int i = 0; i < data.size(); i++) {
                        BeanChannel channel = data.get(i);
                        if (channel.getChannelNoEnum() == EnumStatisAgentTxn.POS_YSF_SMALL) {
                            bean_channel_cloud_pay_small = channel;
                        } else if (channel.getChannelNoEnum() == EnumStatisAgentTxn.POS_YSF_LARGE) {
                            bean_channel_cloud_pay_large = channel;
                        }
                    }
                    // Without both channels no fee or hint can be built, so a dialog asks the user
                    // to contact support and closes the page when confirmed.
                    if (bean_channel_cloud_pay_small == null || bean_channel_cloud_pay_large == null) {
                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("未获取到通道列表,请联系客服")
                                .setDialogListener(new UtilDialog.DialogListener() {
                                    @Override
                                    public void onRightButtonClick(FrameworkDialog dialog, TextView titleView, TextView messageView, TextView leftView, View rightView) {
                                        super.onRightButtonClick(dialog, titleView, messageView, leftView, rightView);
                                        finish();
                                    }
                                }).showDialog();
                        return;
                    }
                    // Builds the bottom hint from the small channel's single maximum and the large
                    // channel's single minimum, each followed by its rate as a percentage; for
                    // example, a rate of 0.0055 becomes "0.55%".
                    UtilSpan span = new UtilSpan();
                    span
                            .append("单笔")
                            .append(bean_channel_cloud_pay_small.getSingleMaxLimit().toPlainString())
                            .append("元以下费率")
                            .append(bean_channel_cloud_pay_small.getRate().movePointRight(2).toPlainString() + "%")
                            .setForegroundColor(getResources().getColor(R.color.primaryColorOn))
                            .append(",")
                            .append("单笔")
                            .append(bean_channel_cloud_pay_large.getSingleMinLimit().toPlainString())
                            .append("元以上费率")
                            .append(bean_channel_cloud_pay_large.getRate().movePointRight(2).toPlainString() + "%")
                            .setForegroundColor(getResources().getColor(R.color.primaryColorOn));
                    tv_tips_bottom.setText(span.create());
                    // Recomputes the preview for any amount already typed. Because both channels
                    // now exist, this also sets currentChannelNo, which the confirm key uses.
                    onTextChange(tv_money.getText().toString());
                });

            } else {
                // No bound card: cancel closes the page, and confirm opens the card list so a card
                // can be bound.
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText("您尚未绑定收款银行卡，点击确定进入绑定页面")
                        .setRightText("确定")
                        .setLeftText("取消")
                        .setDialogListener(new UtilDialog.DialogListener() {
                            @Override
                            public void onLeftButtonClick(FrameworkDialog dialog, TextView titleView, TextView messageView, TextView leftView, View rightView) {
                                super.onLeftButtonClick(dialog, titleView, messageView, leftView, rightView);
                                finish();
                            }

                            @Override
                            public void onRightButtonClick(FrameworkDialog dialog, TextView titleView, TextView messageView, TextView leftView, View rightView) {
                                super.onRightButtonClick(dialog, titleView, messageView, leftView, rightView);
                                skipToCollectionCardList();
                            }
                        }).showDialog();
            }
        });
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // The layout is set up only when MethodStatic.readNameVerify returns true; otherwise the
        // page closes at once.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_cloud_pay_collection));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        tv_money = findViewById(R.id.tv_money);
        tv_fee = findViewById(R.id.tv_fee);
        rl_card_no = findViewById(R.id.rl_card_no);
        tv_card_no = findViewById(R.id.tv_card_no);
        tv_tips_bottom = findViewById(R.id.tv_tips_bottom);
        v_keyboard = findViewById(R.id.v_keyboard);
        rl_icome = findViewById(R.id.rl_icome);
        sdv_money_delete = findViewById(R.id.sdv_money_delete);
        card_link = findViewById(R.id.card_link);
        sdv_link_icon = findViewById(R.id.sdv_link_icon);
        tv_card_link = findViewById(R.id.tv_card_link);
        ll_feilv = findViewById(R.id.ll_feilv);
        tv_tips = findViewById(R.id.tv_tips);
        tv_acturally_money = findViewById(R.id.tv_acturally_money);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "云闪付收款");
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "帮助", 0);

        // Digit keys append to tv_money and the delete key removes from it, both through
        // ViewKeyBoard helpers.
        v_keyboard.setNumberView(tv_money, s -> ViewKeyBoard.appendNumByKeyboard(tv_money, s), () -> ViewKeyBoard.delMoney(tv_money));
        // Confirm-key handler. It checks that the channels are loaded, then that an amount was
        // entered, and only then sends one of two requests.
        v_keyboard.setRunnable(() -> {
            if (bean_channel_cloud_pay_small == null || bean_channel_cloud_pay_large == null) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText("获取通道信息失败，请稍后再试")
                        .showDialog();
                return;
            }
            String money = tv_money.getText().toString();

            if (TextUtils.isEmpty(money)) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                        .setContentText("请输入正确的交易金额")
                        .showDialog();
                return;
            }
            if (TextUtils.isEmpty(orderNumber)) {
                MethodStaticHttpLuXi.yifuYipayPaymentTradeApplyAppCreateCollectionQRCode(getActivity(), currentChannelNo.getChannelNoEnum().type, money, response -> {
                    BeanPaymentQRCode bean = response.getRespData();
                    // The current user's name and the amount are stored on the response bean, so
                    // the QR page can show them without another request.
                    bean.setName(AbstractApp.getBeanUserInfo().getName());
                    bean.setNumber(money);
                    ARouter.getInstance().build("/tq/act/ActCloudPayCollectionQRCode").withObject("bean", bean).navigation();
                });
            } else {
                // With an order number, the amount pays that order. The server's message is shown,
                // and confirming it opens the main module on its Purse feature.
                MethodStaticHttpLuXi.yifuYipayPaymentTradeApplyAppScanPaymentQRCode(getActivity(), orderNumber, money, response -> {
                    getDefaultDialogBuilder(getActivity()).setContentText(response.getMesg())
                            .setRightText("确定")
                            .setDialogListener(new UtilDialog.DialogListener() {
                                @Override
                                public void onRightButtonClick(FrameworkDialog dialog, TextView titleView, TextView messageView, TextView leftView, View rightView) {
                                    super.onRightButtonClick(dialog, titleView, messageView, leftView, rightView);
                                    ARouter.getInstance().build("/tq/act/ActMainModule")
                                            .withString("bean", EnumOKModuleFeature.Purse.feature)
                                            .navigation();
                                }
                            })
                            .showDialog();
                });

            }

        });


        // Banner settings are read by key with an empty default. The banner shows only when its
        // title is non-empty, and a click navigates only when a link is set.
        BeanOemInfo bean_iamge = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_IMAGE_URL.getStr(), "");

        BeanOemInfo bean_tittle = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_TITLE.getStr(), "");

        BeanOemInfo bean_link = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_LINK.getStr(), "");
        if (!TextUtils.isEmpty(bean_tittle.getPv())) {
            card_link.setVisibility(View.VISIBLE);
            sdv_link_icon.setImageURI(bean_iamge.getPv());
            tv_card_link.setText(bean_tittle.getPv());
            card_link.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(bean_link.getPv())) {
                    ARouter.getInstance().build(Uri.parse(bean_link.getPv())).navigation();
                }
            });
        } else {
            card_link.setVisibility(View.GONE);
        }

        // The tip view is hidden when its setting is empty.
        BeanOemInfo bean_tips = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_TIPS.getStr(), "");
        if (!TextUtils.isEmpty(bean_tips.getPv())) {
            tv_tips.setText(bean_tips.getPv());
        } else {
            tv_tips.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Clicks on the card row, the clear icon, the help title button and the income row all go
        // to onClicked.
        UtilView.viewOnClick(this, rl_card_no, sdv_money_delete, tv_right, rl_icome);
        tv_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClicked(View v) {
        // Dispatches by view id. The card row opens the card list, the clear icon empties the
        // amount, help opens a page built by commonHtmlParamsAdd, and the income row opens the
        // page that posIndexHtml returns for the current isMpos flag.
        if (v.getId() == rl_card_no.getId()) {
            skipToCollectionCardList();
        } else if (v.getId() == sdv_money_delete.getId()) {
            ViewKeyBoard.delAllMoney(tv_money);
        } else if (v.getId() == tv_right.getId()) {
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-6")).navigation();
        } else if (v.getId() == rl_icome.getId()) {
            ARouter.getInstance().build(MethodStatic.posIndexHtml(AbstractApp.isMpos())).navigation();
        }
    }

    /**
     * Shared by the card row and the no-card dialog.
     */
    final void skipToCollectionCardList() {
        ARouter.getInstance().build("/tq/act/ActCardManagerCollectionCardList")
                .navigation();
    }

    /**
     * Called by the text watcher and after the channels load. It does nothing until both channels
     * exist.
     */
    private void onTextChange(CharSequence s) {
        new BigDecimal(AbstractApp.getMPosCurrentGrade().getProfitRatio());
        if (TextUtils.isEmpty(s)) {
            // An empty amount is treated as 0.00, so the BigDecimal parse below always receives a
            // number.
            s = "0.00";
        }

        if (bean_channel_cloud_pay_small == null || bean_channel_cloud_pay_large == null) {
            return;
        }

        BigDecimal money = new BigDecimal(s.toString());
        // An amount equal to the small channel's maximum stays on the small channel; only a
        // strictly larger amount switches. For example, with a maximum of 1000, 1000.00 uses the
        // small channel and 1000.01 uses the large one.
        if (money.compareTo(bean_channel_cloud_pay_small.getSingleMaxLimit()) > 0) {
            currentChannelNo = bean_channel_cloud_pay_large;
        } else {
            currentChannelNo = bean_channel_cloud_pay_small;
        }
        // Fee is the amount times the rate plus the channel's fixed extra, rounded up to cents.
        // For example, 1234.56 at rate 0.0055 with extra 0 gives 6.79008, which rounds to 6.80, so
        // 1227.76 is shown as the amount received.
        BigDecimal fee = money.multiply(currentChannelNo.getRate())
                .add(currentChannelNo.getExtra())
                .setScale(2, RoundingMode.UP);

        BigDecimal actualMoney = money.subtract(fee);
        tv_acturally_money.setText(actualMoney.toPlainString() + "元");
        tv_fee.setText(currentChannelNo.getRate().movePointRight(2).toPlainString() + "%");
    }
}
