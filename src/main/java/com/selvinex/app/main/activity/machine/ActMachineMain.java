/*
 * Shows the machine totals for one mall policy as an expandable list. Each onStart fetches the
 * device statistics and keeps only entries whose mall policy equals the injected mallPolicy. It
 * buckets those entries by freeze id and model id and rebuilds the shared list that the adapter
 * from initView reads; the two summary views are filled in the same callback. Group headers toggle
 * open to show one row per award policy, and tapping a row opens ActMachineMainItemSelect with
 * that entry. The title and mallPolicy fields must be injected from the "bean3" and "bean4" extras
 * before initView and onStart use them.
 */
package com.selvinex.app.main.activity.machine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanMachineGroup;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.expand.OneKeyExpandableBaseAdapter;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 机具管理
 */
@Route(path = "/tq/act/ActMachineMain")
public class ActMachineMain extends AbstractAct {
    private RecyclerView rv_list;
    private ViewRoundedButton vrb_check;
    private TextView tv_count_title;
    private TextView tv_sum_machine_total;
    private TextView tv_sum_sub_buy_total;

    /**
     * Groups rebuilt by each fetch. The adapter's getGroupCount and getGroupItem read this list
     * directly, so it is cleared and refilled in place rather than replaced.
     */
    private List<BeanMachineGroup> list = new ArrayList<>();
    /**
     * Group icons, picked by group index modulo five; the sixth group wraps back to the first
     * icon.
     */
    private int[] resList = new int[]{R.mipmap.icon_home_2, R.mipmap.icon_home_3, R.mipmap.icon_home_4, R.mipmap.icon_home_5, R.mipmap.icon_home_1};
    /**
     * Colors stored as resId on every child of a group, picked by the same group index modulo five
     * as the icon.
     */
    private int[] colorList = new int[]{Color.parseColor("#FDCA65"), Color.parseColor("#C1AFFC"), Color.parseColor("#9DBAFA"), Color.parseColor("#FBABA5"), Color.parseColor("#FBC397")};

