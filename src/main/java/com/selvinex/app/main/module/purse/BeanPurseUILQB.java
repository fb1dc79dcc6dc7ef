/*
 * Builds the two shortcut grids of the purse fragment: each tile is a BeanCommonLayout carrying a
 * label, an icon and a runnable that opens a screen through ARouter. initList1 and initList2 each
 * cache their adapter in a field, so the first call builds the data, layout manager and adapter
 * and binds them to the given RecyclerView, while every later call only refreshes that cached
 * adapter. A RecyclerView passed on a later call therefore receives no adapter from this class.
 * initBasicMapData is empty and leaves the map unchanged.
 */
package com.selvinex.app.main.module.purse;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ui.R;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.bean.BeanItem;
import com.selvinex.app.core.interfaces.InterOKModulePurseUI;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.framework.FrameworkFragment;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BeanPurseUILQB implements InterOKModulePurseUI.InterLQB,InterOKModulePurseUI.InterStandByLQB {

    @Override
    public void initBasicMapData(Fragment purseFrag, Map<Integer, BeanItem> basicMap) {

    }

    /**
     * Cached adapters, null until the matching init call builds them; a non-null value switches
     * that call to refresh-only.
     */
    private OneKeyBaseAdapter adapter1;
    private OneKeyBaseAdapter adapter2;
    private OneKeyBaseAdapter adapter3;

    @Override
    public void initList1(FrameworkFragment frag,RecyclerView rvList1) {
        if(adapter1==null) {
            List<BeanCommonLayout> listData = new ArrayList<>();
            // Colors are resolved once per build, so a theme change after the first call is not
            // picked up by the cached tiles.
            int primaryColor = frag.getResources().getColor(R.color.primaryColorOn);
            int color_6 = frag.getResources().getColor(R.color.text_color_6);
            int color_5 = frag.getResources().getColor(R.color.text_color_5);
            // The name span is a product word in the primary color followed by a suffix in
            // color_6, both bold, and the sub-name uses color_5. resId2 holds a resolved color
            // int, not a resource id, and becomes the tile background in convert.
            listData.add(BeanCommonLayout.builder().name(new UtilSpan().append("MPOS").setForegroundColor(primaryColor).setBold().append("收款").setForegroundColor(color_6).setBold().create()).subName(new UtilSpan().append("激活开通").setForegroundColor(color_5).create()).resId(com.bribefen.yizhifu.R.mipmap.icon_home_mpos).resId2(frag.getResources().getColor(R.color.primaryColor50)).runnable((bean) -> {
                ARouter.getInstance().build("/tq/act/ActMPosCollectionList").navigation();
            }).build());
            listData.add(BeanCommonLayout.builder().name(new UtilSpan().append("大POS").setForegroundColor(primaryColor).setBold().append("收款").setForegroundColor(color_6).setBold().create()).subName(new UtilSpan().append("激活 / 签到").setForegroundColor(color_5).create()).resId(com.bribefen.yizhifu.R.mipmap.icon_home_bpos).resId2(frag.getResources().getColor(R.color.primaryColor50)).runnable((bean) -> {
                ARouter.getInstance().build(Uri.parse("/tq/act/ActBigPosMainInternal")).navigation();
            }).build());
            listData.add(BeanCommonLayout.builder().name(new UtilSpan().append("手机POS").setForegroundColor(primaryColor).setBold().append("收款").setForegroundColor(color_6).setBold().create()).subName(new UtilSpan().append("便捷之选").setForegroundColor(color_5).create()).resId(com.bribefen.yizhifu.R.mipmap.icon_home_no_card_pos).resId2(frag.getResources().getColor(R.color.primaryColor50)).runnable((bean) -> {
                ARouter.getInstance().build(Uri.parse("/tq/act/ActPosNoCardCollectionList")).navigation();
            }).build());

            // The span count equals the list size, so the three entries share one row; adding a
            // fourth entry would make four columns rather than wrap.
            rvList1.setLayoutManager(new GridLayoutManager(frag.getContext(), listData.size()));
            // getLayoutId ignores the view type, so every row inflates the same item layout.
            adapter1 = new OneKeyBaseAdapter<BeanCommonLayout>(listData) {
                @Override
                public int getLayoutId(final int viewItem) {
                    return com.bribefen.yizhifu.R.layout.item_frag_purse_list1;
                }

                @Override
                public void convert(final OneKeyBaseViewHolder holder, final List<BeanCommonLayout> list, final int position) {
                    BeanCommonLayout ins = list.get(position);
                    RelativeLayout rlBg = (RelativeLayout) holder.getView(com.bribefen.yizhifu.R.id.rl_bg);
                    SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(com.bribefen.yizhifu.R.id.sdv);
                    TextView tv_text = (TextView) holder.getView(com.bribefen.yizhifu.R.id.tv_text);
                    TextView tv_subName = (TextView) holder.getView(com.bribefen.yizhifu.R.id.tv_subName);
                    // resId2 is passed straight to setBackgroundColor, which is why the builder
                    // stored a color value in it.
                    rlBg.setBackgroundColor(ins.getResId2());
                    tv_text.setText(ins.getName());
                    tv_subName.setText(ins.getSubName());
                    sdv.setImageResource(ins.getResId());
                    // The listener hands the tile's own bean to its runnable; the null check
                    // leaves tiles built without a runnable inert on tap.
                    holder.itemView.setOnClickListener((v) -> {
                        if (ins.getRunnable() != null) {
                            ins.getRunnable().run(ins);
                        }
                    });
                }
            };
            rvList1.setAdapter(adapter1);
        }else{
            // Only re-binds the list built on the first call; labels, colors and routes are not
            // rebuilt here.
            adapter1.notifyDataSetChanged();
        }
    }

    @Override
    public void initList2(FrameworkFragment frag,RecyclerView rvList2) {

        if(adapter2==null) {
            List<BeanCommonLayout> listData2 = new ArrayList<>();
            listData2.add(BeanCommonLayout.builder().name("财富商城").resId(com.bribefen.yizhifu.R.mipmap.icon_home_shop).runnable((bean) -> {

                // The route is whatever MethodStatic.commonHtmlParamsAdd returns for this code,
                // rather than a fixed activity path like the other tiles.
                ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-17")).navigation();

            }).build());
            listData2.add(BeanCommonLayout.builder().name("信用卡认证").resId(com.bribefen.yizhifu.R.mipmap.icon_home_card).runnable((bean) -> {

                ARouter.getInstance().build("/tq/act/ActCreditCardManager").navigation();

            }).build());
            listData2.add(BeanCommonLayout.builder().name("交易记录").resId(com.bribefen.yizhifu.R.mipmap.icon_home_recording).runnable((bean) -> {
                ARouter.getInstance().build("/tq/act/ActTransactionRecord").navigation();
            }).build());
            listData2.add(BeanCommonLayout.builder().name("智能客服").resId(com.bribefen.yizhifu.R.mipmap.icon_home_service).runnable((bean) -> {
                ARouter.getInstance().build("/tq/act/ActCustomerService").navigation();
            }).build());
            // A fixed four columns matches the four entries; a fifth entry would wrap onto a
            // second row.
            rvList2.setLayoutManager(new GridLayoutManager(frag.getContext(), 4));
            adapter2 = new OneKeyBaseAdapter<BeanCommonLayout>(listData2) {
                @Override
                public int getLayoutId(final int viewItem) {
                    return com.bribefen.yizhifu.R.layout.item_frag_purse_list2;
                }

                @Override
                public void convert(final OneKeyBaseViewHolder holder, final List<BeanCommonLayout> list, final int position) {
                    BeanCommonLayout ins = list.get(position);
                    SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(com.bribefen.yizhifu.R.id.sdv);
                    TextView tv_text = (TextView) holder.getView(com.bribefen.yizhifu.R.id.tv_text);
                    tv_text.setText(ins.getName());
                    // The icon goes through UtilImage.imageToShowByFresco, whereas list1 sets the
                    // resource directly on the SimpleDraweeView.
                    UtilImage.imageToShowByFresco(sdv, ins.getResId());
                    holder.itemView.setOnClickListener((v) -> {
                        if (ins.getRunnable() != null) {
                            ins.getRunnable().run(ins);
                        }
                    });
                }
            };
            rvList2.setAdapter(adapter2);
        }else{
            // Same refresh-only path as list1: the first list and the first RecyclerView stay in
            // use.
            adapter2.notifyDataSetChanged();
        }
    }
}
