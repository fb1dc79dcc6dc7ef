/*
 * Lets the user withdraw their balance to a bound bank card. onStart chains three requests, each
 * inside the previous callback: the bound card list, then the withdrawable balance, then the
 * channel list. These fill currentBankCard, withdrawMoney and withdrawChannel, which onTextChange
 * reads to show the net amount whenever tv_money changes. The keyboard's submit runnable checks
 * the inputs, then asks the server whether a withdrawal password exists before prompting for it
 * and sending the withdrawal. Picking a card goes through a card list screen opened with request
 * code 10000, which returns the card as JSON to onActivityResult.
 */
package com.selvinex.app.main.activity.withdraw;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.view.ViewKeyBoard;
import com.selvinex.app.main.bean.BeanBankCardInfo;
import com.selvinex.app.main.bean.BeanChannel;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilJSON;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Registered with ARouter under this path so other screens open it by path rather than by class.
 */
@Route(path = "/tq/act/ActWithdrawalMain")
public class ActWithdrawalMain extends AbstractAct {

    private TextView tv_fee;
    private TextView tv_money;
    private ViewKeyBoard v_keyboard;
    private RelativeLayout rl_card_no;
    private SimpleDraweeView sdv_money_delete;
    private TextView tv_card_no;
    private SimpleDraweeView sdv_select;
    private TextView tv_user_income;
    private TextView tv_acturally_money;
    private TextView tv_withdraw_all;

    private TextView tv_right;

    private TextView tv_agreement;

