/*
 * Lets the user key in a collection amount, shows the fee and the amount that will arrive, and
 * asks the server for a QR merchant before moving on to the QR code page. The
 * beanAggregateCollection field is bound to the "bean" extra. onStart fetches the channel list and
 * keeps the POS_GQR_SCAN entry in currentChannel, which both the fee display and the confirm
 * action depend on. The custom keyboard writes into tv_money, and its text watcher calls
 * onTextChange on each edit. The keyboard's confirm action sends the amount to the merchant query
 * and opens the QR page only for code 0003.
 */
package com.selvinex.app.main.activity.aggregate;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.view.ViewKeyBoard;
import com.selvinex.app.main.bean.BeanAggregateCollection;
import com.selvinex.app.main.bean.BeanChannel;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 输入收款金额
 */
@Route(path = "/tq/act/ActAggregateCollectionInput")
public class ActAggregateCollectionInput extends AbstractAct {
    private TextView tv_money;
    private SimpleDraweeView sdv_money_delete;
    private TextView tv_fee;
    private TextView tv_merchant_name;
    private View rl_icome;
    private ViewKeyBoard v_keyboard;
    private CardView card_link;
    private SimpleDraweeView sdv_link_icon;
    private TextView tv_card_link;
    private TextView tv_tips;

    /**
     * Null until the channel list arrives. While it is null, onTextChange shows nothing and
     * confirming only shows an error dialog.
     */
    private BeanChannel currentChannel;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_aggregate_collection_input));
    }

    @Autowired(name = "bean")
    BeanAggregateCollection beanAggregateCollection;


    private TextView tv_acturally_money;// 实际到账金额

    @Override
    protected void onStart() {
        super.onStart();
        // Fetched again on every onStart, so coming back to this page refreshes the channel. If
        // several entries are POS_GQR_SCAN, the last one in the list is kept.
        MethodStaticHttpLuXi.yifuYipayPaymentChannelListPostApp(getActivity(), response -> {
            List<BeanChannel> listData = response.getRespData();
            for (int i = 0; i < listData.size(); i++) {
                BeanChannel beanChannel = listData.get(i);
                if (beanChannel.getChannelNoEnum() == EnumStatisAgentTxn.POS_GQR_SCAN) {
                    currentChannel = beanChannel;
                }
            }
            // Edits made before the channel was known were skipped, so the fee is computed here
            // for whatever amount is already shown.
            onTextChange(tv_money.getText().toString());
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void findView() {
        tv_money = (TextView) findViewById(R.id.tv_money);
        sdv_money_delete = (SimpleDraweeView) findViewById(R.id.sdv_money_delete);
        tv_fee = (TextView) findViewById(R.id.tv_fee);
        tv_merchant_name = (TextView) findViewById(R.id.tv_merchant_name);
        rl_icome = findViewById(R.id.rl_icome);
        v_keyboard = (ViewKeyBoard) findViewById(R.id.v_keyboard);
        card_link = (CardView) findViewById(R.id.card_link);
        sdv_link_icon = (SimpleDraweeView) findViewById(R.id.sdv_link_icon);
        tv_card_link = (TextView) findViewById(R.id.tv_card_link);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_acturally_money = (TextView) findViewById(R.id.tv_acturally_money);

    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "微信支付宝收款");

        // Digit keys append to tv_money and the delete key removes from it, both through
        // ViewKeyBoard's static helpers.
        v_keyboard.setNumberView(tv_money, (num) -> ViewKeyBoard.appendNumByKeyboard(tv_money, num), () -> ViewKeyBoard.delMoney(tv_money));

        // The confirm action checks the channel first, then a non-empty amount, and shows a dialog
        // instead of querying when either is missing.
        v_keyboard.setRunnable(() -> {
            if (currentChannel == null) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("获取通道信息失败，请稍后再试").showDialog();
                return;
            }
            String money = tv_money.getText().toString();
            if (TextUtils.isEmpty(money)) {
                FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请输入正确的交易金额").showDialog();
                return;
            }
            // The amount is stored on the bound bean, and the query then sends that same value.
            beanAggregateCollection.setMoney(money);

            MethodStaticHttpLuXi.yifuYipayPaymentQueryGqrMerchantPostApp(getActivity(), beanAggregateCollection.getMoney(), (myCallBackResponse -> {

                String respCode = myCallBackResponse.getRespCode();
                // Codes 0000, 0001 and 0002 only show the server message. 0003 is the one code
                // that goes on, and any other code does nothing.
                switch (respCode) {
                    case "0000":
                    case "0001":
                    case "0002":
                        getDefaultDialogBuilder(getActivity()).setContentText(myCallBackResponse.getMesg()).showDialog();
                        break;
                    case "0003":
                        // This local hides the field, so the bean from the response gets the
                        // amount and the user's name and is passed to the QR page. The bound bean
                        // is not used here.
                        BeanAggregateCollection beanAggregateCollection = myCallBackResponse.getRespData();

                        beanAggregateCollection.setMoney(money);
                        beanAggregateCollection.setName(AbstractApp.getBeanUserInfo().getName());
                        ARouter.getInstance().build("/tq/act/ActAggregateCollectionQRCode").withObject("bean", beanAggregateCollection).navigation();
                        break;
                    default:
                        break;
                }
            }));
        });
        tv_merchant_name.setText(beanAggregateCollection.getMerchantName());
        // Each key is read with an empty default, so a key with nothing configured behaves as an
        // empty string below.
        BeanOemInfo banner_img = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_IMAGE_URL.getStr(), "");
        BeanOemInfo banner_text = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_TITLE.getStr(), "");
        BeanOemInfo banner_url = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_BANNER_LINK.getStr(), "");
        // The banner card shows only when a title is configured. The image is then used without
        // its own check, and a tap does nothing without a link.
        if (!TextUtils.isEmpty(banner_text.getPv())) {
            card_link.setVisibility(View.VISIBLE);
            sdv_link_icon.setImageURI(banner_img.getPv());
            tv_card_link.setText(banner_text.getPv());
            card_link.setOnClickListener((view) -> {
                if (!TextUtils.isEmpty(banner_url.getPv())) {
                    ARouter.getInstance().build(Uri.parse(banner_url.getPv())).navigation();
                }
            });
        } else {
            card_link.setVisibility(View.GONE);
        }


        // With no tip text configured, the tip view is hidden rather than left empty.
        BeanOemInfo payTips = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.PAY_TIPS.getStr(), "");
        if (!TextUtils.isEmpty(payTips.getPv())) {
            tv_tips.setText(payTips.getPv());
        } else {
            tv_tips.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Both views send their clicks to onClicked.
        UtilView.viewOnClick(this, sdv_money_delete, rl_icome);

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
        if (v.getId() == sdv_money_delete.getId()) {
            ViewKeyBoard.delAllMoney(tv_money);
        } else if (v.getId() == rl_icome.getId()) {
            // Opens the page whose path posIndexHtml builds from the isMpos flag.
            ARouter.getInstance().build(MethodStatic.posIndexHtml(AbstractApp.isMpos())).navigation();
        }
    }

    /**
     * Empty text counts as 0.00. The fee is amount × rate plus the fixed extra, rounded up to two
     * places, and the arrival amount is the amount minus the fee. For example, amount 100 with
     * rate 0.006 and extra 2 gives 0.6 + 2 = 2.60, so the page shows 97.40元, and the fee label
     * shows 0.6%.
     */
    private void onTextChange(CharSequence s) {
        BigDecimal profitRatio = new BigDecimal(AbstractApp.getMPosCurrentGrade().getProfitRatio());
        CharSequence text = "0.00";
        if (!TextUtils.isEmpty(s)) {
            text = s;
        }
        // Returns before any parsing while the channel is unknown. The onStart callback calls this
        // again once the channel is set.
        if (currentChannel == null) {
            return;
        }

        // new BigDecimal throws NumberFormatException for text that is not a decimal number.
        BigDecimal totalMoney = new BigDecimal(text.toString());
        BigDecimal fee = totalMoney.multiply(currentChannel.getRate()).add(currentChannel.getExtra()).setScale(2, BigDecimal.ROUND_UP);
        totalMoney = totalMoney.subtract(fee);
        tv_acturally_money.setText(totalMoney.toPlainString() + "元");
        tv_fee.setText(currentChannel.getRate().movePointRight(2).toPlainString() + "%");

    }
}
