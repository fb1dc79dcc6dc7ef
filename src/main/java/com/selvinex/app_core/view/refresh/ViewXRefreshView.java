/*
 * Pull-to-refresh list that pages data through a caller-supplied listener and shows an empty-state
 * view. The caller hands its list, adapter and listener to setOnRefreshHttpListener; pull-down,
 * load-more and refresh each call onHttpStart with a page number. onHttpSuccess is meant to run
 * before new rows are added: it clears the data on the first page or snapshots it on later ones.
 * onHttpEnd compares against that snapshot to mark loading complete, optionally filters the list
 * through a Callback, picks the empty or normal status view and notifies the adapter.
 */
package com.selvinex.app_core.view.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.andview.refreshview.XRefreshView;
import com.selvinex.app_core.utils.UtilLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义列表控件
 */
public class ViewXRefreshView<T> extends XRefreshView {

    private ViewXRefreshHeader view_xRefreshHeader;
    private ViewXRefreshFooter view_xRefreshFooter;
    private ViewXRefreshStatusView view_xRefreshStatusView;

    //起始页码
    private int firstPagePosition;
    //当前页码
    private int currentPagePosition;
    //RvAdapter
    private RecyclerView.Adapter adapter;
    //列表数据
    private List<T> list;
    //emptyview是否启用
    private boolean enableEmptyView = true;
    //刷新回调
    private OnRefreshHttpListener<T> onRefreshHttpListener;
    //是否正在刷新
    private boolean isRefreshing = false;
    private Callback callback;
    /**
     * Every row gathered since the first page, so the filter can be reapplied to the full set
     * while list holds only the rows that pass.
     */
    private List<T> sumList = new ArrayList<>();