    /**
     * Starts true, so the checkbox is drawn checked and submitting is allowed until the user taps
     * sdv_select.
     */
    private boolean isAgreementCheck = true;
    /**
     * Set either from the first bound card in onStart or from the card returned to
     * onActivityResult; its card number is sent with the withdrawal.
     */
    private BeanBankCardInfo currentBankCard;
    /**
     * The first channel whose enum is WITHDRAW; it stays null until the channel list returns, and
     * while null, submit shows an error and onTextChange shows 0.00.
     */
    private BeanChannel withdrawChannel;
    /**
     * The server balance kept as a string; it caps the entered amount and is what "withdraw all"
     * enters. It starts at "0.00" so the BigDecimal check still parses before the balance loads,
     * and any positive amount is then rejected.
     */
    private String withdrawMoney = "0.00";

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_withdrawal_main));
    }

    @Override
    public void findView() {
        tv_fee = (TextView) findViewById(R.id.tv_fee);
        tv_money = (TextView) findViewById(R.id.tv_money);
        v_keyboard = (ViewKeyBoard) findViewById(R.id.v_keyboard);
        rl_card_no = (RelativeLayout) findViewById(R.id.rl_card_no);
        sdv_money_delete = (SimpleDraweeView) findViewById(R.id.sdv_money_delete);
        tv_card_no = (TextView) findViewById(R.id.tv_card_no);
        sdv_select = (SimpleDraweeView) findViewById(R.id.sdv_select);
        tv_user_income = (TextView) findViewById(R.id.tv_user_income);
        tv_acturally_money = (TextView) findViewById(R.id.tv_acturally_money);
        tv_withdraw_all = (TextView) findViewById(R.id.tv_withdraw_all);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);

    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "余额提现");

        // Kept in a field so onClicked can match its id; tapping it opens the withdrawal record
        // list.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "提现记录", 0);

        // Draws the checkbox image for the initial isAgreementCheck value.
        onSelectChange();

    }

    @Override
    public void initListener() {
        // Routes taps on these six views to onClicked.
        UtilView.viewOnClick(this, rl_card_no, sdv_money_delete, sdv_select, tv_withdraw_all, tv_right, tv_agreement);

        // Digits, deletes and "withdraw all" all end up changing tv_money, so each of them
        // recomputes the net amount here.
        tv_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onTextChange(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Key presses edit tv_money directly through the ViewKeyBoard helpers rather than through
        // a separate buffer.
        v_keyboard.setNumberView(tv_money, (String value) -> {
            ViewKeyBoard.appendNumByKeyboard(tv_money, value);
        }, () -> {
            ViewKeyBoard.delMoney(tv_money);
        });
        v_keyboard.getTv_submit().setText("提现");
        // The checks run in order and the first one that fails shows a dialog and stops: channel,
        // agreement, empty amount, then balance.
        v_keyboard.setRunnable(() -> {

            if (withdrawChannel == null) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取通道信息失败，请稍后再试").showDialog();
                return;
            }
            if (!isAgreementCheck) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请同意颐付支付提现协议").showDialog();
                return;
            }
            String money = tv_money.getText().toString();
            if (TextUtils.isEmpty(money)) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请输入正确的提现金额").showDialog();
                return;
            }

            // Compares as BigDecimal, so "100" and "100.00" are equal and pass, while 150.5
            // against a balance of 100.00 is rejected.
            if (new BigDecimal(money).compareTo(new BigDecimal(withdrawMoney)) > 0) {
                getDefaultDialogBuilder(getActivity()).setContentText("余额不足,请检查输入金额是否错误").showDialog();
                return;
            }

            // Only a response value of "1" leads to the password prompt; any other value shows the
            // server message, whose confirm button opens the password-setting screen.
            MethodStaticHttpZhangHH.yifuYipayUserPassAlterInitIsApp(getActivity(), AbstractApp.getBeanUserInfo().getUid(), beanYipayServerResponse -> {
                if (TextUtils.equals(beanYipayServerResponse.getRespData(), "1")) {
                    // The prompt shows the amount, and the entered password is sent with that
                    // amount and the current card number; confirming the result message leaves the
                    // screen through onBackPressed.
                    MethodStatic.showPwdInputDialog(getActivity(), v_keyboard, "提现金额", "请输入提现密码", money, false,
                            (pass) -> MethodStaticHttpLuXi.yifuYipayPaymentWithdrawApp(getActivity(), money, currentBankCard.getCardNo(), pass
                                    , beanYipayServerResponse1 -> getDefaultDialogBuilder(getActivity()).setContentText(beanYipayServerResponse1.getMesg())
                                            .setDialogListener(new UtilDialog.DialogListener() {
                                                @Override
                                                public void onRightButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_right, TextView tv_left, View dialog_view) {
                                                    super.onRightButtonClick(dialog, tv_title, tv_right, tv_left, dialog_view);
                                                    onBackPressed();
                                                }
                                            }).showDialog()));
                } else {
                    getDefaultDialogBuilder(getActivity()).setContentText(beanYipayServerResponse.getMesg()).setRightText("确定").setLeftText("取消")
                            .setDialogListener(new UtilDialog.DialogListener() {
                                @Override
                                public void onRightButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_right, TextView tv_left, View dialog_view) {
                                    super.onRightButtonClick(dialog, tv_title, tv_right, tv_left, dialog_view);
                                    // Opens the password-setting screen with flag bean set to
                                    // false and bean2 as its title text.
                                    ARouter.getInstance().build("/tq/act/ActForgetPasswordAfterLogin").withBoolean("bean", false).withString("bean2", "设置提现密码").navigation();
                                }
                            }).showDialog();
                }
            });

        });
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == rl_card_no.getId()) {
            skipToCollectionCardList();
        } else if (view.getId() == sdv_money_delete.getId()) {
            // Clears the whole amount, which resets the net amount through the text watcher.
            ViewKeyBoard.delAllMoney(tv_money);
        } else if (view.getId() == sdv_select.getId()) {
            // Flips the agreement flag and redraws the checkbox so the image matches the flag the
            // submit check reads.
            isAgreementCheck = !isAgreementCheck;
            onSelectChange();
        } else if (view.getId() == tv_withdraw_all.getId()) {
            // Feeds the full balance through the keyboard, so it takes the same path as typed
            // input.
            v_keyboard.inputStr(withdrawMoney);
        } else if (view.getId() == tv_right.getId()) {
            ARouter.getInstance().build("/tq/act/ActWithdrawalRecordList").navigation();
        } else if (view.getId() == tv_agreement.getId()) {
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-2")).navigation();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onStart() {
        // Runs on every onStart, including the return from the card list, so a card bound there is
        // picked up.
        super.onStart();

        MethodStaticHttpZhangHH.yifuYipayUserCardWrListGetApp(getActivity(), yifuYipayServerBasicResponse -> {
            List<BeanBankCardInfo> list = yifuYipayServerBasicResponse.getRespData();

            // With no bound card, confirm opens the card list and cancel finishes the screen.
            if (list == null || list.size() == 0) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("您尚未绑定提现银行卡，点击确定进入绑定页面")
                        .setRightText("确定").setLeftText("取消").setDialogListener(new UtilDialog.DialogListener() {
                    @Override
                    public void onRightButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_right, TextView tv_left, View dialog_view) {
                        super.onRightButtonClick(dialog, tv_title, tv_right, tv_left, dialog_view);
                        skipToCollectionCardList();
                    }

                    @Override
                    public void onLeftButtonClick(FrameworkDialog dialog, TextView tv_title, TextView tv_right, TextView tv_left, View dialog_view) {
                        super.onLeftButtonClick(dialog, tv_title, tv_right, tv_left, dialog_view);
                        finish();
                    }
                }).showDialog();
                return;
            }

            // A card already set, by an earlier load or by onActivityResult, is kept. The balance
            // and channel requests below are skipped only once the channel is known.
            if (currentBankCard != null && withdrawChannel != null)
                return;

            // Defaults to the first bound card only when none was chosen before.
            if (currentBankCard == null)
                currentBankCard = list.get(0);

            // Shows the bank name and the last four digits of the card number; a number ending in
            // 6789 shows 6789 in the brackets.
            tv_card_no.setText(currentBankCard.getBankName() + "(尾号" + currentBankCard.getCardNo().substring(currentBankCard.getCardNo().length() - 4) + ")");

            // Nested so the balance is fetched only after a card is set.
            MethodStaticHttpZhangHH.yifuYipayAcctBalsGetBalWithdrawnApp(getActivity(), AbstractApp.getBeanUserInfo().getUid(), beanYipayServerResponse -> {

                withdrawMoney = beanYipayServerResponse.getRespData();
                tv_acturally_money.setText(withdrawMoney + "元");

                // Once a channel is found, the fee label shows its rate as a percent plus the
                // extra fee; a rate of 0.006 and an extra of 2.00 show "0.6%+2".
                MethodStaticHttpLuXi.yifuYipayPaymentChannelListPostApp(getActivity(), beanYipayServerResponse1 -> {

                    List<BeanChannel> list1 = beanYipayServerResponse1.getRespData();
                    // Stops at the first WITHDRAW channel; later ones are ignored.
                    for (int i = 0; i < list1.size(); i++) {
                        BeanChannel channel = list1.get(i);
                        if (channel.getChannelNoEnum() == EnumStatisAgentTxn.WITHDRAW) {
                            withdrawChannel = channel;
                            break;
                        }
                    }
                    // A missing withdraw channel is reported here, once the list has returned
                    if (withdrawChannel != null)
                        tv_fee.setText(withdrawChannel.getRate().movePointRight(2).toPlainString() + "%+" + withdrawChannel.getExtra().stripTrailingZeros().toPlainString());
                    else
                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取通道信息失败，请稍后再试").showDialog();
                    // Recomputes the net amount now that the card and channel are known, since an
                    // amount may already have been typed.
                    onTextChange(tv_money.getText().toString());
                });

            });
        });

    }

    @Override
    public void onActivityResult(int requestCode, String data) {
        super.onActivityResult(requestCode, data);
        // 10000 matches the request code used in skipToCollectionCardList.
        if (requestCode == 10000) {
            UtilLog.logE("onActivityResult", data);
            // Replaces the current card with the returned one; onStart keeps a card that is
            // already set, so this choice persists.
            currentBankCard = UtilJSON.parseObject(data, BeanBankCardInfo.class);
            tv_card_no.setText(currentBankCard.getBankName() + "(尾号" + currentBankCard.getCardNo().substring(currentBankCard.getCardNo().length() - 4) + ")");
        }
    }


    final void skipToCollectionCardList() {
        // Opens the card list with bean set to true; the chosen card comes back to
        // onActivityResult under request code 10000.
        ARouter.getInstance().build("/tq/act/ActCardManagerWithdrawCardList").withBoolean("bean", true).navigation(this, 10000);
    }


    /**
     * Net amount = amount × (1 − rate) − extra, truncated to two decimals; with rate 0.006 and
     * extra 2, an amount of 100 gives 99.4 − 2 = 97.40. Without a card or a channel it shows 0.00.
     */
    private void onTextChange(String str) {
        if (currentBankCard == null) {
            tv_user_income.setText("0.00元");
            return;
        }
        if (withdrawChannel == null) {
            tv_user_income.setText("0.00元");
            return;
        }
        // An empty field counts as 0.00, which yields a non-positive result and so 0.00.
        BigDecimal moneyDecimal = new BigDecimal(TextUtils.isEmpty(str) ? "0.00" : str);

        BigDecimal serviceMoney = moneyDecimal.multiply(BigDecimal.ONE.subtract(withdrawChannel.getRate())).subtract(withdrawChannel.getExtra().stripTrailingZeros());

        // A zero or negative result shows 0.00; otherwise DOWN truncates, so 97.4567 shows 97.45.
        if (serviceMoney.compareTo(BigDecimal.ZERO) > 0)
            tv_user_income.setText(serviceMoney.setScale(2, RoundingMode.DOWN).toPlainString() + "元");
        else
            tv_user_income.setText("0.00元");
    }

    private void onSelectChange() {
        sdv_select.setActualImageResource(isAgreementCheck ? R.mipmap.icon_check_on : R.mipmap.icon_check_off);
    }
}
