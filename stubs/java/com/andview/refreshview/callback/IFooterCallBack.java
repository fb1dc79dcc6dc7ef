// Stand-in for XRefreshView (not served by any registry): only the members this app calls.
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

/** What a custom footer (XRefreshView.setCustomFooterView) is told while loading more. */
public interface IFooterCallBack {
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    void onStateReady();

    void onStateRefreshing();

    void onReleaseToLoadMore();

    void onStateFinish(boolean hideFooter);

    /** everything is loaded */
    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    int getFooterHeight();
}
