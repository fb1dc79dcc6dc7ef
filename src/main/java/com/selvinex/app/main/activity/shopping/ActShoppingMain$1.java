package com.selvinex.app.main.activity.shopping;

import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 底部标签栏的适配器
 */
class ActShoppingMain$1 extends OneKeyBaseAdapter<BeanCommonLayout> {
    /**
     * The activity's currentPosition is the single record of which tab is selected, read when
     * binding and written on click.
     */
    final ActShoppingMain activity;

    ActShoppingMain$1(ActShoppingMain activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.act_shopping_main_bottom_item;
    }

    /**
     * The icon comes from resId when the tab is selected and from resId2 otherwise; the text color
     * follows the same rule.
     */
    @Override
    public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> listData, int position) {
        SimpleDraweeView sdv = (SimpleDraweeView)holder.getView(R.id.sdv_image);   //标签图片
        TextView tv = (TextView)holder.getView(R.id.tv_name);   //标签名称
        View v_bg = holder.getView(R.id.v_bg);
        final BeanCommonLayout bean = listData.get(position);
        tv.setText(bean.getName());
        if(this.activity.currentPosition == position) {
            tv.setTextColor(this.activity.getResources().getColor(R.color.primaryColorOn));
            UtilImage.imageToShowByFresco(sdv, bean.getResId());
        } else {
            tv.setTextColor(this.activity.getResources().getColor(R.color.text_color_5));
            UtilImage.imageToShowByFresco(sdv, bean.getResId2());
        }

        // The position is captured at bind time; the click stores it, switches the fragment, then
        // redraws so the highlight moves.
        v_bg.setOnClickListener((v) -> {
            this.activity.currentPosition = position;
            this.activity.changeFragment(this.activity.currentPosition);
            this.notifyDataSetChanged();
        });
    }
}
