/*
 * Builds the two grids of shortcut cells for the agent module's page. Each of initList1 and
 * initList2 creates its fixed list of BeanCommonLayout cells on the first call, attaches a grid
 * layout and an anonymous OneKeyBaseAdapter to the RecyclerView, and keeps that adapter in a
 * field. Later calls find the field set and only ask the cached adapter to redraw. Each cell
 * carries its own click action, which the adapter's convert attaches to the item view, so a tap
 * runs that cell's navigation with the bean as its argument.
 */
package com.selvinex.app.main.module.agent;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ui.R;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.bean.BeanItem;
import com.selvinex.app.core.interfaces.InterOKModuleAgentUI;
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

public class BeanAgentUILQB implements InterOKModuleAgentUI.InterLQB,InterOKModuleAgentUI.InterStandByLQB {

    /**
     * Null until the first initList1 call, and it doubles as the flag that the first list has
     * already been built and attached.
     */
    private OneKeyBaseAdapter<BeanCommonLayout> adapter1;
    /**
     * Filled by the first initList2 call; while it is non-null, later calls skip building and only
     * refresh.
     */
    private OneKeyBaseAdapter<BeanCommonLayout> adapter2;

    /**
     * Left empty, so the map passed in is not changed by this class.
     */
    @Override
    public void initBasicMapData(Fragment fragment, Map<Integer, BeanItem> mapData) {

    }

