/*
 * Binds a list of BeanCommon items to rows of one fixed layout, with each item's name as the title
 * and its subName as the second line. Rows get no click handling.
 */
package com.selvinex.app.main.adapter;

import android.widget.TextView;

import com.selvinex.app.core.bean.BeanCommon;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.List;

public class AdapterBeanCommon extends OneKeyBaseAdapter<BeanCommon> {
    public AdapterBeanCommon(List<BeanCommon> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.act_transaction_verify_item;
    }

    /**
     * Every position uses the same layout, so the row's data is read straight from datas by
     * position with no offset.
     */
    @Override
    public void convert(OneKeyBaseViewHolder viewHolder, List<BeanCommon> datas, int position) {
        BeanCommon beanCommon = datas.get(position);

        TextView tv_title = viewHolder.getView(R.id.tv_title);
        TextView tv_subName = viewHolder.getView(R.id.tv_subName);

        tv_title.setText(beanCommon.getName());
        tv_subName.setText(beanCommon.getSubName());

    }

}
