/*
 * Shows a server-paged list of devices, with the kind of list chosen by the integer extra "bean"
 * mapped to EnumMachineDetailType. initData resolves that type before initView uses it for the
 * title, the right button and the choice of request in onHttpStart. BIND, TRANSFER and
 * BUY_BY_MYSELF each call a different endpoint, and all three share one callback that appends the
 * returned page's content to the adapter's list. The search text goes to the server as a query
 * term only when tv_search is tapped. The right button appears only for BIND and opens the
 * transfer people selector.
 */
package com.selvinex.app.main.activity.machine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanBasicContentList;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanMachineTranferInfo;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumMachineDetailType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMachineDetailList")
public class ActMachineDetailList extends AbstractAct {
    private TextView tv_search;
    private EditText et_text;
    private RecyclerView rv_list;
    private ViewXRefreshView rv_refresh_list;

    private List<BeanMachineTranferInfo> list = new ArrayList<>();
    /**
     * Type code from the caller. ActMachineBuyByMySelfPeopleSearch sends BUY_BY_MYSELF's code
     * here, and the code is passed on again as "bean2" to the transfer selector.
     */
    @Autowired(name = "bean")
    int type;
    /**
     * Device group whose freeze, award-policy and model ids feed the BIND and TRANSFER requests.
     * The BUY_BY_MYSELF branch never reads it, and the people-search screen does not send "bean2".
     */
    @Autowired(name = "bean2")
    BeanMachineTotalInfo machineBean;
    /**
     * Selected agent. Its uid feeds the TRANSFER and BUY_BY_MYSELF requests, and its name starts
     * the title.
     */
    @Autowired(name = "bean3")
    BeanUserInfoSelect beanActivatedInfo;
    @Autowired(name = "bean4")
    String mallPolicy;
    private TextView tv_right;
    /**
     * Query term sent with each page request. It changes only on the search tap, so typing in
     * et_text has no effect until then.
     */
    private String currentText = "";
    private EnumMachineDetailType enumMachineDetailType;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_machine_detail_list));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        // Resolved here because initView reads enumMachineDetailType for the title and the right
        // button. For OTHER, a dialog shows the type's name, and its right button leaves through
        // onBackPressed.
        enumMachineDetailType = EnumMachineDetailType.getEnum(type);
        if (enumMachineDetailType == EnumMachineDetailType.OTHER) {
            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(enumMachineDetailType.getName()).setDialogListener(new UtilDialog.DialogListener() {
                @Override
                public void onRightButtonClick(FrameworkDialog frameworkDialog, TextView sureButton, TextView cancelButton, TextView otherButton, View thirdLine1) {
                    super.onRightButtonClick(frameworkDialog, sureButton, cancelButton, otherButton, thirdLine1);
                    onBackPressed();
                }
            }).showDialog();
        }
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
        // The title is the agent name followed by the type's name, so beanActivatedInfo has to
        // arrive as "bean3" for this line to work.
        MethodStatic.initTitleAndBack(getActivity(), util_init, beanActivatedInfo.getName() + enumMachineDetailType.getName());
        // The right-hand title button is visible only for BIND.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "划拨", enumMachineDetailType == EnumMachineDetailType.BIND ? View.VISIBLE : View.GONE);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanMachineTranferInfo>(list) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.act_machine_detail_list_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanMachineTranferInfo> list, int position) {
                BeanMachineTranferInfo beanMachineTranferInfo = list.get(position);
                TextView tv_number = holder.getView(R.id.tv_number);
                ViewRoundedButton vrb_button = holder.getView(R.id.vrb_button);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_time = holder.getView(R.id.tv_time);
                View v_line = holder.getView(R.id.v_line);


                tv_number.setText(new UtilSpan()
                        .append("机具号:")
                        .append(beanMachineTranferInfo.getDeviceNo())
                        .create()
                );
                vrb_button.setText(beanMachineTranferInfo.getMachineStatusStr());
                // Joins model tag, freeze policy and award tag, e.g. "A", "99" and "B" give
                // "A99(B)".
                tv_name.setText(beanMachineTranferInfo.getModelTag() + beanMachineTranferInfo.getFreezePolicy() + "(" + beanMachineTranferInfo.getAwardPolicyTag() + ")");
                tv_time.setText(new UtilSpan()
                        .append("购买时间:")
                        .append(beanMachineTranferInfo.getPickTime())
                        .create()
                );

            }
        });
        rv_refresh_list.setOnRefreshHttpListener(0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int page, ViewXRefreshStatusView statusView, List list, RecyclerView.Adapter adapter) {
                // One callback serves all three requests. Each returns a paged content list of
                // BeanMachineTranferInfo, which is appended to the list given to onHttpStart.
                InterRunnable.UtilTypeRunnable<BeanBasicHttpResponse<BeanBasicContentList<BeanMachineTranferInfo>>> utilTypeRunnable = beanBasicHttpResponse -> {
                    list.addAll(beanBasicHttpResponse.getRespData().getContent());
                };
                switch (enumMachineDetailType) {
                    case BIND:
                        // BIND filters by the device group's ids and model, with the query term
                        // and page, but no agent uid.
                        MethodStaticHttpLiGX.yifuYipayDeviceBindedGetPageApp(getActivity(), statusView, machineBean.getFreezeId(), machineBean.getAwardPolicyId(), currentText, page, machineBean.getModelId(), utilTypeRunnable);
                        break;
                    case TRANSFER:
                        // TRANSFER adds the selected agent's uid to the same group filters.
                        MethodStaticHttpLiGX.yifuYipayDeviceAllocatedGetPageApp(getActivity(), statusView, beanActivatedInfo.getUid(), machineBean.getFreezeId(), machineBean.getAwardPolicyId(), currentText, page, machineBean.getModelId(), utilTypeRunnable);
                        break;
                    case BUY_BY_MYSELF:
                        // BUY_BY_MYSELF uses the agent uid and the mall policy instead of
                        // machineBean, which matches what the people-search screen passes.
                        MethodStaticHttpLiGX.yifuYipayDeviceSubLineBuyGetPageApp(getActivity(), statusView, beanActivatedInfo.getUid(), currentText, page, mallPolicy, utilTypeRunnable);
                        break;
                    default:
                        // OTHER and any type not listed above land here: a dialog is shown and no
                        // request is made.
                        getDefaultDialogBuilder(getActivity()).setContentText("未知类型,请联系客服").showDialog();
                        break;
                }
            }
        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_search, tv_right);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_search.getId()) {
            // The text is captured before refresh(true) so that requests started from onHttpStart
            // use it.
            currentText = et_text.getText().toString();
            rv_refresh_list.refresh(true);
        } else if (v.getId() == tv_right.getId()) {
            // Sends the device group as "bean" and the type code as "bean2" to the transfer people
            // selector.
            ARouter.getInstance().build("/tq/act/ActMachineTransferPeopleSelect").withObject("bean", machineBean).withInt("bean2", type).navigation();
        }
    }

}
