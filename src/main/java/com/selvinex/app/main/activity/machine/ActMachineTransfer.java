/*
 * Screen for transferring machines to a chosen recipient, either as a typed range of machine IDs
 * (区间划拨) or by ticking rows in a paged list (选择划拨). Routed extras give the recipient, the machine
 * summary whose freeze, award policy and model IDs filter the list query, and listType, which
 * picks between the bound-machine and in-stock queries. Tabs switch between the two input cards
 * and rows toggle device numbers in selectList. The confirm button validates the active mode,
 * packs a BeanActMachineTransferPolicySelect and routes to the order detail or to policy
 * selection, depending on whether the recipient is the current user's pid.
 */
package com.selvinex.app.main.activity.machine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanActMachineTransferPolicySelect;
import com.selvinex.app.main.bean.BeanBasicContentList;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanMachineTranferInfo;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumMachineDetailType;
import com.selvinex.app.main.enums.EnumSelectType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilInput;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewAutoXTabLayout;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 机具划拨
 */
@Route(path = "/tq/act/ActMachineTransfer")
public class ActMachineTransfer extends AbstractAct {
    /**
     * Both objects must be delivered, because row binding, paging and confirm dereference them
     * directly.
     */
    @Autowired(name = "bean")
    BeanUserInfoSelect beanUserInfoSelect;
    @Autowired(name = "bean2")
    BeanMachineTotalInfo beanMachineTotalInfo;

    /**
     * Decides which query fills the list: BIND loads bound machines, and any other enum value uses
     * the in-stock query.
     */
    @Autowired(name = "bean3")
    int listType = EnumMachineDetailType.OTHER.getType();

    private ViewAutoXTabLayout tab_layout;
    private CardView card_range;
    private EditText et_number_start;
    private EditText et_number_end;

    private CardView card_check;
    private RecyclerView rv_list;
    private TextView tv_tips;
    private TextView tv_confirm;
    private ViewXRefreshView rv_refresh_list;