    @Override
    public void initList1(FrameworkFragment fragment, RecyclerView listView) {
        // Only the first call builds the cells, so the labels, colors and click actions are fixed
        // from then on.
        if(adapter1 == null) {
            List<BeanCommonLayout> mList = new ArrayList<>();
            // The three colors are resolved once, before the cells are built, so both cells share
            // the same primary and subtitle colors.
            int primaryColor = fragment.getResources().getColor(R.color.primaryColorOn);
            int textColor6 = fragment.getResources().getColor(R.color.text_color_6);
            int textColor4 = fragment.getResources().getColor(R.color.text_color_4);
            // For this grid, resId2 holds a resolved color int rather than a resource id; convert
            // passes it straight to setBackgroundColor on the cell background.
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name(new UtilSpan()
                                    .append("拓展奖励")
                                    .setForegroundColor(primaryColor)
                                    .setBold()
                                    .create())
                            .subName(new UtilSpan()
                                    .append("分红榜")
                                    .setForegroundColor(textColor6)
                                    .setBold()
                                    .create())
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_bonus)
                            .resId2(fragment.getResources().getColor(R.color.primaryColor50))
                            .runnable(data -> ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-20")).navigation())
                            .build());
            // This cell builds its route from a Uri, while most other cells in this file pass the
            // path string directly to the router.
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name(new UtilSpan()
                                    .append("交易激活")
                                    .setForegroundColor(primaryColor)
                                    .setBold()
                                    .create())
                            .subName(new UtilSpan()
                                    .append("排行榜")
                                    .setForegroundColor(textColor6)
                                    .setBold()
                                    .create())
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_board)
                            .resId2(fragment.getResources().getColor(R.color.primaryColor50))
                            .runnable(data -> ARouter.getInstance().build(Uri.parse("/tq/act/ActRankingList")).navigation())
                            .build());
            // The span count equals the number of cells, so the two cells share one row in two
            // columns; adding a third cell would add a third column instead of a second row.
            listView.setLayoutManager(new GridLayoutManager(fragment.getContext(),mList.size()));
            // The assignment inside the call stores the adapter in the field at the same moment it
            // is attached, which is what turns later calls into the refresh-only branch.
            listView.setAdapter(adapter1 = new OneKeyBaseAdapter<BeanCommonLayout>(mList){
                @Override
                public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> data, int position) {
                    BeanCommonLayout bean = data.get(position);
                    // All four views are looked up by id, so item_frag_agent_list1 must contain
                    // rl_bg, sdv, tv_text and tv_subName.
                    RelativeLayout rl_bg =  holder.getView(com.bribefen.yizhifu.R.id.rl_bg);
                    SimpleDraweeView sdv = holder.getView(com.bribefen.yizhifu.R.id.sdv);
                    TextView tv_text = holder.getView(com.bribefen.yizhifu.R.id.tv_text);
                    TextView tv_subName = holder.getView(com.bribefen.yizhifu.R.id.tv_subName);
                    // The background takes the color int that was placed in resId2 when the cell
                    // was built.
                    rl_bg.setBackgroundColor(bean.getResId2());
                    tv_text.setText(bean.getName());
                    tv_subName.setText(bean.getSubName());
                    UtilImage.imageToShowByFresco(sdv,bean.getResId());
                    // The listener is set again on every bind, so a recycled item view always acts
                    // for the bean now at its position, not the one it showed before.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A cell built without an action does nothing when tapped, instead of
                            // throwing.
                            if(bean.getRunnable() != null)
                                bean.getRunnable().run(bean);
                        }
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    return com.bribefen.yizhifu.R.layout.item_frag_agent_list1;
                }
            });
        } else {
            // The list and the actions stay as built on the first call; this only makes the
            // adapter rebind its rows.
            adapter1.notifyDataSetChanged();
        }

    }

    @Override
    public void initList2(FrameworkFragment fragment, RecyclerView listView) {
        // Same build-once pattern as the first list, with a separate adapter field.
        if(adapter2 == null) {
            List<BeanCommonLayout> mList = new ArrayList<>();
            // These cells carry only a plain name, an icon id and an action, because the second
            // item layout shows just an image and a text.
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("财富商城")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_shop)
                            .runnable(data -> ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-17")).navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("发展代理")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_share)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActShareMain").navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("代理管理")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_agent)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActAgentManagerMain").navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("机具管理")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_device)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActMachineMainParent").navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("积分领取")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_integral)
                            .runnable(data -> ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-18")).navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("综合查询")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_search)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActQueryList").navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("装机指南")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_installinstruction)
                            .runnable(data -> ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-34")).navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("展业物料")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_advertise)
                            .runnable(data -> ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-35")).navigation())
                            .build());
            // empty placeholder cell in the grid
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("")
                            .resId(0)
                            .runnable(data -> {
                            })
                            .build());
            // This cell comes right after the empty cell, which has a blank name, a zero icon id
            // and an action that does nothing.
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("营销海报")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_photo)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActWordShare").navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .name("商学院")
                            .resId(com.bribefen.yizhifu.R.mipmap.icon_home_video)
                            .runnable(data -> ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-33")).navigation())
                            .build());

            // With four fixed columns, the eleven cells fill rows of 4, 4 and 3; the empty cell is
            // index 8, the first column of row three, so the last two cells sit in columns two and
            // three.
            listView.setLayoutManager(new GridLayoutManager(fragment.getContext(),4));
            listView.setAdapter(adapter2 = new OneKeyBaseAdapter<BeanCommonLayout>(mList){
                @Override
                public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> data, int position) {
                    BeanCommonLayout bean = data.get(position);
                    // Unlike the first grid, no background or subtitle view is bound, so
                    // item_frag_agent_list2 needs only sdv and tv_text.
                    SimpleDraweeView sdv = holder.getView(com.bribefen.yizhifu.R.id.sdv);
                    TextView tv_text = holder.getView(com.bribefen.yizhifu.R.id.tv_text);
                    tv_text.setText(bean.getName());
                    UtilImage.imageToShowByFresco(sdv,bean.getResId());
                    // Rebound on each bind so that the click matches the bean currently shown at
                    // this position.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The empty cell has a non-null action that does nothing, so tapping
                            // it passes this check and has no effect.
                            if(bean.getRunnable() != null)
                                bean.getRunnable().run(bean);
                        }
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    return com.bribefen.yizhifu.R.layout.item_frag_agent_list2;
                }
            });

        } else {
            // Later calls keep the eleven cells from the first build and only redraw them.
            adapter2.notifyDataSetChanged();
        }
    }
}
