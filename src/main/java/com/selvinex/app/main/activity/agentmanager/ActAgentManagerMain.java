/*
 * Lists the logged-in user's subordinate agents and lets the user filter them by name or phone.
 * onCreated builds the page only when MethodStatic.readNameVerify passes and finishes otherwise.
 * The refresh view's HTTP listener fetches the subordinates, sometimes adds the user first, sorts
 * them and appends them to the list shared with the adapter. A filter callback matches each item
 * against currnetText, and every edit to the search box stores the text and re-filters without a
 * new request. Tapping a row opens the user's own performance page or the chosen agent's detail
 * page.
 */
package com.selvinex.app.main.activity.agentmanager;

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
import com.selvinex.app.core.bean.BeanActFragment;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/tq/act/ActAgentManagerMain")
public class ActAgentManagerMain extends AbstractAct {

    //region 变量
    private TextView tv_search;
    private EditText et_text;
    private RecyclerView rv_list;

    private ViewXRefreshView rv_refresh_list;

    /**
     * The same list object goes to the adapter and to the refresh view, which fills it.
     */
    private List<BeanUserInfoSelect> list=new ArrayList<>();

    /**
     * Read by the filter callback, so it must be updated before any re-filter.
     */
    private String currnetText="";//输入框内容

    //endregion