    /**
     * Screen title, filled from the "bean3" extra and passed to the title bar in initView.
     */
    @Autowired(name = "bean3")
    String title;
    /**
     * Mall policy this screen filters on, filled from the "bean4" extra and forwarded unchanged to
     * the screens opened from here.
     */
    @Autowired(name = "bean4")
    String mallPolicy;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Builds the page from its layout only when the verification check passes; otherwise the
        // activity finishes without inflating it.
        if ((MethodStatic.readNameVerify(getActivity(), false, true))) {
            init(new BeanPageFrameConfig(R.layout.act_machine_main));
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than once at creation refreshes the totals each time the
        // screen becomes visible again, for example on return from a detail screen.
        MethodStaticHttpLiGX.yifuYipayDeviceStatsByTokenGetListApp(getActivity(), response -> {
            // Clearing first keeps a repeated fetch from appending duplicate groups.
            list.clear();
            BigDecimal sumSubBuyTotal = BigDecimal.ZERO;

            BigDecimal sumMachineTotal = BigDecimal.ZERO;

            // A TreeMap orders groups by key string, so the order is lexicographic:
            // "freezeId10modelId1" comes before "freezeId2modelId1".
            Map<String, List<BeanMachineTotalInfo>> map = new TreeMap<>();
            List<BeanMachineTotalInfo> respData = response.getRespData();
            for (int i = 0; i < respData.size(); i++) {
                BeanMachineTotalInfo bean = respData.get(i);
                // Entries from other mall policies are skipped entirely and count toward neither
                // sum.
                if (bean.getMallPolicy().equals(mallPolicy)) {
                    // An entry's machine count is stock plus bound plus allocated, e.g. 3 + 5 + 2
                    // = 10.
                    BigDecimal itemTotal = bean.getStockCount().add(bean.getBindCount()).add(bean.getAllocCount());

                    List<BeanMachineTotalInfo> newList = new ArrayList<>();
                    String key = initTag(bean);
                    // Reuses the existing bucket for the key, so entries with the same freeze id
                    // and model id end up in one group.
                    if (map.containsKey(key)) {
                        newList = map.get(key);
                    }

                    // Zero-count entries are left out of the bucket, but the key is still stored,
                    // so a bucket can end up empty. Their sub-buy totals are still added to the
                    // sum below.
                    if (itemTotal.compareTo(BigDecimal.ZERO) != 0) {
                        newList.add(bean);
                    }
                    map.put(key, newList);

                    sumSubBuyTotal = sumSubBuyTotal.add(bean.getSubBuyTotal());
                    sumMachineTotal = sumMachineTotal.add(itemTotal);
                }
            }

            // Turns each non-empty bucket into one group, in key order; empty buckets produce no
            // group.
            for (String key : map.keySet()) {
                List<BeanMachineTotalInfo> itemList = map.get(key);
                BigDecimal groupTotal = BigDecimal.ZERO;
                if ((itemList != null) && (itemList.size() != 0)) {
                    for (int j = 0; j < itemList.size(); j++) {
                        BeanMachineTotalInfo bean = itemList.get(j);
                        // list.size() is the index this group is about to take, so every child of
                        // the group gets the same color. For example, the third group (list size
                        // 2) uses colorList[2].
                        bean.setResId(colorList[list.size() % colorList.length]);
                        groupTotal = groupTotal.add(bean.getStockCount()).add(bean.getBindCount()).add(bean.getAllocCount());
                    }

                    // The group label joins the first entry's model tag and freeze policy. Its
                    // number is the sum over the group's entries, e.g. children of 10 and 4 show
                    // 14.
                    list.add(new BeanMachineGroup(itemList, itemList.get(0).getModelTag() + itemList.get(0).getFreezePolicy(), resList[list.size() % resList.length], groupTotal.toPlainString()));
                }
            }

            tv_sum_sub_buy_total.setText(sumSubBuyTotal.toPlainString());
            // The machine-total view shows the filtered machine count plus the sub-buy sum, e.g.
            // 14 machines and 6 sub-buy show 20.
            tv_sum_machine_total.setText(sumMachineTotal.add(sumSubBuyTotal).toPlainString());
            // The adapter reads list directly, so a full refresh notification is enough to show
            // the rebuilt groups.
            rv_list.getAdapter().notifyDataSetChanged();
        });
    }

