/*
 * Binds messages to rows that show the title, creation time and alert text straight from each
 * BeanMessage, with no click handling.
 */
package com.selvinex.app.main.adapter;

import android.widget.TextView;

import com.selvinex.app.main.bean.BeanMessage;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.List;

public class AdapterMessage extends OneKeyBaseAdapter<BeanMessage> {
    public AdapterMessage(List datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_message;
    }

    @Override
    public void convert(OneKeyBaseViewHolder viewHolder, List<BeanMessage> datas, int position) {
        BeanMessage bean = datas.get(position);

        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        TextView tv_message = (TextView) viewHolder.getView(R.id.tv_message);
        viewHolder.getView(R.id.v_line);

        tv_title.setText(bean.getTitle());
        // getCTime is shown exactly as returned; no date formatting happens here.
        tv_time.setText(bean.getCTime());
        tv_message.setText(bean.getAlert());

    }
}
