/*
 * Runs a phone-POS collection screen that takes an amount, picks a D0 or T1 channel, shows the net
 * amount, and then starts an NFC card payment. onStart checks through the pay SDK that a receiving
 * card and a credit card are bound, and shows blocking dialogs when they are not. The channel list
 * loads asynchronously. onTypeSelect maps the injected bean's D0 and normal flags, plus the typed
 * amount, to an EnumStatisAgentTxn, then matches it against that list. The keyboard's submit
 * button chains several steps: location and NFC checks, getOrderData, queryAuthCode, optionally
 * bindAuthCode, and finally navigation to ActPosPayOrder. Fields such as currentEnumBizType,
 * currentChannel and cardIdx carry state between these asynchronous callbacks.
 */
package com.selvinex.app.main.activity.pos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.core.view.ViewKeyBoard;
import com.selvinex.app.main.bean.BeanChannel;
import com.selvinex.app.main.bean.act.BeanActTransaction;
import com.selvinex.app.main.bean.act.BeanActTransactionVerify;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app.main.utils.NFCUtil;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.ShowUtils;
import com.yjpal.sdk.excute.SdkCardQuery;
import com.yjpal.sdk.excute.SdkPhonePosBindMobileAuthCode;
import com.yjpal.sdk.excute.SdkPhonePosPayCreditCardQuery;
import com.yjpal.sdk.excute.SdkPhonePosQueryMobileAuthCode;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.Key;
import com.yjpal.sdk.excute.respose.KeyCardQuery;
import com.yjpal.sdk.excute.respose.KeyPayCreditCardQuery;
import com.yjpal.sdk.excute.respose.KeyQueryMobileAuthCode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActPosNoCardPay")
public class ActPosNoCardPay extends
        AbstractAct {
    /**
     * Set from the "bean" intent extra by the generated syringe. Its isD0 and isNormal flags drive
     * the title, the channel choice, and the order sent onward.
     */
    @Autowired
    BeanActTransaction bean;

    /**
     * Null until the channel-list request answers. onTypeSelect uses this null to suppress both
     * matching and the failure dialog.
     */
    private List<BeanChannel> channelList;
    /**
     * Written only by onTypeSelect. getOrderData passes its type to the trade request, and
     * queryAuthCode stores it as the channel number.
     */
    private EnumStatisAgentTxn currentEnumBizType;
    /**
     * Stays at its previous value while channelList is null. Once the list exists, each
     * onTypeSelect resets it and matches it again.
     */
    private BeanChannel currentChannel;
    private BigDecimal minDecimal;
    private BigDecimal maxDecimal;
    /**
     * Rate and fixed fee copied from the matched channel. onFeeChange reads them, so it must run
     * only after onTypeSelect has assigned them.
     */
    private BigDecimal rate;
    private BigDecimal fee;
    private CardView card_link;
    private SimpleDraweeView sdv_link_icon;
    private TextView tv_card_link;
    private TextView tv_tips;
    private View rl_icome;
    private View sdv_money_delete;
    private TextView tv_fee;
    private TextView tv_money;
    private TextView tv_right;
    private ViewKeyBoard v_keyboard;
    /**
     * Empty until the card query in onStart returns. queryAuthCode copies whatever value it holds
     * at submit time into the verify bean.
     */
    private String cardIdx = "";


    @Override
    protected void onStart() {
        // The card checks run on every start, not only on creation, so returning from a bind
        // screen repeats them.
        super.onStart();
        // The uid is captured before the async query. The callback compares it with the current
        // uid, so the card sync is skipped if the logged-in user changed in between.
        final String userId = AbstractApp.getBeanUserInfo().getUid();
        UtilPaySDK.getInstance().net(SdkCardQuery.class).excute(getActivity(), new
                IExcuteListener<KeyCardQuery>() {
                    @Override
                    public void onNext(TAG tag, KeyCardQuery keyCardQuery) {
                        cardIdx = keyCardQuery.cardNo();
                        if (TextUtils.equals(userId, AbstractApp.getBeanUserInfo().getUid())) {
                            MethodStaticHttpZhangHH.yifuYipayUserCardDrInfoSyncApp(getActivity(), keyCardQuery.cardNo(), null);
                        }
                        // The credit-card query runs only after the receiving-card query succeeds.
                        // Success is only logged, and failure shows a blocking dialog.
                        PaySDK.net(SdkPhonePosPayCreditCardQuery.class).excute(ActPosNoCardPay.this, new IExcuteListener<KeyPayCreditCardQuery>() {
                            @Override
                            public void onNext(TAG tag, KeyPayCreditCardQuery key) {
                                UtilLog.logE("SdkCardCertificationQuery===onNext==" + key + "====" + key.getCardList() + "====" + tag);
                            }

                            @Override
                            public void onError(TAG tag, String message, String code) {
                                UtilLog.logE("SdkCardCertificationQuery===onError==" + message + "====" + code + "====" + tag);
                                // The dialog cannot be dismissed with back. Confirm opens the
                                // credit-card bind screen, and cancel finishes this activity.
                                getDefaultDialogBuilder(getActivity())
                                        .setContentText("您尚未绑定信用卡,请进行信用卡绑定")
                                        .setRightText("确定")
                                        .setLeftText("取消")
                                        .setDialogListener(new UtilDialog.DialogListener() {
                                            @Override
                                            public void onRightButtonClick(FrameworkDialog downDialog, TextView tv_title_down, TextView tv_content_down, TextView tv_left_down, View tv_right_down) {
                                                super.onRightButtonClick(downDialog, tv_title_down, tv_content_down, tv_left_down, tv_right_down);
                                                ARouter.getInstance().build("/tq/act/ActPosCreditCardBind").navigation();
                                            }

                                            @Override
                                            public void onLeftButtonClick(FrameworkDialog downDialog, TextView tv_title_down, TextView tv_content_down, TextView tv_left_down, View tv_right_down) {
                                                super.onLeftButtonClick(downDialog, tv_title_down, tv_content_down, tv_left_down, tv_right_down);
                                                finish();
                                            }
                                        })
                                        .setCanBack(false)
                                        .showDialog();
                            }
                        });


                    }

                    @Override
                    public void onError(TAG tag, String message, String code) {
                        // Shown when no receiving bank card is found, with the SDK code in the
                        // text. Cancel triggers back navigation, and confirm opens the
                        // collection-card list.
                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                                .setCanBack(false)
                                .setContentText("[S:" + code + " CTM:99]您尚未绑定银行卡，请进行收款银行卡绑定")
                                .setRightText("确定")
                                .setLeftText("取消")
                                .setDialogListener(new UtilDialog.DialogListener() {
                                    @Override
                                    public void onLeftButtonClick(FrameworkDialog downDialog, TextView tv_title_down, TextView tv_content_down, TextView tv_left_down, View tv_right_down) {
                                        super.onLeftButtonClick(downDialog, tv_title_down, tv_content_down, tv_left_down, tv_right_down);
                                        onBackPressed();
                                    }

                                    @Override
                                    public void onRightButtonClick(FrameworkDialog downDialog, TextView tv_title_down, TextView tv_content_down, TextView tv_left_down, View tv_right_down) {
                                        super.onRightButtonClick(downDialog, tv_title_down, tv_content_down, tv_left_down, tv_right_down);
                                        ARouter.getInstance().build("/tq/act/ActCardManagerCollectionCardList").navigation();
                                    }
                                }).showDialog();
                    }
                });

    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Both flags are passed to the verification helper. If it returns false, the activity
        // finishes without inflating its layout.
        if (MethodStatic.readNameVerify(getActivity(), true, true)) {
            init(new BeanPageFrameConfig(R.layout.act_pos_no_card_pay));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        UtilLog.logE("initData");
        // The channel list arrives asynchronously. Until then channelList is null and onTypeSelect
        // finds no channel; the selection is recomputed once the list arrives.
        MethodStaticHttpLuXi.yifuYipayPaymentChannelListPostApp(getActivity(),
                response -> {
                    // Once the list arrives, the channel is matched again and the net amount
                    // recomputed for the amount already typed. Until then, neither can use real
                    // channel data.
                    channelList = response.getRespData();
                    onTypeSelect();
                    onTextChange(tv_money.getText());
                });
    }

    @Override
    public void findView() {
        UtilLog.logE("findView");

        // Every view looked up here is used later without null checks, so these ids must exist in
        // act_pos_no_card_pay.
        tv_money = (TextView) findViewById(R.id.tv_money);
        sdv_money_delete = (View) findViewById(R.id.sdv_money_delete);
        tv_fee = (TextView) findViewById(R.id.tv_fee);
        v_keyboard = (ViewKeyBoard) findViewById(R.id.v_keyboard);
        rl_icome = findViewById(R.id.rl_icome);
        card_link = (CardView) findViewById(R.id.card_link);
        sdv_link_icon = (SimpleDraweeView) findViewById(R.id.sdv_link_icon);
        tv_card_link = (TextView) findViewById(R.id.tv_card_link);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        // Assigned here even though the field is declared near onTextChange, which writes the net
        // amount into it.
        tv_acturally_money = (TextView) findViewById(R.id.tv_acturally_money);
    }

    @Override
    public void initView() {
        UtilLog.logE("initView");

        // The title depends on bean, so injection must have filled it before initView runs.
        MethodStatic.initTitleAndBack(getActivity(), util_init, bean.isD0() ? "D0手机POS收款" : "T1手机POS收款");
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "帮助", 0);

        // If channelList is still null, this call only sets currentEnumBizType. No rate is
        // applied, and no failure dialog appears.
        onTypeSelect();
        // Empty defaults mean an unconfigured banner title hides the card, and an empty link makes
        // clicks do nothing.
        BeanOemInfo beanUrl = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_IMAGE_URL.getStr(), "");
        BeanOemInfo beanTitle = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_TITLE.getStr(), "");
        BeanOemInfo beanLink = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_LINK.getStr(), "");
        if (!TextUtils.isEmpty(beanTitle.getPv())) {
            card_link.setVisibility(View.VISIBLE);
            sdv_link_icon.setImageURI(beanUrl.getPv());
            tv_card_link.setText(beanTitle.getPv());
            card_link.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(beanLink.getPv())) {
                    // The configured link is parsed as a Uri and routed by ARouter, so it must be
                    // a route ARouter can resolve.
                    ARouter.getInstance().build(Uri.parse(beanLink.getPv())).navigation();
                }
            });
        } else {
            card_link.setVisibility(View.GONE);
        }


        BeanOemInfo beanTips = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_TIPS.getStr(), "");

        // An empty tip hides the view instead of showing a blank line.
        if (!TextUtils.isEmpty(beanTips.getPv())) {
            tv_tips.setText(beanTips.getPv());
        } else {
            tv_tips.setVisibility(View.GONE);
        }


        v_keyboard.getTv_submit().setText("确定");
    }

    @Override
    public void initListener() {
        UtilLog.logE("initListener");
        // Clicks on these three views are routed to onClicked, which tells them apart by view id.
        UtilView.viewOnClick(this, sdv_money_delete, tv_right, rl_icome);
        // Keys append digits to tv_money or delete them. Each change fires the TextWatcher below.
        v_keyboard.setNumberView(tv_money, s ->
                        ViewKeyBoard.appendNumByKeyboard(tv_money, s),
                () -> ViewKeyBoard.delMoney(tv_money),
                () -> ViewKeyBoard.delAllMoney(tv_money)
        );
        v_keyboard.setRunnable(() -> {
            // The checks run inside the location callback, in a fixed order: empty amount, NFC
            // hardware, NFC enabled. The order request starts only if all three pass.
            UtilPaySDK.getInstance().hasLocationInfo(getActivity(), () -> {
                String moneyS = tv_money.getText().toString();
                if (TextUtils.isEmpty(moneyS)) {
                    FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                            .setContentText("请输入付款金额")
                            .showDialog();
                    return;
                }
                if (!NFCUtil.hasNfc(getApplicationContext())) {
                    UtilToast.toast("该手机不支持NFC");
                    return;
                }
                if (!NFCUtil.hasOpenNfc(getApplicationContext())) {
                    FrameworkApp.getInstance().getDefaultDialogBuilder(
                            getActivity())
                            .setCanBack(true)
                            .setLeftText("取消").setRightText("确定")
                            .setContentText("请先打开手机NFC")
                            .setDialogListener(new UtilDialog.DialogListener() {
                                @Override
                                public void onRightButtonClick(FrameworkDialog downDialog, TextView tv_title_down, TextView tv_content_down, TextView tv_left_down, View tv_right_down) {
                                    super.onRightButtonClick(downDialog, tv_title_down, tv_content_down, tv_left_down, tv_right_down);
                                    // This only opens wireless settings. The user has to press
                                    // submit again after turning NFC on.
                                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                                }
                            })
                            .showDialog();
                    return;
                }
                getOrderData(moneyS);
            });

        });
        // Each keystroke re-selects the channel, then recomputes the net amount at its rate.
        tv_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Selection must come before onTextChange, because the net amount uses
                // currentChannel's rate and extra. Typing across 1000 can switch the channel.
                onTypeSelect();
                onTextChange(editable);
            }
        });

    }

    /**
     * Sends the current business type and the raw amount text. A null respData ends the flow
     * silently, with no message shown.
     */
    public void getOrderData(String money) {
        // currentEnumBizType is dereferenced here. It has been set at least once because initView
        // calls onTypeSelect.
        MethodStaticHttpLuXi.yifuYipayPaymentTradeApplyAppPhonePos(getActivity(), currentEnumBizType.type, money, response -> {
            if (response.getRespData() == null) {
                return;
            }
            queryAuthCode(money, response.getRespData());
        });
    }

    /**
     * The parameter bean shadows the field, so the D0 and normal flags below are read through
     * ActPosNoCardPay.this.bean.
     */
    public void queryAuthCode(final String money, final BeanActTransactionVerify bean) {
        PaySDK.net(SdkPhonePosQueryMobileAuthCode.class).excute(ActPosNoCardPay.this, new IExcuteListener<KeyQueryMobileAuthCode>() {
            @Override
            public void onNext(TAG tag, KeyQueryMobileAuthCode key) {
                UtilLog.logE("PhonePOS", "最大金额" + key.getMaxAmt());
                UtilLog.logE("PhonePOS", "免密金额" + key.getFreeAmt());
                UtilLog.logE("PhonePOS", "激活码" + key.getAuthCode());
                UtilLog.logE("PhonePOS", "绑定时间" + key.getAuthTime());
                // 判断金额
                double max = Double.parseDouble(key.getMaxAmt()) / 100f;
                // max is getMaxAmt divided by 100. For example, "500000" gives 5000.0, so an input
                // of 6000 shows a toast and stops before navigation.
                double input = Double.parseDouble(money);
                if (input > max) {
                    UtilToast.toast("最大金额为" + max + "元");
                    return;
                }
                String orderCode = bean.getOrderCode();
                // A fresh verify object carries only the order code from the server response.
                // Everything else comes from the screen's state and the SDK's limits.
                BeanActTransactionVerify verify = new BeanActTransactionVerify();
                verify.setOrderCode(orderCode);
                verify.setChannelNo(currentEnumBizType);
                verify.setMoney(money);
                verify.setD0(ActPosNoCardPay.this.bean.isD0());
                verify.setNormal(ActPosNoCardPay.this.bean.isNormal());
                verify.setFreeAmt(key.getFreeAmt());
                verify.setMaxAmt(key.getMaxAmt());
                verify.setCardIdx(cardIdx);
                List<BeanCommon> list = new ArrayList<>();
                list.add(BeanCommon.builder().name("订单号").subName(orderCode).build());
                // This uses the same 1000 boundary as onTypeSelect, so 1000 is labeled small and
                // 1000.01 large.
                list.add(BeanCommon.builder().name("交易类型").subName(Double.parseDouble(money) > 1000f ? "手机POS大额收款" : "手机POS小额收款").build());
                list.add(BeanCommon.builder().name("服务类型").subName(ActPosNoCardPay.this.bean.isNormal() ? "普通类" : "标准类").build());
                verify.setList(list);
                UtilLog.logE("BeanActTransactionVerify", verify);
                // The verify bean is passed as a Serializable under "bean" to ActPosPayOrder.
                ARouter.getInstance().build("/tq/act/ActPosPayOrder").withSerializable("bean", verify).navigation();
            }

            @Override
            public void onError(TAG tag, String message, String code) {
                UtilLog.logE("onError====" + tag + "===" + message + "===" + code);
                // Only this code triggers a bind attempt. Any other error ends the flow with a
                // toast showing the SDK message.
                if ("9116".equals(code)) {
                    //    未绑定
                    bindAuthCode(money, bean);
                } else {
                    ShowUtils.showToast("查询失败:" + message);
                }
            }
        });
    }

    /**
     * Binds using the activation code from the order response. On success it re-runs
     * queryAuthCode. On failure it logs and shows a toast.
     */
    public void bindAuthCode(final String money, final BeanActTransactionVerify bean) {
        PaySDK.net(SdkPhonePosBindMobileAuthCode.class)
                .authCode(bean.getHposActCode())
                .excute(ActPosNoCardPay.this, new IExcuteListener() {
                    @Override
                    public void onNext(TAG tag, Key key) {
                        UtilLog.logE("SdkPhonePosBindMobileAuthCode==绑定成功");
                        // A successful bind goes back through queryAuthCode with the same amount
                        // and order. That call repeats the maximum check and then navigates.
                        queryAuthCode(money, bean);

                    }

                    @Override
                    public void onError(TAG tag, String message, String code) {
                        UtilLog.logE("SdkPhonePosBindMobileAuthCode==绑定失败");
                        ShowUtils.showToast("绑定失败:" + message);
                    }
                });
    }

    @Override
    public void onClicked(View v) {
        // Ids are compared instead of view references. The delete icon clears the whole amount,
        // not just the last digit.
        if (v.getId() == sdv_money_delete.getId()) {
            ViewKeyBoard.delAllMoney(tv_money);
        } else if (v.getId() == tv_right.getId()) {
            // Opens a help page built from a fixed parameter string.
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-29")).navigation();
        } else if (v.getId() == rl_icome.getId()) {
            // The income entry opens a page chosen by the app's mpos flag.
            ARouter.getInstance().build(MethodStatic.posIndexHtml(AbstractApp.isMpos())).navigation();

        }
    }

    private void onTypeSelect() {
        // An empty field is treated as 0.00, which falls into the small tier.
        double d0Money = new BigDecimal(TextUtils.isEmpty(tv_money.getText().toString()) ? "0.00" : tv_money.getText().toString()).doubleValue();
        // Two flags and the 1000 threshold select one of eight types. For example, D0 and normal
        // with 1500 gives HPOS_LA_PLAIN_D0, while T1 and not normal with 800 gives
        // HPOS_SM_CHOICE_T1.
        if (bean.isD0()) {
            // 实时
            if (bean.isNormal()) {
                //普通类
                if (d0Money <= 1000) {
                    currentEnumBizType = EnumStatisAgentTxn.HPOS_SM_PLAIN_D0;
                } else {
                    currentEnumBizType = EnumStatisAgentTxn.HPOS_LA_PLAIN_D0;
                    //  大额
                }
            } else {
                if (d0Money <= 1000) {
                    currentEnumBizType = EnumStatisAgentTxn.HPOS_SM_CHOICE_D0;
                } else {
                    currentEnumBizType = EnumStatisAgentTxn.HPOS_LA_CHOICE_D0;

                }
            }
        } else {
            //  t1
            if (bean.isNormal()) {
                if (d0Money <= 1000) {
                    currentEnumBizType = EnumStatisAgentTxn.HPOS_SM_PLAIN_T1;
                } else {
                    currentEnumBizType = EnumStatisAgentTxn.HPOS_LA_PLAIN_T1;
                }
                //普通类
            } else {
                if (d0Money <= 1000) {
                    currentEnumBizType = EnumStatisAgentTxn.HPOS_SM_CHOICE_T1;
                } else {
                    currentEnumBizType = EnumStatisAgentTxn.HPOS_LA_CHOICE_T1;

                }
            }
        }
        if (channelList != null) {
            // The loop does not break, so the last matching entry wins. If nothing matches,
            // currentChannel is null.
            currentChannel = null;
            for (int i = 0; i < channelList.size(); i++) {
                BeanChannel beanChannel = channelList.get(i);
                if (beanChannel.getChannelNoEnum() == currentEnumBizType) {
                    currentChannel = beanChannel;
                }
            }
        }
        // The rate is logged only when a channel is matched, so a null channel prints null rather
        // than failing.
        UtilLog.logE("currentEnumBizType===" + currentEnumBizType + "=====" + currentChannel + "===" + (currentChannel == null ? null : currentChannel.getRate()));

        // Once the list is loaded, a failed match shows the dialog on every call, including each
        // keystroke. The rate fields then keep their last values.
        if (currentChannel == null) {
            if (channelList != null) {
                getDefaultDialogBuilder(getActivity()).setContentText("通道获取失败,请联系客服").showDialog();
            }
        } else {
            // Limits and fees are copied so that later steps read them from the same matched
            // channel.
            rate = currentChannel.getRate();
            fee = currentChannel.getExtra();
            minDecimal = currentChannel.getSingleMinLimit();
            maxDecimal = currentChannel.getSingleMaxLimit();
            onFeeChange();
        }
    }

    private void onFeeChange() {
        BigDecimal profitRatio = new BigDecimal(AbstractApp.getMPosCurrentGrade().getProfitRatio());
        BigDecimal d0Money = new BigDecimal(TextUtils.isEmpty(tv_money.getText().toString()) ? "0.00" : tv_money.getText().toString());
        // Net amount here is floored to cents, for example 500 at rate 0.006 and fee 3 gives
        // 494.00. The label, however, shows only the rate.
        BigDecimal bigDecimal_result_user = d0Money.multiply(BigDecimal.ONE.subtract(rate)).subtract(fee).setScale(2, RoundingMode.DOWN);
        // movePointRight(2) turns a rate of 0.0055 into 0.55, which is displayed as "0.55%".
        tv_fee.setText(rate.movePointRight(2).toPlainString() + "%");

    }

    /**
     * Shows the net amount that onTextChange computes.
     */
    private TextView tv_acturally_money;

    private void onTextChange(CharSequence charSequence) {
        BigDecimal profitRatio = new BigDecimal(AbstractApp.getMPosCurrentGrade().getProfitRatio());
        // Empty input becomes 0.00. With a matched channel that has a fixed fee, the displayed net
        // amount is then negative.
        if (TextUtils.isEmpty(charSequence)) {
            charSequence = "0.00";
        }
        if (currentChannel == null) {
            // Without a channel, both labels keep their previous text.
            return;
        }
        BigDecimal money = new BigDecimal(charSequence.toString());
        // 扣除手续费后的实际到账金额
        money = money.subtract(money.multiply(currentChannel.getRate()).add(currentChannel.getExtra()).setScale(2, RoundingMode.UP));
        // The deduction is rounded up to cents before subtracting. For example, 123.45 at rate
        // 0.0055 plus 2 gives 2.678975, rounded to 2.68, so the label shows 120.77.
        tv_acturally_money.setText(money.toPlainString() + "元");
        // This sets the same percentage label as onFeeChange, so each keystroke refreshes it from
        // the current channel.
        tv_fee.setText(currentChannel.getRate().movePointRight(2).toPlainString() + "%");
    }


}
