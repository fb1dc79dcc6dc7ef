/*
 * Shows system messages for the logged-in user in one vertical RecyclerView inside a
 * pull-to-refresh view. findView binds the views, and initView attaches an AdapterMessage over the
 * list field and registers an HTTP refresh listener. Unlike the personal-message fragment, the
 * request is keyed by the user's push tags rather than the uid, and it uses the
 * setOnRefreshHttpListener overload without a leading boolean. Responses are appended to the list
 * handed to onHttpStart.
 */
package com.selvinex.app.main.fragment.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvinex.app.core.abstracts.AbstractFrag;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.adapter.AdapterMessage;
import com.selvinex.app.main.bean.BeanMessage;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so callers can create it by route string.
 */
@Route(path = "/tq/frag/FragMessageSystem")
public class FragMessageSystem extends AbstractFrag {

    private RecyclerView rv_list;//列表
    private ViewXRefreshView rv_refresh_list;

    /**
     * The same instance is given to the adapter and to the refresh listener registration.
     */
    private List<BeanMessage> list = new ArrayList<>();

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return init(new BeanPageFrameConfig(R.layout.frag_message));
    }

    @Override
    public void findView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);//列表
        rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
    }

    @Override
    public void initView() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new AdapterMessage(list));

        // The page argument from the refresh view is ignored, and each response is appended with
        // addAll rather than replacing earlier items.
        rv_refresh_list.setOnRefreshHttpListener(0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int page, ViewXRefreshStatusView status_view, List mList, RecyclerView.Adapter adapter) {
                // The push tags are read from the app-wide user info at request time, so they
                // always match the current login when a refresh starts.
                MethodStaticHttpZhangHH.yifuRouterNoticeJpushSystemGetNoPageApp(getActivity(), status_view, AbstractApp.getBeanUserInfo().getJpushTags(), r -> mList.addAll(r.getRespData()));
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
    public void onClicked(View view) {

    }

    public static final String MSG_LAST_ID_KEY = "msgid";

}
