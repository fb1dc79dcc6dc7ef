/*
 * Card-swipe payment screen: the user picks the standard or the plain service, types an amount on
 * the custom keyboard, sees the channel rate and the net amount, and confirms to start a POS
 * trade. The mode comes from the injected bean (D0 or T1, normal or not), which onTypeSelect maps
 * to a biz type and then to the matching channel in the server list. The channel list and the last
 * trade load asynchronously, so onTypeSelect and onFeeChange are re-run from their callbacks and
 * from amount edits. Confirming fetches the terminal PASM from the pay SDK, applies for the trade
 * and hands the result to the verify screen. Each onStart also checks that a receiving card and a
 * credit card are bound.
 */
package com.selvinex.app.main.activity.transaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.listener.IExcuteListener;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.core.view.ViewKeyBoard;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.bean.BeanChannel;
import com.selvinex.app.main.bean.BeanMPosLastTrade;
import com.selvinex.app.main.bean.act.BeanActTransaction;
import com.selvinex.app.main.bean.act.BeanActTransactionVerify;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewAutoCard;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yjpal.sdk.excute.SdkCardQuery;
import com.yjpal.sdk.excute.SdkGetPasm;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyCardQuery;
import com.yjpal.sdk.excute.respose.KeyDevice;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActTransaction")
public class ActTransaction extends AbstractAct {

    @Override
    protected void onStart() {
        // Runs on every start, so coming back from the binding screens repeats the check.
        super.onStart();
        // The uid is captured before the async query so the callback can tell whether the
        // logged-in user changed in the meantime; the card sync runs only if it did not.
        String uid = AbstractApp.getBeanUserInfo().getUid();
        UtilPaySDK
                .getInstance()
                .net(SdkCardQuery.class)
                .excute(getActivity(), new IExcuteListener<KeyCardQuery>() {
                    @Override
                    public void onNext(TAG tag, KeyCardQuery data) {
                        if (TextUtils.equals(uid, AbstractApp.getBeanUserInfo().getUid())) {
                            MethodStaticHttpZhangHH.yifuYipayUserCardDrInfoSyncApp(getActivity(), data.cardNo(), null);
                        }
                        // Runs after every successful query; when the credit card list comes back
                        // null or empty, a dialog that back cannot dismiss offers binding (right)
                        // or closing the screen (left).
                        MethodStatic.creditCardCheckInternal(
                                getActivity(),
                                beanBasicHttpResponse -> {
                                    List<BeanBankCardInfo> list = beanBasicHttpResponse.getRespData();
                                    if (list == null || list.size() == 0) {
                                        getDefaultDialogBuilder(getActivity())
                                                .setContentText("您尚未绑定信用卡,请进行信用卡绑定")
                                                .setRightText("确定")
                                                .setLeftText("取消")
                                                .setDialogListener(new UtilDialog.DialogListener() {
                                                    @Override
                                                    public void onRightButtonClick(FrameworkDialog dialog, TextView title, TextView content, TextView leftButton, View rightButton) {
                                                        super.onRightButtonClick(dialog, title, content, leftButton, rightButton);
                                                        // Binding opens the credit card certification list
                                                        // while this screen stays open beneath it.
                                                        ARouter.getInstance().build("/tq/act/ActCreditCardSeniorCertificationList").navigation();
                                                    }

                                                    @Override
                                                    public void onLeftButtonClick(FrameworkDialog dialog, TextView title, TextView content, TextView leftButton, View rightButton) {
                                                        super.onLeftButtonClick(dialog, title, content, leftButton, rightButton);
                                                        finish();
                                                    }
                                                })
                                                .setCanBack(false)
                                                .showDialog();
                                    }
                                }
                        );

                    }

                    @Override
                    public void onError(TAG tag, String errCode, String errMsg) {
                        // A failed card query is treated as no receiving card bound; the SDK
                        // message is embedded in the text, and cancelling leaves through back
                        // navigation.
                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                                .setCanBack(false)
                                .setContentText("[S:" + errMsg + " CTM:99]您尚未绑定银行卡，请进行收款银行卡绑定")
                                .setRightText("确定")
                                .setLeftText("取消")
                                .setDialogListener(new UtilDialog.DialogListener() {
                                    @Override
                                    public void onLeftButtonClick(FrameworkDialog dialog, TextView title, TextView content, TextView leftButton, View rightButton) {
                                        super.onLeftButtonClick(dialog, title, content, leftButton, rightButton);
                                        onBackPressed();
                                    }

                                    @Override
                                    public void onRightButtonClick(FrameworkDialog dialog, TextView title, TextView content, TextView leftButton, View rightButton) {
                                        super.onRightButtonClick(dialog, title, content, leftButton, rightButton);
                                        ARouter.getInstance().build("/tq/act/ActCardManagerCollectionCardList").navigation();
                                    }
                                })
                                .showDialog();
                    }
                });

    }

