/*
 * Renders settings-style rows from BeanCommonLayout items: an optional left logo, a name, an
 * optional right image and text, and either an on/off switch or a tappable background. Each bean
 * carries its own runnable, which the row calls when the switch is toggled or the background is
 * tapped. The list's owner therefore decides what each row does by filling the bean, not by
 * changing the adapter.
 */
package com.selvinex.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.List;

public class AdapterBeanMine extends OneKeyBaseAdapter<BeanCommonLayout> {
    public AdapterBeanMine(List datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_frag_mine_list;
    }

    @Override
    public void convert(OneKeyBaseViewHolder viewHolder, List<BeanCommonLayout> datas, final int position) {

        final BeanCommonLayout bean = datas.get(position);

        SimpleDraweeView sdv_logo = viewHolder.getView(R.id.sdv_logo);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        SimpleDraweeView sdv_right = viewHolder.getView(R.id.sdv_right);
        TextView tv_right = viewHolder.getView(R.id.tv_right);
        View v_line = viewHolder.getView(R.id.v_line);
        View rl_bg = viewHolder.getView(R.id.rl_bg);
        ShSwitchView v_switch = viewHolder.getView(R.id.v_switch);

        tv_right.setText(bean.getSubName());

        // A resource id of 0 means no logo, so the view is hidden; 0 is still handed to the image
        // loader on the next line.
        sdv_logo.setVisibility(bean.getResId() == 0 ? View.GONE : View.VISIBLE);
        UtilImage.imageToShowByFresco(sdv_logo, bean.getResId());
        tv_name.setText(bean.getName());
        sdv_right.setVisibility(bean.getResId2() == 0 ? View.GONE : View.VISIBLE);
        UtilImage.imageToShowByFresco(sdv_right, bean.getResId2());

        final InterRunnable.UtilTypeRunnable runnable = bean.getRunnable();

        // flag 0/1: switch row (off/on); any other flag: plain clickable row
        rl_bg.setOnClickListener(null);
        // Recycled row views are reused, so the background listener is cleared first. Without
        // that, a switch row could keep the click handler bound for an earlier plain row.
        switch (bean.getFlag()) {
            case 0:
                v_switch.setOn(false);
                v_switch.setVisibility(View.VISIBLE);
                // The new on value is not passed along; the runnable receives only the bean.
                v_switch.setOnSwitchStateChangeListener(on -> runnable.run(bean));
                break;
            case 1:
                v_switch.setOn(true);
                v_switch.setVisibility(View.VISIBLE);
                v_switch.setOnSwitchStateChangeListener(on -> runnable.run(bean));
                break;
            default:
                v_switch.setVisibility(View.GONE);
                rl_bg.setOnClickListener(view -> {
                    if (runnable != null) {
                        runnable.run(bean);
                    }
                });
                break;
        }

        // The divider is hidden on the row for which isLastItem reports true, and shown again on
        // every other bind.
        v_line.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);

    }
}
