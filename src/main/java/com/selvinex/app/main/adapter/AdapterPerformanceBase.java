/*
 * Provides the shared row binding for the performance lists. Each item pairs an EnumPerformance
 * with a display value and a button label, and its button opens the ActPerformanceKLine route for
 * that metric. The list starts collapsed, showing only the row whose name contains the
 * total-amount label plus an expand control, and tapping that control expands every row and
 * notifies an OnOpenListener. Subclasses choose which metrics fill the list, and resetDate later
 * overwrites each value from a BeanPerformance.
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
import com.selvinex.app.main.bean.performance.BeanPerformance;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.util.List;

public abstract class AdapterPerformanceBase extends OneKeyBaseAdapter<BeanModulePerformanceItem> {

    private BeanUserInfoSelect beanUserInfoSelect;
    private EnumPerformanceType type;
    /**
     * Same list object that was given to super; subclasses fill it after construction, and
     * resetDate updates its items in place.
     */
    private List<BeanModulePerformanceItem> list;
    private boolean onlyDirect;

    /**
     * True while collapsed. It starts true and changes through the expand tap or setShowFirst.
     */
    private boolean isShowFirst = true;

    public AdapterPerformanceBase(List<BeanModulePerformanceItem> datas, BeanUserInfoSelect beanUserInfoSelect, EnumPerformanceType type, boolean onlyDirect) {
        super(datas);
        this.beanUserInfoSelect = beanUserInfoSelect;
        this.type = type;
        this.list = datas;
        this.onlyDirect = onlyDirect;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_performance;
    }

    @Override
    public void convert(OneKeyBaseViewHolder viewHolder, List<BeanModulePerformanceItem> datas, int position) {
        final BeanModulePerformanceItem bean = datas.get(position);

        ImageView iv_icon = (ImageView) viewHolder.getView(R.id.iv_icon);
        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tv_value = (TextView) viewHolder.getView(R.id.tv_value);
        ViewRoundedButton vrb_right_button = (ViewRoundedButton) viewHolder.getView(R.id.vrb_right_button);
        AutoLinearLayout layout_open = (AutoLinearLayout) viewHolder.getView(R.id.layout_open);
        AutoRelativeLayout layout_parent = (AutoRelativeLayout) viewHolder.getView(R.id.layout_parent);
        View v_line = (View) viewHolder.getView(R.id.v_line);

        iv_icon.setImageResource(bean.getEnumPerformance().getRes());
        // The name is the metric's subName followed by its unit in parentheses, e.g. subName
        // "Amount" and unit "yuan" give "Amount(yuan)".
        tv_name.setText(bean.getEnumPerformance().getValue().getSubName() + "(" + bean.getEnumPerformance().getValue().getUnit() + ")");
        tv_value.setText(bean.getValue());
        vrb_right_button.setText(bean.getRightButtonName());
        vrb_right_button.setOnClickListener(view -> {

            MethodStatic.initPerformanceSortList();

            BeanActPerformanceKLine beanActPerformanceKLine = new BeanActPerformanceKLine();
            beanActPerformanceKLine.setUser(beanUserInfoSelect);
            // All, Month and Day set month to false explicitly; any other type leaves the bean's
            // default month value.
            switch (type) {
                case All:
                case Month:
                case Day:
                    beanActPerformanceKLine.setMonth(false);
                    break;
            }
            beanActPerformanceKLine.setBean(bean.getEnumPerformance());
            ARouter.getInstance()
                    .build("/tq/act/ActPerformanceKLine")
                    .withObject("bean", beanActPerformanceKLine)
                    .navigation();

        });
        layout_open.setOnClickListener(view -> {
            // Expanding is adapter-wide: the flag flips for all rows, a full refresh rebinds them
            // in expanded form, and then the optional listener is told.
            isShowFirst = false;
            notifyDataSetChanged();
            if (listener != null) {
                listener.open();
            }
        });
        // Set before the collapsed branch below, which hides it again for the total-amount row.
        v_line.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);

        // collapsed state: only the total transaction amount row stays visible
        if (isShowFirst) {
            vrb_right_button.setVisibility(View.GONE);
            layout_open.setVisibility(View.VISIBLE);

            if (bean.getEnumPerformance().getValue().getSubName().contains("交易总金额")) {
                layout_parent.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.GONE);
            } else {
                layout_parent.setVisibility(View.GONE);
            }
        } else {
            layout_parent.setVisibility(View.VISIBLE);
            vrb_right_button.setVisibility(View.VISIBLE);
            layout_open.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private and may stay null; it is called only when the expand control is tapped.
     */
    OnOpenListener listener;

    public interface OnOpenListener {
        void open();
    }

    /**
     * Clears the target list and adds one item per enum in order, each starting with value "0" and
     * the fixed button label, so row order equals enumList order.
     */
    public static void initPerformanceList(List<BeanModulePerformanceItem> list, List<EnumPerformance> enumList) {
        list.clear();
        for (int i = 0; i < enumList.size(); i++) {
            list.add(new BeanModulePerformanceItem(enumList.get(i), "0", "查看"));
        }
    }


    public void resetDate(BeanPerformance beanPerformance) {

        for (int i = 0; i < list.size(); i++) {
            BeanModulePerformanceItem item = list.get(i);
            // toPlainString avoids exponent form, e.g. a BigDecimal of 1E+3 is shown as "1000".
            BigDecimal bigDecimal = beanPerformance.getDateFromEnum(item.getEnumPerformance(), onlyDirect);
            item.setValue(bigDecimal.toPlainString());
        }

        UtilLog.logE("resetDate", list.size());
        this.notifyDataSetChanged();
    }

    public void setShowFirst(boolean showFirst) {
        isShowFirst = showFirst;
        this.notifyDataSetChanged();
    }

    public void setOnOpenListener(OnOpenListener listener) {
        this.listener = listener;
    }
}
