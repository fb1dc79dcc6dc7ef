/*
 * Lists the agents who received machines of one model and policy combination, with paged loading
 * and search by phone number. The machine summary and the mall policy arrive as Intent extras.
 * They set the title and the paged query, and they are passed on to the machine detail list when a
 * row is tapped. A search stores the entered text, which later page requests send, and then
 * restarts the list from a refresh.
 */
package com.selvinex.app.main.activity.machine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumMachineDetailType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMachineTransferedPeopleSelect")
public class ActMachineTransferedPeopleSelect extends AbstractAct {
    @Override
    protected void onCreated(Bundle bundle) {
        // The screen is laid out only when the real-name check passes; otherwise the activity
        // closes before any view or data setup.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_machine_transfered_people_select));
        } else {
            finish();
        }
    }


    private TextView tv_search;
    private EditText et_text;
    private RecyclerView rv_list;
    private ViewXRefreshView rv_refresh_list;

    @Override
    public void findView() {
        tv_search = findViewById(R.id.tv_search);
        et_text = findViewById(R.id.et_text);
        rv_list = findViewById(R.id.rv_list);
        rv_refresh_list = findViewById(R.id.rv_refresh_list);
    }

    // Injected by the ARouter Autowired helper
    BeanMachineTotalInfo bean;
    String mallPolicy;

    @Override
    public void initData() {


    }

    /**
     * Shared by the adapter and the refresh view, since both are given this same list object
     * below.
     */
    private List<BeanUserInfoSelect> list = new ArrayList<>();

    @Override
    public void initView() {
        // The subtitle joins the summary's model tag, freeze policy and award policy tag, so the
        // bean extra must already be injected when initView runs.
        MethodStatic.initTitleAndBack(getActivity(), util_init, "已划拨机具", bean.getModelTag() + bean.getFreezePolicy() + bean.getAwardPolicyTag());

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanUserInfoSelect>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_machine_transfered_people_select_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanUserInfoSelect> list, int position) {
                // This local bean is the agent row; the injected machine summary is reached
                // through ActMachineTransferedPeopleSelect.this.bean.
                BeanUserInfoSelect bean = list.get(position);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_number = holder.getView(R.id.tv_number);
                TextView tv_phone = holder.getView(R.id.tv_phone);
                TextView tv_tips = holder.getView(R.id.tv_tips);
                View v_bg = holder.getView(R.id.v_bg);
                holder.getView(R.id.v_line);
                tv_name.setText(new UtilSpan().append("代理   ").append(bean.getName()).create());
                tv_phone.setText(new UtilSpan().append("手机号码:").append(bean.getPhone()).create());
                tv_tips.setText("已划拨机具总数(台)");
                tv_number.setText(bean.getBuyTotal().toString());
                v_bg.setOnClickListener(v -> {
                    // The detail screen gets the transfer detail type, the machine summary, the
                    // agent row and the mall policy. withObject serializes the objects, so that
                    // screen also depends on the serialization service to restore them.
                    ARouter.getInstance().build("/tq/act/ActMachineDetailList").withInt("bean", EnumMachineDetailType.TRANSFER.getType()).withObject("bean2", ActMachineTransferedPeopleSelect.this.bean).withObject("bean3", bean).withString("bean4", mallPolicy).navigation();
                });
            }
        });
        // Each page load runs onHttpStart with its page number. The search text and summary ids
        // are read when the request is made, so a new search takes effect only on the refresh that
        // it starts.
        rv_refresh_list.setOnRefreshHttpListener(true, true, 0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int page, ViewXRefreshStatusView view, List list, RecyclerView.Adapter adapter) {
                // The query filters by freeze id, award policy id and model id, plus the last
                // searched text, which is empty until the first search.
                MethodStaticHttpLiGX.yifuYipayDeviceAllocatedStatsGetPageApp(getActivity(), view, bean.getFreezeId(), bean.getAwardPolicyId(), currentText, page, bean.getModelId(), response -> {
                    List<BeanMachineTotalInfo> content = response.getRespData().getContent();
                    for (int i = 0; i < content.size(); i++) {
                        BeanMachineTotalInfo beanMachineTotalInfo = content.get(i);
                        // Each returned record becomes an agent row. The agent phone fills both
                        // phone and alias, and the pre-policy allocation count becomes the buy
                        // total shown as the machine count.
                        BeanUserInfoSelect beanInfo = new BeanUserInfoSelect();
                        beanInfo.setName(beanMachineTotalInfo.getAgentName());
                        beanInfo.setUid(beanMachineTotalInfo.getAgentId());
                        beanInfo.setPhone(beanMachineTotalInfo.getAgentPhone());
                        beanInfo.setAlias(beanMachineTotalInfo.getAgentPhone());
                        beanInfo.setBuyTotal(beanMachineTotalInfo.getPrePolicyAllocCount());
                        // Rows are appended to the list handed to the callback instead of
                        // replacing its contents.
                        list.add(beanInfo);
                    }
                });
            }
        }, null, true);
        et_text.setHint("请输入手机号");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_search);
    }

    /**
     * Holds the text from the last search tap, not the live contents of the edit box.
     */
    private String currentText = "";

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_search.getId()) {
            currentText = et_text.getText().toString();
            // Restarts paging so the results reflect the new search text.
            rv_refresh_list.refresh(true);
        }
    }
}
