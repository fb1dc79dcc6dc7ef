/*
 * Shows a fixed set of performance rows, one per performance enum, and opens a chart screen for
 * the row whose button is tapped. The constructor clears the list it is given and refills it with
 * placeholder rows chosen by the period type, then keeps that same list in a field. convert binds
 * each row's icon, "name(unit)" label, value and button, and routes the button to the chart route
 * with the selected user, the row's type and the isMpos flag. resetDate later overwrites the
 * values of those same row objects from a performance collection and refreshes the whole adapter.
 */
package com.selvinex.app.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.bean.BeanModulePerformanceItem;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.bean.act.BeanActPerformanceKLine;
import com.selvinex.app.main.bean.performance.BeanPerformanceCollection;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 做一个简单的业绩展示
 */
public class AdapterPerformance extends OneKeyBaseAdapter<BeanModulePerformanceItem> {

    /**
     * Passed unchanged into the chart parameters on every button tap.
     */
    private BeanUserInfoSelect beanUserInfoSelect;
    /**
     * Decides whether the two extra rows are appended in the constructor, and is read again on
     * each tap.
     */
    private EnumPerformanceType type;
    /**
     * Same list object as the constructor's datas after it was cleared and refilled, so resetDate
     * edits the rows that were built there.
     */
    private List<BeanModulePerformanceItem> list;
    private boolean isMpos;

    /**
     * The caller's list contents are discarded: for Day or Month it ends with 8 placeholder rows,
     * for any other type with 6.
     */
    public AdapterPerformance(List<BeanModulePerformanceItem> datas, BeanUserInfoSelect beanUserInfoSelect, EnumPerformanceType type, boolean isMpos) {
        super(datas);
        this.beanUserInfoSelect = beanUserInfoSelect;
        this.type = type;

        //初始化数组
        List<EnumPerformance> summaryList = new ArrayList<>();
        // Rows appear in the order they are added here, not in the order of the enum names.
        summaryList.add(EnumPerformance.Performance1);
        summaryList.add(EnumPerformance.Performance3);
        summaryList.add(EnumPerformance.Performance2);
        summaryList.add(EnumPerformance.Performance5);
        summaryList.add(EnumPerformance.Performance4);
        summaryList.add(EnumPerformance.Performance9);
        // No default branch, so any type other than Day and Month adds nothing here.
        switch (type) {
            case Day:
            case Month:
                summaryList.add(EnumPerformance.Performance7);
                summaryList.add(EnumPerformance.Performance6);
                break;
        }
        // This must run before list is assigned below, because it clears and refills datas in
        // place.
        initPerformanceList(datas, summaryList);

        list = datas;

        this.isMpos = isMpos;
    }

    @Override
    public int getLayoutId(int layoutId) {
        // The same row layout is returned whatever layoutId is passed in.
        return R.layout.adapter_performance;
    }

    /**
     * Each row starts with value "0" and button text "查看" until resetDate fills real values; an
     * empty summaryList leaves the list empty.
     */
    public static void initPerformanceList(List<BeanModulePerformanceItem> list, List<EnumPerformance> summaryList) {
        list.clear();
        for (int i = 0; i < summaryList.size(); i++) {
            list.add(new BeanModulePerformanceItem(summaryList.get(i), "0", "查看"));
        }
    }

    @Override
    public void convert(OneKeyBaseViewHolder holder, List<BeanModulePerformanceItem> datas, int position) {
        BeanModulePerformanceItem item = datas.get(position);

        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_value = (TextView) holder.getView(R.id.tv_value);
        ViewRoundedButton vrb_right_button = (ViewRoundedButton) holder.getView(R.id.vrb_right_button);
        View v_line = holder.getView(R.id.v_line);

        iv_icon.setImageResource(item.getName().getRes());
        // Builds the label from the enum, e.g. a name "X" with unit "Y" shows as "X(Y)".
        tv_name.setText(item.getName().getName() + "(" + item.getName().getUnit() + ")");
        tv_value.setText(item.getValue());
        vrb_right_button.setText(item.getRightButtonName());

        // The listener is set again on every bind, so a reused row view always carries the item at
        // its current position.
        vrb_right_button.setOnClickListener(v -> {

            MethodStatic.initPerformanceSortList();

            //跳转到折线图
            BeanActPerformanceKLine kLineParams = new BeanActPerformanceKLine();
            kLineParams.setUser(beanUserInfoSelect);

            // All, Day and Month each set month to false; any other type leaves the bean's own
            // default.
            switch (type) {
                case All:
                case Day:
                    kLineParams.setMonth(false);
                    break;
                case Month:
                    kLineParams.setMonth(false);
                    break;
            }
            kLineParams.setBean(item.getName().getType());
            // The receiving screen reads the parameters under the keys "bean" and "bean2", so
            // those keys must match on both sides.
            ARouter.getInstance().build("/tq/act/ActPerformanceKLine")
                    .withObject("bean", kLineParams)
                    .withBoolean("bean2", isMpos)
                    .navigation();
        });

        // Hides the divider under the last row only.
        v_line.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);
    }

    /**
     * The collection must return a non-null value for each row's enum, or the strip call throws.
     * Trailing zeros are removed and the plain form is kept, so 12.500 shows as "12.5" and 100.00
     * shows as "100", not "1E+2".
     */
    public void resetDate(BeanPerformanceCollection beanPerformanceCollection, boolean isWhiteList) {
        for (int i = 0; i < list.size(); i++) {
            BeanModulePerformanceItem item = list.get(i);
            BigDecimal bigDecimal = beanPerformanceCollection.getDateFromEnum(item.getName(), false, isWhiteList);
            item.setValue(bigDecimal.stripTrailingZeros().toPlainString());
        }
        UtilLog.logE("resetDate", list.size());
        // Refreshes every row at once, since any of the values may have changed.
        notifyDataSetChanged();
    }
}