    /**
     * Bucket key combining freeze id and model id, e.g. freeze 2 and model 7 give
     * "freezeId2modelId7".
     */
    private String initTag(BeanMachineTotalInfo bean) {
        return "freezeId" + bean.getFreezeId() + "modelId" + bean.getModelId();
    }

    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        vrb_check = (ViewRoundedButton) findViewById(R.id.vrb_check);
        tv_count_title = (TextView) findViewById(R.id.tv_count_title);
        tv_sum_machine_total = (TextView) findViewById(R.id.tv_sum_machine_total);
        tv_sum_sub_buy_total = (TextView) findViewById(R.id.tv_sum_sub_buy_total);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, title);

        // Header text is built from three segments, and only the middle segment is colored
        // primaryColorOn.
        tv_count_title.setText(new UtilSpan().append("代理").append("(财富商城)").setForegroundColor(getResources().getColor(R.color.primaryColorOn)).append("机具采购明细(台)").create());

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Expandable adapter whose groups are the BeanMachineGroup entries of list and whose
        // children are the BeanMachineTotalInfo entries inside each group.
        rv_list.setAdapter(new OneKeyExpandableBaseAdapter() {
            @Override
            public int getGroupCount() {
                return list.size();
            }

            @Override
            public BaseExpandableRecyclerViewAdapter.BaseGroupBean getGroupItem(int groupPosition) {
                return list.get(groupPosition);
            }

            @Override
            public BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupType) {
                return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.act_machine_main_item, parent, false));
            }

            // Sets the toggle label and colors from isExpand on every bind, because a recycled
            // holder otherwise keeps the look of the group it showed before. Expanded swaps the
            // inside and text colors.
            @Override
            public void onBindGroupViewHolder(BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder holder, BaseExpandableRecyclerViewAdapter.BaseGroupBean bean, boolean isExpand) {
                final ViewHolder expandedHolder = (ViewHolder) holder;
                final BeanMachineGroup expandBean = (BeanMachineGroup) bean;

                expandedHolder.tv_name.setText(expandBean.getName());
                expandedHolder.tv_number.setText(expandBean.getNumber());

                expandedHolder.vrb_check.setText(isExpand ? "收起" : "展开");
                int textColor1 = getResources().getColor(R.color.primaryColorOn);
                int textColor2 = getResources().getColor(R.color.text_color_1);
                expandedHolder.vrb_check.setInsideColor(isExpand ? textColor2 : textColor1);
                expandedHolder.vrb_check.setTextColor(isExpand ? textColor1 : textColor2);
            }

            @Override
            public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int groupType) {
                return new ChildViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.act_machine_main_item_child, parent, false));
            }

            // Child rows show the award policy tag and the entry's stock plus bound plus allocated
            // count. Tapping a row opens ActMachineMainItemSelect with the entry and the current
            // mallPolicy.
            @Override
            public void onBindChildViewHolder(RecyclerView.ViewHolder holder, BaseExpandableRecyclerViewAdapter.BaseGroupBean bean, Object bean2) {
                ChildViewHolder childViewHolder = (ChildViewHolder) holder;
                BeanMachineTotalInfo itemBean = (BeanMachineTotalInfo) bean2;

                childViewHolder.tv_name.setText(itemBean.getAwardPolicyTag());
                childViewHolder.tv_number.setText(itemBean.getStockCount().add(itemBean.getBindCount()).add(itemBean.getAllocCount()).toString());
                childViewHolder.rl_bg.setOnClickListener(view -> {
                    UtilLog.logE("childViewHolder", "onClick");
                    ARouter.getInstance().
                            build("/tq/act/ActMachineMainItemSelect").
                            withObject("bean", itemBean).
                            withString("bean4", mallPolicy).
                            navigation();
                });
            }

            class ViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
                private TextView tv_name;
                private TextView tv_number;
                private ViewRoundedButton vrb_check;
                private View v_line;
                private View card_check;

                public ViewHolder(View itemView) {
                    super(itemView);
                    // The group name goes into the view with id tv_phone.
                    tv_name = (TextView) itemView.findViewById(R.id.tv_phone);
                    tv_number = (TextView) itemView.findViewById(R.id.tv_number);
                    card_check = itemView.findViewById(R.id.card_check);
                    vrb_check = (ViewRoundedButton) itemView.findViewById(R.id.vrb_check);
                    v_line = itemView.findViewById(R.id.v_line);
                }

                /**
                 * Applies the same label and colors as onBindGroupViewHolder when the user toggles
                 * a group, so the two methods must make matching choices.
                 */
                @Override
                protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
                    vrb_check.setText(isExpanding ? "收起" : "展开");
                    int textColor1 = getResources().getColor(R.color.primaryColorOn);
                    int textColor2 = getResources().getColor(R.color.text_color_1);
                    vrb_check.setInsideColor(isExpanding ? textColor2 : textColor1);
                    vrb_check.setTextColor(isExpanding ? textColor1 : textColor2);
                }
            }

            class ChildViewHolder extends RecyclerView.ViewHolder {
                private TextView tv_name;
                private TextView tv_number;
                private SimpleDraweeView sdv_check;
                private View v_line;
                private View rl_bg;

                public ChildViewHolder(View itemView) {
                    super(itemView);
                    tv_name = (TextView) itemView.findViewById(R.id.tv_phone);
                    tv_number = (TextView) itemView.findViewById(R.id.tv_number);
                    sdv_check = (SimpleDraweeView) itemView.findViewById(R.id.sdv_check);
                    v_line = itemView.findViewById(R.id.v_line);
                    rl_bg = itemView.findViewById(R.id.rl_bg);
                }
            }
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, vrb_check);
    }

    /**
     * The top button opens the search screen for this mall policy.
     */
    @Override
    public void onClicked(View v) {
        if (v.getId() == vrb_check.getId()) {
            ARouter.getInstance().build("/tq/act/ActMachineBuyByMySelfPeopleSearch").withString("bean4", mallPolicy).navigation();
        }
    }
}