    /**
     * Current transfer mode. It starts at 区间划拨 to match the first tab added, and only changeType
     * updates it.
     */
    private EnumSelectType type = EnumSelectType.区间划拨;
    /**
     * Rows shown by the adapter and filled page by page by the refresh view.
     */
    private List<BeanMachineTranferInfo> list = new ArrayList<>();
    /**
     * Device numbers of ticked rows, keyed by number rather than position; the click toggle keeps
     * each number in the list at most once.
     */
    private List<String> selectList = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When the verification check fails, the layout is never inflated and the screen closes at
        // once.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(R.layout.act_machine_transfer);
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        tab_layout = findViewById(R.id.tab_layout);
        card_range = findViewById(R.id.card_range);
        et_number_start = findViewById(R.id.et_number_start);
        et_number_end = findViewById(R.id.et_number_end);
        card_check = findViewById(R.id.card_check);
        rv_list = findViewById(R.id.rv_list);
        tv_tips = findViewById(R.id.tv_tips);
        tv_confirm = findViewById(R.id.tv_confirm);
        rv_refresh_list = findViewById(R.id.rv_refresh_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "划拨机具");
        // Each tab carries its EnumSelectType as its tag, which changeType casts back, so the tag
        // and the text must come from the same constant.
        tab_layout.addTab(tab_layout.newTab().setText(EnumSelectType.区间划拨.str).setTag(EnumSelectType.区间划拨));
        tab_layout.addTab(tab_layout.newTab().setText(EnumSelectType.选择划拨.str).setTag(EnumSelectType.选择划拨));

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanMachineTranferInfo>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_machine_transfer_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanMachineTranferInfo> data, int position) {
                BeanMachineTranferInfo info = data.get(position);
                SimpleDraweeView sdv_check = (SimpleDraweeView) holder.getView(R.id.sdv_check);
                TextView tv_number = (TextView) holder.getView(R.id.tv_number);
                TextView tv_in_date = (TextView) holder.getView(R.id.tv_in_date);
                TextView tv_policy = (TextView) holder.getView(R.id.tv_policy);
                ViewRoundedButton vrb_button = (ViewRoundedButton) holder.getView(R.id.vrb_button);
                TextView tv_source = (TextView) holder.getView(R.id.tv_source);

                tv_number.setText("机具号：" + info.getDeviceNo());
                // Both times are reparsed from "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd", so only the
                // date parts show on either side of the range mark.
                tv_in_date.setText("激活有效期：" + UtilDateTime.stringToString(info.getPickTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd") + "～" + UtilDateTime.stringToString(info.getActivateEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
                tv_policy.setText(info.getModelTag() + info.getFreezePolicy() + "(" + info.getAwardPolicyTag() + ")");
                vrb_button.setText(info.getMachineStatusStr());

                // A mall-bought machine being sent to the current user's pid is shown as
                // confirmed. Any click listener is cleared in this branch, so such a row cannot be
                // added to selectList.
                if (TextUtils.equals(info.getBuyAgentId(), AbstractApp.getBeanUserInfo().getUid()) && TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getPid())) {
                    // 商城购买且接收方为当前用户的pid时 强制展示为已确认  不可选择
                    tv_source.setText("商城购买");
                    sdv_check.setActualImageResource(R.mipmap.image_ocr_confirm);
                    // Clearing the listener matters because holders are recycled: without it, a
                    // row reused from a selectable item would keep that item's toggle.
                    holder.itemView.setOnClickListener(null);
                } else {
                    // The icon is chosen from selectList on each bind, so any rebind after a
                    // toggle or a page load shows the current selection.
                    sdv_check.setActualImageResource(selectList.contains(info.getDeviceNo()) ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);
                    tv_source.setText("");
                    holder.itemView.setOnClickListener(v -> {
                        if (selectList.contains(info.getDeviceNo()))
                            selectList.remove(info.getDeviceNo());
                        else
                            selectList.add(info.getDeviceNo());
                        // The whole adapter is refreshed so the tapped row's icon redraws, and the
                        // counter shows the new selection size.
                        rv_list.getAdapter().notifyDataSetChanged();
                        tv_tips.setText("已选择" + selectList.size() + "个");
                    });
                }
            }
        });

        rv_refresh_list.setOnRefreshHttpListener(0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int pageNo, ViewXRefreshStatusView view, List list, RecyclerView.Adapter adapter) {
                InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>> dataRunnable = (BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>> bean) -> {
                    // Loading page 0 means a fresh list, so earlier ticks are dropped and the
                    // counter is reset. Later pages only append and keep the selection.
                    if (pageNo == 0) {
                        selectList.clear();
                        tv_tips.setText("已选择0个");
                    }
                    // Rows of each page are appended, never replaced, to the list handed in by the
                    // refresh view.
                    list.addAll(((BeanBasicContentList) bean.getRespData()).getContent());
                };
                EnumMachineDetailType detailType = EnumMachineDetailType.getEnum(listType);
                // Both queries are filtered by the summary's freeze ID, award policy ID and model
                // ID. They differ only in endpoint and in passing an empty string versus null for
                // the remaining filter.
                switch (detailType) {
                    // 查询对应兑付政策下已绑定的机具
                    case BIND:
                        MethodStaticHttpLiGX.yifuYipayDeviceBindedGetPageApp(getActivity(), view, beanMachineTotalInfo.getFreezeId(), beanMachineTotalInfo.getAwardPolicyId(), "", pageNo, beanMachineTotalInfo.getModelId(), dataRunnable);
                        break;
                    // 查询处于在库状态的机具
                    default:
                        MethodStaticHttpLiGX.yifuYipayDeviceAtStockGetPageApp(getActivity(), view, pageNo, beanMachineTotalInfo.getFreezeId(), beanMachineTotalInfo.getAwardPolicyId(), null, beanMachineTotalInfo.getModelId(), dataRunnable);
                        break;
                }
            }
        });
        registerListRefreshOnStart(rv_refresh_list);
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_confirm);
        // Switching tabs is the only path that changes type and the visible input card.
        tab_layout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                changeType(tab);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClicked(View v) {
        int id = v.getId();
        if (id == tv_confirm.getId()) {
            BeanActMachineTransferPolicySelect beanActMachineTransferPolicySelect = new BeanActMachineTransferPolicySelect();
            // Each branch either shows a dialog and returns, or fills the bean for its mode before
            // the routing below.
            switch (type) {
                case 选择划拨:
                    // 选择划拨 needs at least one ticked device. The selection list itself is handed
                    // to the bean, with continuous set to false.
                    if (selectList.size() == 0) {
                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请选择要划拨的机具ID").setRightText("确定").showDialog();
                        return;
                    }
                    beanActMachineTransferPolicySelect.setSelectList(selectList);
                    beanActMachineTransferPolicySelect.setContinuous(false);
                    break;
                default:
                    // 区间划拨 needs both ends filled before the bean can compute how many machines
                    // the range covers.
                    if (et_number_start.length() == 0 || et_number_end.length() == 0) {
                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请输入开始和结束的机具ID区间").setRightText("确定").showDialog();
                        return;
                    }
                    beanActMachineTransferPolicySelect.setStartIndex(et_number_start.getText().toString());
                    beanActMachineTransferPolicySelect.setEndIndex(et_number_end.getText().toString());
                    beanActMachineTransferPolicySelect.setContinuous(true);
                    // The bean's size must fall in 1..99999. Zero or negative sizes are rejected,
                    // and the upper limit is 10^5 - 1, so a range sized 100000 is refused.
                    if (beanActMachineTransferPolicySelect.getMachineSize().compareTo(BigInteger.ZERO) <= 0) {
                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("请确认开始和结束的机具ID区间是否正确").setRightText("确定").showDialog();
                        return;
                    } else if (beanActMachineTransferPolicySelect.getMachineSize().compareTo(BigInteger.TEN.pow(5).subtract(BigInteger.ONE)) > 0) {
                        FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText("区间划拨超过最大机具划拨数量").setRightText("确定").showDialog();
                        return;
                    }
                    break;
            }
            // A recipient uid equal to the current user's pid skips policy selection. That route
            // gets a null fourth extra, while the other route sends only three.
            if (TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getPid())) {
                // 接收方为当前用户的pid时直接进入订单详情
                ARouter.getInstance().build("/tq/act/ActMachineTransferOrderDetail")
                        .withObject("bean", beanUserInfoSelect)
                        .withObject("bean2", beanMachineTotalInfo)
                        .withObject("bean3", beanActMachineTransferPolicySelect)
                        .withObject("bean4", null)
                        .navigation();
            } else {
                // 其余接收方先进入政策选择
                ARouter.getInstance().build("/tq/act/ActMachineTransferPolicySelect")
                        .withObject("bean", beanUserInfoSelect)
                        .withObject("bean2", beanMachineTotalInfo)
                        .withObject("bean3", beanActMachineTransferPolicySelect)
                        .navigation();
            }
        }
    }

    private void changeType(XTabLayout.Tab tab) {
        // The tag set in initView decides the mode. 选择划拨 shows the checklist card and hides the
        // keyboard left open by the range fields, and every other mode shows the range card.
        type = (EnumSelectType) tab.getTag();
        switch (type) {
            case 选择划拨:
                UtilInput.hideInputMethod(getActivity());
                card_check.setVisibility(View.VISIBLE);
                card_range.setVisibility(View.GONE);
                break;
            default:
                card_check.setVisibility(View.GONE);
                card_range.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initData() {
    }
}
