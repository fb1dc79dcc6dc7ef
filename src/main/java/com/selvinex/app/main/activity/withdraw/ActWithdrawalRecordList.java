/*
 * Shows a paged list of the user's withdrawal records, filtered by status. The refresh view drives
 * paging by calling onHttpStart with a page number, and that request appends its records to the
 * list shared with the adapter. The adapter fills one row per record and, on tap, builds a detail
 * bean and opens the order detail screen. The filter dialog sets status and forces a refresh, so
 * the next pages use the new filter.
 */
package com.selvinex.app.main.activity.withdraw;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanPaymentWithdrawRecord;
import com.selvinex.app.main.bean.act.BeanActOrderDetail;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangJL;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * This path is the one the withdrawal screen's right title navigates to.
 */
@Route(path = "/tq/act/ActWithdrawalRecordList")
public class ActWithdrawalRecordList extends AbstractAct {

    private ViewXRefreshView rv_refresh_list;
    private RecyclerView rv_list;
    private TextView tv_right;

    /**
     * The same instance is handed to both the adapter and the refresh view, so records appended in
     * onHttpStart are what the adapter shows.
     */
    private List<BeanPaymentWithdrawRecord> list = new ArrayList<>();
    /**
     * Sent with each page request; it starts equal to the value of the first filter option, so the
     * first load matches that option.
     */
    private String status = "7";

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_withdrawal_record_list));
    }

    @Override
    public void findView() {
        rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "提现记录");
        // The right title opens the status filter dialog.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "筛选", 0);

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanPaymentWithdrawRecord>(list) {
            @Override
            public int getLayoutId(int itemType) {
                // Every row uses the same item layout whatever its type.
                return R.layout.act_withdrawal_record_list_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanPaymentWithdrawRecord> list, int position) {
                BeanPaymentWithdrawRecord beanPaymentWithdrawRecord = list.get(position);

                TextView tv_bank_name = (TextView) holder.getView(R.id.tv_bank_name);
                SimpleDraweeView sdv_bank_logo = (SimpleDraweeView) holder.getView(R.id.sdv_bank_logo);
                ViewRoundedButton vrb_type = (ViewRoundedButton) holder.getView(R.id.vrb_type);
                TextView tv_card_no = (TextView) holder.getView(R.id.tv_card_no);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                TextView tv_order_number = (TextView) holder.getView(R.id.tv_order_number);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);

                tv_bank_name.setText(beanPaymentWithdrawRecord.getBankName());
                UtilImage.imageToShowByFresco(sdv_bank_logo, beanPaymentWithdrawRecord.getBankLogo());
                vrb_type.setText(beanPaymentWithdrawRecord.getStatusDesc());
                // The card number goes into the tail-number label as received, with no trimming to
                // four digits as the withdrawal screen does.
                tv_card_no.setText("到账卡号(尾号" + beanPaymentWithdrawRecord.getCardNo() + ")");
                tv_name.setText(beanPaymentWithdrawRecord.getRealName() + " " + beanPaymentWithdrawRecord.getIdCard());
                tv_money.setText(beanPaymentWithdrawRecord.getAmountStr());
                tv_order_number.setText("订单号:" + beanPaymentWithdrawRecord.getOrderCode());
                tv_time.setText(beanPaymentWithdrawRecord.getWithdrawDate());

                // Each tap builds a fresh detail bean from this row's record.
                holder.itemView.setOnClickListener(view -> {

                    BeanActOrderDetail beanActOrderDetail = new BeanActOrderDetail();
                    beanActOrderDetail.setTitle("提现明细");
                    beanActOrderDetail.setOrderCode(beanPaymentWithdrawRecord.getOrderCode());
                    // Machine code is left empty for withdrawal details.
                    beanActOrderDetail.setMachineCode("");
                    beanActOrderDetail.setModelType(beanPaymentWithdrawRecord.getModelType());

                    // Five label/value rows in display order: amount, status, time, card and
                    // payee.
                    List<BeanCommon> list1 = new ArrayList<>();
                    list1.add(BeanCommon.builder().name("提现金额").subName(beanPaymentWithdrawRecord.getAmountStr()).build());
                    list1.add(BeanCommon.builder().name("提现状态").subName(beanPaymentWithdrawRecord.getStatusDesc()).build());
                    list1.add(BeanCommon.builder().name("提现时间").subName(beanPaymentWithdrawRecord.getCreateTime()).build());
                    list1.add(BeanCommon.builder().name("提现银行卡").subName(beanPaymentWithdrawRecord.getBankName() + "(" + beanPaymentWithdrawRecord.getCardNo() + ")").build());
                    list1.add(BeanCommon.builder().name("收款人").subName(beanPaymentWithdrawRecord.getRealName()).build());
                    beanActOrderDetail.setList(list1);

                    // The detail bean is passed as a serializable extra under "bean".
                    ARouter.getInstance().build("/tq/act/ActOrderDetail").withSerializable("bean",beanActOrderDetail).navigation();

                });
            }
        });

        // Gives the refresh view the shared list and adapter; onHttpStart only appends to the list
        // it receives.
        rv_refresh_list.setOnRefreshHttpListener(0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int page, ViewXRefreshStatusView viewXRefreshStatusView, List list, RecyclerView.Adapter adapter) {
                // Requests the given page with the current status, handing the status view to the
                // request helper along with it.
                MethodStaticHttpZhangJL.yifuYipayPaymentWithdrawRecordPageApp(getActivity(), viewXRefreshStatusView, page, status, (beanYipayServerResponse) -> {
                    list.addAll(beanYipayServerResponse.getRespData());
                });
            }
        });
    }

    @Override
    public void initListener() {
        // Routes taps on the filter button to onClicked.
        UtilView.viewOnClick(this, tv_right);
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_right.getId()) {
            List<BeanCommonLayout> beanCommonLayoutList = new ArrayList<>();

            // Each option copies its value into status and calls refresh(true), so the reload uses
            // the new filter.
            beanCommonLayoutList.add(BeanCommonLayout.builder().name("已完成").value("7").runnable((beanCommonLayout) -> {
                status = beanCommonLayout.getValue().toString();
                rv_refresh_list.refresh(true);
            }).build());

            // The "view all" option uses an empty value as its status.
            beanCommonLayoutList.add(BeanCommonLayout.builder().name("查看全部").value("").runnable((beanCommonLayout) -> {
                status = beanCommonLayout.getValue().toString();
                rv_refresh_list.refresh(true);
            }).build());

            // Shows the two options in a selection dialog; picking one runs its runnable.
            MethodStatic.showSelectionDialog(getActivity(), beanCommonLayoutList);
        }
    }

    @Override
    public void initData() {

    }
}