    //region 生命周期
    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // When the check fails, init never runs, so no layout or views are set up before finish.
        if(MethodStatic.readNameVerify(getActivity(),false,true)){
            init(new BeanPageFrameConfig(R.layout.act_agent_manager_main));
        }else{
            finish();
        }



    }
    //endregion

    //region init
    @Override
    public void findView() {

        tv_search=(TextView)findViewById(R.id.tv_search);
        et_text=(EditText)findViewById(R.id.et_text);
        rv_list=(RecyclerView)findViewById(R.id.rv_list);
        rv_refresh_list=(ViewXRefreshView)findViewById(R.id.rv_refresh_list);

    }

    @Override
    public void initView() {

        MethodStatic.initTitleAndBack(getActivity(),util_init,"代理管理");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // Rows are matched to the logged-in user by uid: the button reads "查看业绩" for the user's
        // own row and "管理" for everyone else.
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanUserInfoSelect>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_agent_manager_main_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanUserInfoSelect> list, int position) {
                BeanUserInfoSelect tmp = list.get(position);

                TextView tv_name=(TextView)holder.getView(R.id.tv_name);
                ViewRoundedButton vrb_transfer = (ViewRoundedButton) holder.getView(R.id.vrb_transfer);
                TextView tv_register_time=(TextView)holder.getView(R.id.tv_register_time);
                SimpleDraweeView sdv_call_phone=(SimpleDraweeView)holder.getView(R.id.sdv_call_phone);
                View v_bg=(View)holder.getView(R.id.v_bg);


                //名称
                tv_name.setText(new UtilSpan().append(tmp.getName()).append("  ").append(tmp.getPhone()).create());

                //本人显示查看业绩 其他显示管理
                vrb_transfer.setText(TextUtils.equals(tmp.getUid(), AbstractApp.getBeanUserInfo().getUid()) ? "查看业绩" : "管理");
                //注册时间
                tv_register_time.setText(new UtilSpan().append("注册时间：").append(tmp.getCtime()).create());

                //拨打电话
                sdv_call_phone.setOnClickListener(view -> {
                    // Calls the phone number of that row's agent.
                    MethodStatic.callTelephone(getActivity(),tmp.getPhone());
                });


                v_bg.setOnClickListener(view -> {

                    // Uses the same uid test as the button label, so the label and the page that
                    // opens always agree.
                    if(TextUtils.equals(tmp.getUid(), AbstractApp.getBeanUserInfo().getUid())){//查看本人业绩
                        BeanActFragment beanActFragment=new BeanActFragment();
                        beanActFragment.setFragment("/tq/frag/FragModulePerformanceLQB");
                        Map<String,Object> map=new HashMap<>();

                        // Wraps the logged-in user's own fields in a BeanUserInfoSelect under key
                        // "bean", the same type the other branch passes.
                        map.put("bean",new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(),AbstractApp.getBeanUserInfo().getAlias(),AbstractApp.getBeanUserInfo().getUid(),"",AbstractApp.getBeanUserInfo().getName(),AbstractApp.getBeanUserInfo().getCtime(),BigDecimal.ZERO));

                        beanActFragment.setMap(map);
                        // Opens ActFragmentNoTitle with the BeanActFragment, which names the
                        // fragment path and carries the map.
                        ARouter.getInstance()
                                .build("/tq/act/ActFragmentNoTitle")
                                .withObject("bean",beanActFragment)
                                .navigation();

                    }else{//查看代理管理 具体信息
                        // Passes the tapped agent as the "bean" object; the page it opens reads
                        // that extra.
                        ARouter.getInstance()
                                .build("/tq/act/ActAgentManageInfo")
                                .withObject("bean",tmp)
                                .navigation();

                    }

                });


            }
        });



        // onHttpStart fills currentList and the Callback decides which items are shown.
        rv_refresh_list.setOnRefreshHttpListener(true, false, 0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener<BeanUserInfoSelect>() {
            @Override
            public void onHttpStart(int page, ViewXRefreshStatusView rv_status, List<BeanUserInfoSelect> currentList, RecyclerView.Adapter adapter) {

                //获取下级代理信息
                MethodStaticHttpZhangHH.yifuYipayStatisDescGetSonsNoPageApp(getActivity(), rv_status, AbstractApp.getBeanUserInfo().getUid(), response -> {

                    //添加本人信息
                    if(!TextUtils.equals(AbstractApp.getBeanUserInfo().getPid(),String.valueOf(AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getBrandId()))){
                        //把自己的也加进去
                        BeanUserInfoSelect beanUser=new BeanUserInfoSelect();
                        // Only uid, alias, name, phone and ctime are copied onto the self entry.
                        // It is added only when the user's pid differs from the OEM brand id
                        // turned into a string.
                        beanUser.setUid(AbstractApp.getBeanUserInfo().getUid());
                        beanUser.setAlias(AbstractApp.getBeanUserInfo().getAlias());
                        beanUser.setName(AbstractApp.getBeanUserInfo().getName());
                        beanUser.setPhone(AbstractApp.getBeanUserInfo().getPhone());
                        beanUser.setCtime(AbstractApp.getBeanUserInfo().getCtime());
                        // The self entry goes in at index 0, but the sort below reorders the list,
                        // so where it ends up depends on BeanUserInfoSelect's ordering.
                        response.getRespData().add(0,beanUser);//把自己的信息 加入集合
                    }

                    List<BeanUserInfoSelect> respData = response.getRespData();

                    Collections.sort(respData);

                    // Results are appended to currentList instead of replacing it.
                    currentList.addAll(respData);

                });

            }
        }, new ViewXRefreshView.Callback<BeanUserInfoSelect>() {
            // An item with both name and phone empty never matches, even when the search text is
            // empty. Any item with a non-empty field matches an empty search, because every string
            // contains the empty string.
            @Override
            public boolean onCallFilter(BeanUserInfoSelect item) {
                //不区分 名称 和 手机号  只要有一个匹配上 就算成功

                return (!TextUtils.isEmpty(item.getName())&&item.getName().contains(currnetText))
                        || (!TextUtils.isEmpty(item.getPhone())&&item.getPhone().contains(currnetText));

            }
        }, false);

        registerListRefreshOnStart(rv_refresh_list);


        //监听输入
        et_text.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {

                // The text is stored before the re-filter because the filter callback reads it.
                currnetText=s.toString();

                // Applies the filter again to data already loaded, with no network request.
                rv_refresh_list.refreshNoHttp();

            }
        });



    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }
    //endregion
}