    /**
     * Filled from the "bean" intent extra by the autowired injector; it must be set before
     * initView and onTypeSelect, which read isD0 and isNormal without a null check.
     */
    BeanActTransaction bean;

    private ViewRoundedButton vrb_standard;
    private ViewRoundedButton vrb_normal;
    private TextView tv_money;
    private View sdv_money_delete;
    private TextView tv_fee;
    private TextView tv_tips;
    private TextView tv_right;
    /**
     * Rate as a fraction of the amount, copied from the current channel; the label multiplies it
     * by 100, so 0.006 shows as 0.6%.
     */
    private BigDecimal rate;
    private View rl_icome;
    private AutoLinearLayout layout_acturally_money;
    private AutoRelativeLayout layout_fee;
    private TextView tv_acturally_money;
    /**
     * Fixed charge copied from the channel's extra, subtracted only when the last trade's extra is
     * 3.
     */
    private BigDecimal fee;
    private BigDecimal maxDecimal;
    private BigDecimal minDecimal;
    private ViewKeyBoard v_keyboard;
    private CardView card_link;
    private SimpleDraweeView sdv_link_icon;
    private TextView tv_card_link;
    /**
     * Null until the channel request returns; onTypeSelect uses that null to skip both the
     * matching and the failure dialog.
     */
    private List<BeanChannel> channelList;
    private BeanChannel currentChannel;
    /**
     * Null until loaded; while it is null, onFeeChange hides the fee and net rows.
     */
    private BeanMPosLastTrade beanMPosLastTrade;
    private ViewAutoCard layout_standard;
    private AutoLinearLayout layout_standard_common;
    /**
     * Biz type for the selected mode; its type code goes into the trade request and its name into
     * the verify rows.
     */
    EnumStatisAgentTxn currentEnumBizType;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // The screen is built only when the real-name check passes; otherwise it closes without
        // any layout.
        if (MethodStatic.readNameVerify(getActivity(), true, true)) {
            init(new BeanPageFrameConfig(R.layout.act_transaction));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        UtilLog.logE("initData");
        // The two requests run in parallel and may return in either order, so each callback
        // re-renders what it can: the channel list reruns the full type selection, while the last
        // trade only refreshes the fees once a channel is matched.
        MethodStaticHttpLuXi.yifuYipayPaymentChannelListPostApp(getActivity(), beanBasicHttpResponse -> {
            channelList = beanBasicHttpResponse.getRespData();
            onTypeSelect();
        });
        MethodStaticHttpLuXi.yifuYipayPaymentMposLastTradeApp(getActivity(), beanBasicHttpResponse -> {
            beanMPosLastTrade = beanBasicHttpResponse.getRespData();
            if (currentChannel != null) {
                onFeeChange();
            }
        });
    }

    @Override
    public void findView() {
        UtilLog.logE("findView");
        vrb_standard = findViewById(R.id.vrb_standard);
        vrb_normal = findViewById(R.id.vrb_normal);
        tv_money = findViewById(R.id.tv_money);
        sdv_money_delete = findViewById(R.id.sdv_money_delete);
        tv_fee = findViewById(R.id.tv_fee);
        v_keyboard = findViewById(R.id.v_keyboard);
        rl_icome = findViewById(R.id.rl_icome);
        card_link = findViewById(R.id.card_link);
        sdv_link_icon = findViewById(R.id.sdv_link_icon);
        tv_card_link = findViewById(R.id.tv_card_link);
        tv_tips = findViewById(R.id.tv_tips);
        layout_standard = findViewById(R.id.layout_standard);
        layout_standard_common = findViewById(R.id.layout_standard_common);
        layout_fee = findViewById(R.id.layout_fee);
        layout_acturally_money = findViewById(R.id.layout_acturally_money);
        tv_acturally_money = findViewById(R.id.tv_acturally_money);
    }

