/*
 * Shows agents and how many devices each bought, for the policy passed in under "bean4", and
 * narrows the rows locally as the user types. A single request in onHttpStart returns
 * BeanDeviceStatusTotal rows. Each row becomes a BeanUserInfoSelect whose buy total is its own
 * plus its sub-line total, and is appended to the list the adapter renders. Each edit stores the
 * text in currentText and calls refreshNoHttp, and the filter callback matches that text against
 * phone or name. Tapping a row opens ActMachineDetailList as BUY_BY_MYSELF with that row's bean
 * and the same policy.
 */
package com.selvinex.app.main.activity.machine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanDeviceStatusTotal;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumMachineDetailType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMachineBuyByMySelfPeopleSearch")
public class ActMachineBuyByMySelfPeopleSearch extends AbstractAct {

    private TextView tv_search;
    private EditText et_text;
    private RecyclerView rv_list;

    private ViewXRefreshView rv_refresh_list;

    /**
     * Backing list for the adapter; the same instance is also handed to the refresh view in
     * initView.
     */
    private List<BeanUserInfoSelect> list = new ArrayList<>();
    /**
     * Text the filter callback matches against. It starts empty, and every string contains "", so
     * a row passes as long as it has a non-empty phone or name.
     */
    private String currentText = "";

    /**
     * Filled from the "bean4" extra; it is sent with the request and passed on unchanged to the
     * detail screen under the same key.
     */
    @Autowired(name = "bean4")
    String mallPolicy;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // The page layout is set up only when readNameVerify returns true; on false the activity
        // finishes without calling init.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_machine_buy_by_my_self));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void findView() {
        tv_search = findViewById(R.id.tv_search);
        et_text = findViewById(R.id.et_text);
        rv_list = findViewById(R.id.rv_list);
        rv_refresh_list = findViewById(R.id.rv_refresh_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "代理商城自购机具");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanUserInfoSelect>(list) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.act_machine_transfered_people_select_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanUserInfoSelect> list, int position) {
                BeanUserInfoSelect beanStoreTotalInfo = list.get(position);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_number = holder.getView(R.id.tv_number);
                TextView tv_phone = holder.getView(R.id.tv_phone);
                View v_bg = holder.getView(R.id.v_bg);
                View v_line = holder.getView(R.id.v_line);

                tv_name.setText(new UtilSpan()
                                .append("代理   ")
                                .append(beanStoreTotalInfo.getName())
                                .create()
                );
                tv_phone.setText(new UtilSpan()
                                .append("手机号码:")
                                .append(beanStoreTotalInfo.getPhone())
                                .create()
                );
                tv_number.setText(beanStoreTotalInfo.getBuyTotal().toString());

                // The whole row background is the tap target. The detail screen receives the type
                // code as "bean", this row's bean as "bean3" and the policy as "bean4", which are
                // the values its BUY_BY_MYSELF request reads.
                v_bg.setOnClickListener(view -> {
                    ARouter.getInstance()
                            .build("/tq/act/ActMachineDetailList")
                            .withInt("bean", EnumMachineDetailType.BUY_BY_MYSELF.getType())
                            .withObject("bean3", beanStoreTotalInfo)
                            .withString("bean4", mallPolicy)
                            .navigation();
                });

            }
        });
        // The list and adapter passed here are the ones built above, so rows appended by the
        // request appear in this RecyclerView. The final lambda is the row filter, and the page
        // number is not sent with this request.
        rv_refresh_list.setOnRefreshHttpListener(true, false, 0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int page, ViewXRefreshStatusView statusView, List list, RecyclerView.Adapter adapter) {
                // The callback appends to the list parameter of onHttpStart, which shadows the
                // field here.
                MethodStaticHttpLiGX.yifuYipayDeviceDeviceStatsGetSubBuyApp(getActivity(), statusView, mallPolicy, (InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<List<BeanDeviceStatusTotal>>>) beanBasicHttpResponse -> {
                    List<BeanDeviceStatusTotal> respData = beanBasicHttpResponse.getRespData();
                    for (int i = 0; i < respData.size(); i++) {
                        BeanDeviceStatusTotal beanDeviceStatusTotal = respData.get(i);
                        BeanUserInfoSelect beanStoreTotalInfo = new BeanUserInfoSelect();
                        beanStoreTotalInfo.setName(beanDeviceStatusTotal.getAgentName());
                        beanStoreTotalInfo.setUid(beanDeviceStatusTotal.getAgentId());
                        beanStoreTotalInfo.setPhone(beanDeviceStatusTotal.getAgentPhone());
                        beanStoreTotalInfo.setAlias(beanDeviceStatusTotal.getAgentPhone());
                        // The buy total combines direct and sub-line purchases, e.g. buyTotal 3
                        // plus subBuyTotal 5 gives 8, which the row then shows via toString.
                        beanStoreTotalInfo.setBuyTotal(beanDeviceStatusTotal.getBuyTotal().add(beanDeviceStatusTotal.getSubBuyTotal()));
                        list.add(beanStoreTotalInfo);
                    }
                });
            }
        }, (ViewXRefreshView.Callback<BeanUserInfoSelect>) beanActivatedInfo -> {
            // && binds tighter than ||, so a row passes when its phone is non-empty and contains
            // the text, or its name is non-empty and contains it. For example, the text "138"
            // keeps a row whose phone is 13800000000, whatever its name.
            return !TextUtils.isEmpty(beanActivatedInfo.getPhone()) && beanActivatedInfo.getPhone().contains(currentText) || !TextUtils.isEmpty(beanActivatedInfo.getName()) && beanActivatedInfo.getName().contains(currentText);
        }, true);
        et_text.setHint("请输入手机号或者姓名进行搜索");
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // currentText is set before refreshNoHttp so the filter sees the new text.
                // Filtering runs on every edit, not on tapping tv_search.
                currentText = s.toString();
                rv_refresh_list.refreshNoHttp();
            }
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_search);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_search.getId()) {
        }
    }

}
