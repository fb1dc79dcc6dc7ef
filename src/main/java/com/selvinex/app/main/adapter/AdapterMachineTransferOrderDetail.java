/*
 * Shows an order's name/value pairs as two-text rows, with a divider on each row except the one
 * isLastItem marks. A row whose bean carries a runnable calls it with that bean when tapped.
 */
package com.selvinex.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.List;

public class AdapterMachineTransferOrderDetail extends OneKeyBaseAdapter<BeanCommonLayout> {
    public AdapterMachineTransferOrderDetail(List<BeanCommonLayout> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_machine_transfer_order_detail;
    }

    @Override
    public void convert(final OneKeyBaseViewHolder viewHolder, List<BeanCommonLayout> datas, final int position) {

        final BeanCommonLayout bean = datas.get(position);

        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_subName = viewHolder.getView(R.id.tv_subName);
        View v_line = viewHolder.getView(R.id.v_line);

        tv_name.setText(bean.getName());
        tv_subName.setText(bean.getSubName());

        // The listener goes on the whole item view and reads the runnable at tap time, so a
        // runnable set on the bean after binding is still used.
        viewHolder.itemView.setOnClickListener(view -> {
            if (bean.getRunnable() != null) {
                bean.getRunnable().run(bean);
            }

        });

        v_line.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);


    }
}
