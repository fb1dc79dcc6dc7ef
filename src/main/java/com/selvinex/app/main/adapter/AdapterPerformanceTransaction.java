/*
 * Builds the transaction-statistics rows for a performance screen. The constructor picks an
 * ordered set of EnumStatisAgentTxn keys for the given device family, and initPerformanceList
 * refills the caller's list with one zeroed row per key. Each row keeps its key in the object
 * slot, and resetDate reads that key back to pull the count and amount from a BeanStatisAgentTxn,
 * then redraws. convert only renders what the rows already hold, so real figures appear only after
 * resetDate runs.
 */
package com.selvinex.app.main.adapter;

import android.widget.TextView;

import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.bean.performance.BeanStatisAgentTxn;
import com.selvinex.app.main.enums.EnumPerformanceKey;
import com.selvinex.app.main.enums.EnumStatisAgentTxn;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AdapterPerformanceTransaction extends OneKeyBaseAdapter<BeanCommonLayout> {
    /**
     * Holds the same list object that is passed to the super constructor and filled by
     * initPerformanceList; resetDate edits its rows in place.
     */
    private final List<BeanCommonLayout> list;

    private BeanUserInfoSelect beanUserInfoSelect;
    private EnumPerformanceKey performanceKey;

    public AdapterPerformanceTransaction(List<BeanCommonLayout> data, BeanUserInfoSelect beanUserInfoSelect, EnumPerformanceKey performanceKey) {
        super(data);
        this.beanUserInfoSelect = beanUserInfoSelect;
        this.performanceKey = performanceKey;
        List<EnumStatisAgentTxn> listBean = new ArrayList<>();

        // Each case fixes both which keys appear and their row order: BPos gives six rows, MPos
        // and XPos five, and HPos two. A key matched by no case leaves listBean empty, so data
        // ends up cleared and shows no rows.
        switch (performanceKey) {
            case BPos:
                listBean.add(EnumStatisAgentTxn.BPOS_PLAIN_D0);
                listBean.add(EnumStatisAgentTxn.BPOS_PLAIN_D1);
                listBean.add(EnumStatisAgentTxn.BPOS_YSF_SMALL_D0);
                listBean.add(EnumStatisAgentTxn.BPOS_YSF_SMALL_T1);
                listBean.add(EnumStatisAgentTxn.BPOS_GQR_SCAN_D0);
                listBean.add(EnumStatisAgentTxn.BPOS_GQR_SCAN_T1);
                break;
            case MPos:
                listBean.add(EnumStatisAgentTxn.POS_PLAIN_D0);
                listBean.add(EnumStatisAgentTxn.POS_CHOICE_D0);
                listBean.add(EnumStatisAgentTxn.POS_YSF_SMALL);
                listBean.add(EnumStatisAgentTxn.POS_YSF_LARGE);
                listBean.add(EnumStatisAgentTxn.POS_GQR_SCAN);
                break;
            case XPos:
                listBean.add(EnumStatisAgentTxn.XPOS_PLAIN_D0);
                listBean.add(EnumStatisAgentTxn.XPOS_CHOICE_D0);
                listBean.add(EnumStatisAgentTxn.XPOS_YSF_SMALL);
                listBean.add(EnumStatisAgentTxn.XPOS_YSF_LARGE);
                listBean.add(EnumStatisAgentTxn.XPOS_GQR_SCAN);
                break;
            case HPos:
                listBean.add(EnumStatisAgentTxn.HPOS_SM_CHOICE_D0);
                listBean.add(EnumStatisAgentTxn.HPOS_LA_CHOICE_D0);
                break;
            case Other:
                // Other is rejected outright, so callers must pass a concrete device family.
                throw new RuntimeException("暂不支持此枚举类型");
        }

        this.list = data;
        initPerformanceList(data, listBean);
    }


    public static void initPerformanceList(List<BeanCommonLayout> list, List<EnumStatisAgentTxn> listBean) {
        // Clearing first means a repeat call replaces the rows instead of appending duplicates.
        list.clear();
        for (int i = 0; i < listBean.size(); i++) {
            EnumStatisAgentTxn enumPos = listBean.get(i);
            // The placeholders "0.00" and "0" show until resetDate supplies real amounts and
            // counts. The label joins the key's name and subName fields with no separator.
            BeanCommonLayout activityBean = BeanCommonLayout.builder()
                    .object(enumPos)
                    .value("0.00")
                    .subName("0")
                    .name(enumPos.name + enumPos.subName)
                    .build();
            list.add(activityBean);
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_performance_transaction;
    }

    @Override
    public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> data, int position) {
        BeanCommonLayout bean = data.get(position);

        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_number = holder.getView(R.id.tv_number);

        tv_type.setText(bean.getName());
        tv_money.setText(bean.getValue());
        // Only the count after the fixed label is bolded and tinted, because setBold and
        // setForegroundColor follow the second append.
        tv_number.setText(new UtilSpan().append("交易笔数：").append(bean.getSubName()).setBold().setForegroundColor(FrameworkApp.getInstance().getResources().getColor(R.color.text_color_5)).create());
    }


    public void resetDate(BeanStatisAgentTxn beanStatisAgentTxn, boolean ruleB) {

        for (int i = 0; i < list.size(); i++) {
            BeanCommonLayout beanCommonLayout = list.get(i);
            // The cast holds because every row was built by initPerformanceList with an
            // EnumStatisAgentTxn as its object.
            EnumStatisAgentTxn beanEnum = (EnumStatisAgentTxn) beanCommonLayout.getObject();
            BigDecimal totalCount = beanStatisAgentTxn.getCountFromEnum(beanEnum, ruleB);
            BigDecimal totalMoney = beanStatisAgentTxn.getMoneyFromEnum(beanEnum, ruleB);
            // toPlainString avoids scientific notation, so a count of 1E+3 shows as 1000.
            beanCommonLayout.setSubName(totalCount.toPlainString());
            beanCommonLayout.setValue(totalMoney.toPlainString());
        }

        UtilLog.logE("resetDate", list.size());
        // Rows are changed in place, so this refresh is what makes the new figures visible.
        notifyDataSetChanged();
    }

}
