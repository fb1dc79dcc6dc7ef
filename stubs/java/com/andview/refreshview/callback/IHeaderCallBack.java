// Stand-in for XRefreshView (not served by any registry): only the members this app calls.
package com.andview.refreshview.callback;

/** What a custom header (XRefreshView.setCustomHeaderView) is told while pulling down. */
public interface IHeaderCallBack {
    /** pulled less than the header height */
    void onStateNormal();

    /** pulled far enough: releasing refreshes */
    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    /** headerMovePercent = offsetY / header height */
    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