    @Override
    public void initView() {
        UtilLog.logE("initView");
        MethodStatic.initTitleAndBack(getActivity(), util_init, bean.isD0() ? "D0刷卡收款" : "T1刷卡收款");
        // The right title text is the help entry that onClicked handles.
        tv_right = (TextView) util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "帮助", 0);
        // Called here before the channel list arrives, it only sets the biz type, hides the fee
        // rows and highlights the selected button.
        onTypeSelect();
        // Both button labels use the D0 enum entries' name and value, in T1 mode as well.
        vrb_standard.setText(new UtilSpan()
                .append(EnumStatisAgentTxn.POS_CHOICE_D0.name).setFontSize(48).setForegroundColor(getResources().getColor(R.color.text_color_5))
                .append("\n")
                .append(EnumStatisAgentTxn.POS_CHOICE_D0.value).setFontSize(36).setForegroundColor(getResources().getColor(R.color.text_color_4))
                .create()
        );
        vrb_normal.setText(new UtilSpan()
                .append(EnumStatisAgentTxn.POS_PLAIN_D0.name).setFontSize(48).setForegroundColor(getResources().getColor(R.color.text_color_5))
                .append("\n")
                .append(EnumStatisAgentTxn.POS_PLAIN_D0.value).setFontSize(36).setForegroundColor(getResources().getColor(R.color.text_color_4))
                .create()
        );
        BeanOemInfo mBeanPayBannerImageUrl = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_IMAGE_URL.getStr(), "");
        BeanOemInfo mBeanPayBannerTitle = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_TITLE.getStr(), "");
        BeanOemInfo mBeanPayBannerLink = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_LINK.getStr(), "");
        // The banner shows only when a title is configured. Image and link come from their own
        // keys; the image is not checked for being empty, and a tap does nothing without a link.
        if(TextUtils.isEmpty(mBeanPayBannerTitle.getPv())) {
            card_link.setVisibility(View.GONE);
        } else {
            card_link.setVisibility(View.VISIBLE);
            sdv_link_icon.setImageURI(mBeanPayBannerImageUrl.getPv());
            tv_card_link.setText(mBeanPayBannerTitle.getPv());
            card_link.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(mBeanPayBannerLink.getPv())) {
                    ARouter.getInstance().build(Uri.parse(mBeanPayBannerLink.getPv())).navigation();
                }
            });
        }
        BeanOemInfo mBeanPayTips = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_TIPS.getStr(), "");
        if (!TextUtils.isEmpty(mBeanPayTips.getPv())) {
            tv_tips.setText(mBeanPayTips.getPv());
        } else {
            tv_tips.setVisibility(View.GONE);
        }
        // Read with "1" as its second argument; a value of "1" shows only layout_standard, and any
        // other value shows the common layout instead.
        BeanOemInfo mBeanHideNormalChannel = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.HIDE_NORMAL_CHANNEL.getStr(), "1");
        UtilLog.logE("hideNormalChannel===" +mBeanHideNormalChannel+"==="+  mBeanHideNormalChannel.toString());
        if (TextUtils.equals(mBeanHideNormalChannel.getPv(), "1")) {
            layout_standard.setVisibility(View.VISIBLE);
            layout_standard_common.setVisibility(View.GONE);
        }else{
            layout_standard.setVisibility(View.GONE);
            layout_standard_common.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        UtilLog.logE("initListener");
        // One click handler, onClicked, tells these five views apart by view id.
        UtilView.viewOnClick(this, vrb_standard, vrb_normal, sdv_money_delete, tv_right, rl_icome);
        // The keyboard edits tv_money directly: digit keys append to it, one callback deletes and
        // the other clears the whole amount.
        v_keyboard.setNumberView(tv_money,
                key -> ViewKeyBoard.appendNumByKeyboard(tv_money, key),
                () -> ViewKeyBoard.delMoney(tv_money),
                () -> ViewKeyBoard.delAllMoney(tv_money));
        // Confirm action; it goes on only after the pay SDK reports location info, then reads the
        // amount as shown at that moment.
        v_keyboard.setRunnable(() -> {
            UtilPaySDK.getInstance().hasLocationInfo(getActivity(), () -> {
                final String s = tv_money.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity())
                            .setContentText("请输入收款金额")
                            .showDialog();
                    return;
                }
                // The trade apply request needs the terminal PASM from the SDK, so it is sent only
                // inside the success callback of this query.
                UtilPaySDK
                        .getInstance()
                        .net(SdkGetPasm.class)
                        .excute(getActivity(), new IExcuteListener<KeyDevice>() {
                            @Override
                            public void onNext(TAG tag, KeyDevice data) {
                                // Every call to onTypeSelect assigns currentEnumBizType, so it is
                                // non-null here once initView has run; the amount is sent as the
                                // raw entered string.
                                MethodStaticHttpLuXi.yifuYipayPaymentTradeApplyAppPos(getActivity(), currentEnumBizType.type, s, data.getTermianlPasm(), beanBasicHttpResponse -> {
                                    BeanActTransactionVerify beanActTransactionVerify = beanBasicHttpResponse.getRespData();
                                    // The response is enriched with the biz type and the entered
                                    // amount, plus three display rows (order number, transaction
                                    // type, service type) for the verify screen.
                                    beanActTransactionVerify.setChannelNo(currentEnumBizType);
                                    beanActTransactionVerify.setMoney(s);
                                    List<BeanCommon> l = new ArrayList<>();
                                    l.add(BeanCommon.builder()
                                            .name("订单号")
                                            .subName(beanActTransactionVerify.getOrderCode())
                                            .build());
                                    l.add(BeanCommon.builder()
                                            .name("交易类型")
                                            .subName(bean.isD0() ? "D0刷卡收款" : "T1刷卡收款")
                                            .build());
                                    l.add(BeanCommon.builder()
                                            .name("服务类型")
                                            .subName(currentEnumBizType.name)
                                            .build());
                                    beanActTransactionVerify.setList(l);
                                    UtilLog.logE("BeanActTransactionVerify", beanActTransactionVerify);
                                    // The enriched response is passed as a Serializable extra
                                    // under the key "bean".
                                    ARouter.getInstance()
                                            .build("/tq/act/ActTransactionVerify")
                                            .withSerializable("bean", beanActTransactionVerify)
                                            .navigation();
                                });
                            }
                        });
            });
        });
        tv_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every amount change recomputes the fee and net amount for the current channel
                // once one has been found.
                if (currentChannel != null) {
                    onFeeChange();
                }
            }
        });
    }


    @Override
    public void onClicked(View v) {
        // The standard button clears the normal flag and the normal button sets it; the choice is
        // stored in bean, and onTypeSelect then derives the type, channel and fees again.
        if (v.getId() == vrb_standard.getId()) {
            bean.setNormal(false);
            onTypeSelect();
        } else if (v.getId() == vrb_normal.getId()) {
            bean.setNormal(true);
            onTypeSelect();
        } else if (v.getId() == sdv_money_delete.getId()) {
            ViewKeyBoard.delAllMoney(tv_money);
        } else if (v.getId() == tv_right.getId()) {
            ARouter.getInstance()
                    .build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-9"))
                    .navigation();
        } else if (v.getId() == rl_icome.getId()) {
            ARouter.getInstance()
                    .build(MethodStatic.posIndexHtml(AbstractApp.isMpos()))
                    .navigation();
        }
    }

    /**
     * Maps the two flags to one of four biz types, matches the channel again, refreshes rate, fee
     * and limits, and highlights the chosen button. The four branches cover every combination of
     * isD0 and isNormal, so currentEnumBizType is always assigned; for example D0 with normal
     * false gives POS_CHOICE_D0.
     */
    private void onTypeSelect() {
        if (bean.isD0() && bean.isNormal()) {
            currentEnumBizType = EnumStatisAgentTxn.POS_PLAIN_D0;
        } else if (bean.isD0() && !bean.isNormal()) {
            currentEnumBizType = EnumStatisAgentTxn.POS_CHOICE_D0;
        } else if (!bean.isD0() && bean.isNormal()) {
            currentEnumBizType = EnumStatisAgentTxn.POS_PLAIN_T1;
        } else if (!bean.isD0() && !bean.isNormal()) {
            currentEnumBizType = EnumStatisAgentTxn.POS_CHOICE_T1;
        }
        // If several channels share the type, the last one in the list wins. A type with no match
        // leaves currentChannel empty.
        if (channelList != null) {
            // Reset first so that a channel from the previous type cannot linger when the new type
            // has no match.
            currentChannel = null;
            for (int i = 0; i < channelList.size(); i++) {
                BeanChannel beanChannel = channelList.get(i);
                if (beanChannel.getChannelNoEnum() == currentEnumBizType) {
                    currentChannel = beanChannel;
                }
            }
        }
        // The fee rows hide when no channel matches; the failure dialog appears only once the list
        // has actually loaded, so the early call from initView stays silent.
        if (currentChannel == null) {
            layout_fee.setVisibility(View.GONE);
            layout_acturally_money.setVisibility(View.GONE);
            if (channelList != null) {
                getDefaultDialogBuilder(getActivity())
                        .setContentText("通道获取失败,请联系客服")
                        .showDialog();
            }
        } else {
            // Copies the channel's values so that onFeeChange can use them without reading the
            // channel again.
            rate = currentChannel.getRate();
            fee = currentChannel.getExtra();
            minDecimal = currentChannel.getSingleMinLimit();
            maxDecimal = currentChannel.getSingleMaxLimit();
            onFeeChange();
        }

        // The selected option gets the primary border colour and the other gets the line colour.
        if (bean.isNormal()) {
            vrb_standard.setBorderColor(getResources().getColor(R.color.color_line));
            vrb_normal.setBorderColor(getResources().getColor(R.color.primaryColorOn));
        } else {
            vrb_standard.setBorderColor(getResources().getColor(R.color.primaryColorOn));
            vrb_normal.setBorderColor(getResources().getColor(R.color.color_line));
        }
    }


    /**
     * Recomputes the fee label and the net amount paid out for the amount in tv_money, using the
     * rate and fee copied from the current channel; every caller checks currentChannel first, so
     * both are set.
     */
    private void onFeeChange() {
        BigDecimal profit = new BigDecimal(AbstractApp.getMPosCurrentGrade().getProfitRatio());
        // An empty field counts as 0.00.
        BigDecimal acturally = new BigDecimal(TextUtils.isEmpty(tv_money.getText().toString()) ? "0.00" : tv_money.getText().toString());

        // Without last trade data the fee and net rows stay hidden, whatever the amount.
        if (beanMPosLastTrade == null) {
            layout_fee.setVisibility(View.GONE);
            layout_acturally_money.setVisibility(View.GONE);
        } else {
            layout_fee.setVisibility(View.VISIBLE);
            layout_acturally_money.setVisibility(View.VISIBLE);

            BigDecimal actuallyFee;
            // An extra of 3 on the last trade selects the formula with the fixed charge. With rate
            // 0.006 and fee 3, an amount of 1000 gives 1000 × 0.994 − 3 = 991.000, cut to 991.00;
            // the other branch gives 994.00.
            if (beanMPosLastTrade.getExtra() == 3d) {
                // RoundingMode.DOWN truncates toward zero, so 994.005 becomes 994.00 and never
                // rounds up.
                actuallyFee = acturally.multiply(BigDecimal.ONE.subtract(rate)).subtract(fee).setScale(2, RoundingMode.DOWN);
                // The "+3" in the label is fixed text and does not come from fee;
                // movePointRight(2) turns 0.006 into "0.6".
                tv_fee.setText(rate.movePointRight(2).toPlainString() + "% +3");
            } else {
                actuallyFee = acturally.multiply(BigDecimal.ONE.subtract(rate)).setScale(2, RoundingMode.DOWN);
                tv_fee.setText(rate.movePointRight(2).toPlainString() + "%");
            }
            // A net amount of zero or below shows as 0.00: 2.00 with rate 0.006 and fee 3 gives
            // 1.988 − 3 = −1.012, truncated to −1.01 and displayed as "0.00元".
            tv_acturally_money.setText(
                    (actuallyFee.compareTo(BigDecimal.ZERO) > 0 ? actuallyFee.toPlainString() : "0.00") + "元"
            );
        }
    }
}
