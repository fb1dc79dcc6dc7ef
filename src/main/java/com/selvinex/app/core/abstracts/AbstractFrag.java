/*
 * Base fragment. onCreateView stores the inflater and container, so init can inflate the layout
 * the subclass picks inside onCreateViewed. init then runs findView, initData, initView and
 * initListener and returns the root view. Router fields are injected in onCreate only when the
 * arguments carry the route bean, and the host activity's Intent is offered to initIntent.
 * onFragmentFirstVisible fires once per view lifetime, at whichever comes last: the view being
 * created or the user-visible hint turning true.
 */
package com.selvinex.app.core.abstracts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkFragment;
import com.selvinex.app_core.utils.core.UtilInit;

/**
 * Fragment模板: onCreateView → onCreateViewed, 子类在其中调用init(...)加载布局, 随后依次调用
 * findView → initData → initView → initListener; 第一次对用户可见时调用onFragmentFirstVisible.
 */
public abstract class AbstractFrag extends FrameworkFragment implements View.OnClickListener {

    /**
     * 路由参数的key, 经路由创建的fragment才带有
     */
    private static final String KEY_ROUTER_BEAN = "bean";

    /**
     * Wraps the layout root; null until init runs.
     */
    public UtilInit util_init;

    private View rootView;
    private BeanPageFrameConfig pageFrameConfig;
    /**
     * init reads these two fields, so it must be called from inside onCreateViewed or later, never
     * before onCreateView.
     */
    private LayoutInflater inflater;
    private ViewGroup container;

    private boolean isViewCreated = false;
    private boolean isFirstVisibleDone = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 只有经路由创建(参数里有"bean")的fragment才注入, 否则会把默认值替换成null
        if (getArguments() != null && getArguments().containsKey(KEY_ROUTER_BEAN)) {
            ARouter.getInstance().inject(this);
        }
        if (getActivity() != null) {
            // Runs during onCreate, before any view exists, so initIntent can only store values.
            initIntent(getActivity().getIntent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        return onCreateViewed(inflater, container, savedInstanceState);
    }

    public abstract View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void findView();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void onClicked(View v);

    public View init(BeanPageFrameConfig config) {
        pageFrameConfig = config;
        rootView = inflater.inflate(config.getLayoutResID(), container, false);
        if (config.isFitsSystemWindows()) {
            rootView.setFitsSystemWindows(true);
        }
        util_init = new UtilInit(rootView);
        findView();
        initData();
        initView();
        initListener();
        return rootView;
    }

    /**
     * Searches only this fragment's layout, which means init must have run first.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected BeanPageFrameConfig getPageFrameConfig() {
        return pageFrameConfig;
    }

    /**
     * 宿主Activity的Intent
     */
    public void initIntent(Intent intent) {
    }

    /**
     * 第一次对用户可见(懒加载)
     */
    protected void onFragmentFirstVisible() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Handles a fragment that is already visible when its view is created, for example one not
        // hosted in a pager.
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Handles a pager making an existing fragment visible later. A hint that arrives before
        // the view exists waits for onViewCreated instead.
        if (isVisibleToUser && isViewCreated) {
            dispatchFirstVisible();
        }
    }

    private void dispatchFirstVisible() {
        // Guarantees a single call until onDestroyView clears the flag.
        if (!isFirstVisibleDone) {
            isFirstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后重新走一次懒加载
        isViewCreated = false;
        isFirstVisibleDone = false;
    }

    @Override
    public void onClick(View v) {
        onClicked(v);
    }
}
