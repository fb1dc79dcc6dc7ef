/*
 * Lets the user pick who receives a device transfer. The current user's subordinate agents are
 * fetched by HTTP into list, with the user's parent put first unless the parent id equals the
 * brand id. The shown rows are then narrowed locally by the search text, with no new request.
 * Tapping a row routes to the transfer page with the chosen user, the injected machine bean and
 * listType; the title's right button routes to the alias entry page with only the machine bean and
 * listType.
 */
package com.selvinex.app.main.activity.machine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanMachineTotalInfo;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumMachineDetailType;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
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

@Route(path = "/tq/act/ActMachineTransferPeopleSelect")
public class ActMachineTransferPeopleSelect extends AbstractAct {

    private TextView tv_search;
    private EditText et_text;
    private RecyclerView rv_list;
    private ViewXRefreshView rv_refresh_list;
    private List<BeanUserInfoSelect> list = new ArrayList<>();
    /**
     * Search text read by the row filter; it starts empty, so at first every entry with a
     * non-empty name, alias or phone passes.
     */
    private String currnetText = "";

    /**
     * Package-private, like listType, so the injector in this package can set it from the extras.
     */
    BeanMachineTotalInfo bean;

    int listType = EnumMachineDetailType.OTHER.getType();

    private TextView tv_right;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_machine_people_select));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        tv_search = findViewById(R.id.tv_search);
        et_text = findViewById(R.id.et_text);
        rv_list = findViewById(R.id.rv_list);
        rv_refresh_list = findViewById(R.id.rv_refresh_list);
        // Adds the right-hand title text "指定划拨", whose clicks are handled in onClicked.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "指定划拨", 0);

    }

    @Override
    public void initView() {

        MethodStatic.initTitleAndBack(getActivity(), util_init, "选择划拨对象");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanUserInfoSelect>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_machine_people_select_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, final List<BeanUserInfoSelect> list, final int position) {
                BeanUserInfoSelect bean = list.get(position);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
                View v_bg = (View) holder.getView(R.id.v_bg);
                View v_line = (View) holder.getView(R.id.v_line);

                // The entry whose uid is the current user's parent id, such as the one prepended
                // after loading, is shown as "总部" with the phone line hidden; every other entry
                // shows "代理" with its name and phone.
                if (TextUtils.equals(bean.getUid(), AbstractApp.getBeanUserInfo().getPid())) {
                        tv_name.setText(new UtilSpan().append("总部").create());
                        tv_phone.setVisibility(View.GONE);
                } else {
                    tv_name.setText(new UtilSpan().append("代理  ").append(bean.getName()).create());
                    tv_phone.setVisibility(View.VISIBLE);
                    tv_phone.setText(new UtilSpan().append("手机号码：").append(bean.getPhone()).create());
                }

                // The local bean is this row's user; the class field is reached through
                // ActMachineTransferPeopleSelect.this because the local variable shadows it.
                v_bg.setOnClickListener(v -> ARouter.getInstance().build("/tq/act/ActMachineTransfer").
                        withObject("bean", bean).
                        withObject("bean2", ActMachineTransferPeopleSelect.this.bean).
                        withInt("bean3", listType).
                        navigation());
            }
        });

        rv_refresh_list.setOnRefreshHttpListener(true, false,
                0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
                    @Override
                    public void onHttpStart(int index, ViewXRefreshStatusView page, List list, RecyclerView.Adapter adapter) {
                        // The request uses the current user's uid; its callback edits the response
                        // data before adding it to the list handed to onHttpStart.
                        MethodStaticHttpZhangHH.yifuYipayStatisDescGetSonsNoPageApp(ActMachineTransferPeopleSelect.this.getActivity(), page, AbstractApp.getBeanUserInfo().getUid(), t -> {
                            // The parent id is compared as a string with the brand id, and the
                            // parent entry is built only when they differ.
                            if (!TextUtils.equals(AbstractApp.getBeanUserInfo().getPid(), String.valueOf(AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getBrandId()))) {//上级是否为总部
                                BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect();//将上级作为可选对象放在列表首位
                                // The parent entry has no name of its own, so its alias, name and
                                // phone all hold the parent's phone, which lets the search filter
                                // match it by phone.
                                beanUserInfoSelect.setUid(AbstractApp.getBeanUserInfo().getPid());
                                beanUserInfoSelect.setAlias(AbstractApp.getBeanUserInfo().getPphone());
                                beanUserInfoSelect.setName(AbstractApp.getBeanUserInfo().getPphone());
                                beanUserInfoSelect.setPhone(AbstractApp.getBeanUserInfo().getPphone());
                                // Index 0 puts the parent ahead of the fetched subordinates.
                                t.getRespData().add(0, beanUserInfoSelect);
                            }

                            list.addAll(t.getRespData());
                        });
                    }
                }, (ViewXRefreshView.Callback<BeanUserInfoSelect>) (BeanUserInfoSelect beanUserInfoSelect) -> {
                    // Returns true when any non-empty name, alias or phone contains currnetText;
                    // e.g. the text "138" matches a user whose phone contains 138, while an entry
                    // with all three fields empty never matches.
                    return (!TextUtils.isEmpty(beanUserInfoSelect.getName()) && beanUserInfoSelect.getName().contains(currnetText))
                            || (!TextUtils.isEmpty(beanUserInfoSelect.getAlias()) && beanUserInfoSelect.getAlias().contains(currnetText))
                            || (!TextUtils.isEmpty(beanUserInfoSelect.getPhone()) && beanUserInfoSelect.getPhone().contains(currnetText));
                }, false);
        registerListRefreshOnStart(rv_refresh_list);


        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                // currnetText is set before refreshNoHttp so that the filter callback reads the
                // new text.
                currnetText = str.toString();
                rv_refresh_list.refreshNoHttp();
            }
        });

    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_right.getId()) {
            // Only the machine bean and listType are passed; no user bean goes under "bean" on
            // this route.
            ARouter.getInstance().build("/tq/act/ActMachineTransferFormAlias").
                    withObject("bean2", bean).
                    withInt("bean3", listType).
                    navigation();
        }
    }


}