    public ViewXRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewXRefreshView(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {

        // Pulling stays off until setOnRefreshHttpListener turns it on.
        setPullRefreshEnable(false);
        setPullLoadEnable(false);
        setDampingRatio(1.8f);
        setPinnedTime(500);
        setOpenDamping(false);


        view_xRefreshStatusView = new ViewXRefreshStatusView(context, attrs);
        view_xRefreshStatusView.setView_xRefreshLayout(this);
        setEmptyView(view_xRefreshStatusView);
        // Deferred through post, so it runs after construction finishes.
        post(() -> view_xRefreshStatusView.showHttpStatusView(ViewXRefreshStatusView.HttpViewStatus.正常));
        view_xRefreshHeader = new ViewXRefreshHeader(context, attrs);
        view_xRefreshFooter = new ViewXRefreshFooter(context, attrs);
        setCustomHeaderView(view_xRefreshHeader);
        setCustomFooterView(view_xRefreshFooter);

        setXRefreshViewListener(simpleXRefreshListener);

    }


    /**
     * 执行刷新，是否重置列表
     */
    public void refresh(boolean resetList) {
        // Runs later on the UI thread; with resetList the rows are cleared and the adapter is
        // notified first, so old rows are gone during the request. With no listener, nothing is
        // requested.
        post(() -> {

            if (resetList && list != null) {
                list.clear();
                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }

            if (onRefreshHttpListener != null) {
                currentPagePosition = firstPagePosition;
                onRefreshHttpListener.onHttpStart(currentPagePosition, view_xRefreshStatusView, list,adapter);
            }
        });
    }

    /**
     * 只刷新布局
     */
    public void refreshNoHttp() {
        // Reapplies the completion check, filtering, status view and adapter notification to the
        // current list without a request.
        onHttpEnd();
    }


    XRefreshView.SimpleXRefreshListener simpleXRefreshListener = new XRefreshView.SimpleXRefreshListener() {
        @Override
        public void onRefresh(boolean isPullDown) {
            super.onRefresh(isPullDown);
            // Pull-down always restarts at the first page.
            currentPagePosition = firstPagePosition;
            onRefreshHttpListener.onHttpStart(currentPagePosition, view_xRefreshStatusView, list,adapter);
        }

        @Override
        public void onLoadMore(boolean isSilence) {
            super.onLoadMore(isSilence);
            // Load-more advances one page, e.g. first page 1, then 2, 3.
            currentPagePosition++;
            onRefreshHttpListener.onHttpStart(currentPagePosition, view_xRefreshStatusView, list,adapter);
        }

        @Override
        public void onRelease(float direction) {
            super.onRelease(direction);
        }
    };

    /**
     * Copy taken by onHttpSuccess before a later page is appended; onHttpEnd compares against it.
     */
    private List<T> tmpList = new ArrayList<>();

    /**
     * 刷新结束后要做的操作
     */
    public void onHttpEnd() {
        isRefreshing = false;
        stopRefresh();
        stopLoadMore();

        /**
         * 是否加载完毕
         */
        if (list != null){
            // A later page that left the list equal to the snapshot added nothing, so loading is
            // marked complete, e.g. the same 20 rows before and after page 3. Returning to the
            // first page clears the flag.
            if (currentPagePosition != firstPagePosition && tmpList.equals(list)) {
                setLoadComplete(true);
            } else {
                setLoadComplete(false);
            }
        }

        UtilLog.logE("onHttpEnd");

        /**
         * 是否显示
         */
        if (callback != null){
            // Rows already in sumList (by equals) are dropped so only new ones are appended, then
            // list is rebuilt in sumList order with the rows the filter accepts. E.g. sumList
            // {a,b} and list {a,b,c} give sumList {a,b,c}, and list gets whichever of the three
            // pass.
            list.removeAll(sumList);
            sumList.addAll(list);
            list.clear();
            for (int i = 0; i < sumList.size() ; i++) {
                T t = sumList.get(i);
                if (callback.onCallFilter(t)){
                    list.add(t);
                }
            }
        }

        if (list != null){
            // The empty state is shown only when enabled; otherwise zero rows still show the
            // normal view.
            if (enableEmptyView && list.isEmpty()) {
                view_xRefreshStatusView.showHttpStatusView(ViewXRefreshStatusView.HttpViewStatus.无数据);
            } else {
                view_xRefreshStatusView.showHttpStatusView(ViewXRefreshStatusView.HttpViewStatus.正常);
            }
        }

        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public void onHttpSuccess() {
        // On the first page both the visible list and the accumulated sumList are cleared, so the
        // new page replaces everything.
        if (list != null && currentPagePosition == firstPagePosition) {
            list.clear();
            sumList.clear();
        } else {
            if (list != null){
                tmpList.clear();
                tmpList.addAll(list);
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Used in onHttpEnd; returning true keeps a row visible.
     */
    public interface Callback<T>{
        boolean onCallFilter(T t);
    }

    /**
     * Overloads fill in the current enableEmptyView, load-more on, no Callback and an immediate
     * first request where these are not given.
     */
    public void setOnRefreshHttpListener(int firstPagePosition, List<T> list, RecyclerView.Adapter adapter, OnRefreshHttpListener<T> onRefreshHttpListener) {
        setOnRefreshHttpListener(enableEmptyView, true, firstPagePosition, list, adapter, onRefreshHttpListener);
    }

    public void setOnRefreshHttpListener(boolean isEnableLoadMore, int firstPagePosition, List<T> list, RecyclerView.Adapter adapter, OnRefreshHttpListener<T> onRefreshHttpListener) {
        setOnRefreshHttpListener(enableEmptyView, isEnableLoadMore, firstPagePosition, list, adapter, onRefreshHttpListener);
    }

    public void setOnRefreshHttpListener(boolean enableEmptyView, boolean isEnableLoadMore, int firstPagePosition, List<T> list, RecyclerView.Adapter adapter, OnRefreshHttpListener<T> onRefreshHttpListener) {
        setOnRefreshHttpListener(enableEmptyView, isEnableLoadMore, firstPagePosition, list, adapter, onRefreshHttpListener, null, true);
    }

    public void setOnRefreshHttpListener(boolean enableEmptyView, boolean isEnableLoadMore, int firstPagePosition, List<T> list, RecyclerView.Adapter adapter, OnRefreshHttpListener<T> onRefreshHttpListener, Callback callback) {
        setOnRefreshHttpListener(enableEmptyView, isEnableLoadMore, firstPagePosition, list, adapter, onRefreshHttpListener, callback, true);
    }

    /**
     * 设置网络监听
     */
    public void setOnRefreshHttpListener(boolean enableEmptyView, boolean isEnableLoadMore, int firstPagePosition, List<T> list, RecyclerView.Adapter adapter, OnRefreshHttpListener<T> onRefreshHttpListener, Callback callback, boolean startRefresh) {
        // The page counter restarts here, and this list and adapter are the ones the other methods
        // clear, refill and notify.
        this.firstPagePosition = firstPagePosition;
        this.currentPagePosition = firstPagePosition;
        this.list = list;
        this.adapter = adapter;
        this.onRefreshHttpListener = onRefreshHttpListener;
        this.callback = callback;

        setPullRefreshEnable(true);
        // One flag drives every load-more switch, so pull-up and release-to-load are enabled or
        // disabled together.
        enablePullUpWhenLoadCompleted(isEnableLoadMore);
        enableReleaseToLoadMore(isEnableLoadMore);
        enableRecyclerViewPullUp(isEnableLoadMore);
        enablePullUp(isEnableLoadMore);
        setPullLoadEnable(isEnableLoadMore);
        setEnableEmptyView(enableEmptyView);
        // Called directly rather than posted, so the first request starts on the calling thread.
        if (startRefresh) {
            onRefreshHttpListener.onHttpStart(currentPagePosition, view_xRefreshStatusView, list,adapter);
        }
    }


    public void setEnableEmptyView(boolean enableEmptyView) {
        this.enableEmptyView = enableEmptyView;
    }

    public boolean isEnableEmptyView() {
        return enableEmptyView;
    }

    public ViewXRefreshStatusView getView_xRefreshStatusView() {
        return view_xRefreshStatusView;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Implementations request the given page; the rest of this class expects onHttpSuccess and
     * then onHttpEnd to follow.
     */
    public interface OnRefreshHttpListener<T> {
        void onHttpStart(int currentPagePosition, ViewXRefreshStatusView view_xRefreshStatusView, List<T> list, RecyclerView.Adapter adapter);
    }



}
