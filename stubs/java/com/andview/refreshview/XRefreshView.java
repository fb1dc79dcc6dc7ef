// Stand-in for XRefreshView (not served by any registry): only the members this app calls.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * Pull-to-refresh / load-more container around one content view (its child from XML).
 * Pull down past the header height and release: the header refreshes and onRefresh(true) is called
 * until stopRefresh(). Pull up at the bottom (or scroll a RecyclerView to its end): the footer
 * shows and onLoadMore(false) is called until stopLoadMore(). setLoadComplete(true) stops further
 * load-more. The empty view lies over the content and shows while it is VISIBLE.
 */
public class XRefreshView extends LinearLayout {

    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private View mEmptyView;
    private XRefreshViewListener mListener;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean pullUpEnable = true;
    private boolean releaseToLoadMore = true;
    private boolean recyclerViewPullUp = true;
    private boolean pullUpWhenLoadCompleted = false;
    private boolean openDamping = true;
    private float dampingRatio = 1.8f;
    private int pinnedTime = 1000;

    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean loadComplete = false;
    private boolean footerShowing = false;

    /** how far the content is moved down by the pull (px) */
    private int offsetY = 0;
    /** how far the content is moved up by a pull-up (px) */
    private int pullUpY = 0;
    private float downY;
    private float lastY;
    private int dragging = 0; // 1 pull down, -1 pull up
    private final int touchSlop;

    public XRefreshView(Context context) {
        this(context, null);
    }

    /**
     * No header or footer is created here: until setCustomHeaderView is called, canPullDown stays
     * false. XRefreshView, by contrast, adds its default header and footer itself.
     */
    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClipToPadding(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ------------------------------------------------------------------ settings

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (mHeaderView instanceof IHeaderCallBack) {
            if (enable) ((IHeaderCallBack) mHeaderView).show();
            else ((IHeaderCallBack) mHeaderView).hide();
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) showFooter(false);
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) {
            loadingMore = false;
            if (mFooterView instanceof IFooterCallBack) ((IFooterCallBack) mFooterView).onStateComplete();
            showFooter(pullLoadEnable);
        } else {
            showFooter(false);
        }
    }

    public void setDampingRatio(float ratio) {
        dampingRatio = ratio <= 0 ? 1 : ratio;
    }

    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void setOpenDamping(boolean openDamping) {
        this.openDamping = openDamping;
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
        pullUpWhenLoadCompleted = enable;
    }

    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        recyclerViewPullUp = enable;
    }

    public void enablePullUp(boolean enable) {
        pullUpEnable = enable;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    // ------------------------------------------------------------------ parts

    public void setCustomHeaderView(View header) {
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (header instanceof IHeaderCallBack && !pullRefreshEnable) ((IHeaderCallBack) header).hide();
    }

    public void setCustomFooterView(View footer) {
        if (mFooterView != null) removeView(mFooterView);
        mFooterView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setVisibility(GONE);
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyView != null) removeView(mEmptyView);
        mEmptyView = emptyView;
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mEmptyView != null && child != mEmptyView) bringChildToFront(mEmptyView);
    }

    private void findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView && child != mEmptyView) {
                if (mContentView != child) {
                    mContentView = child;
                    if (child instanceof RecyclerView) watchRecyclerView((RecyclerView) child);
                }
                return;
            }
        }
    }

    private void watchRecyclerView(RecyclerView rv) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && recyclerViewPullUp && !releaseToLoadMore && !recyclerView.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    // ------------------------------------------------------------------ layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean unspecified = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        findContent();
        int wSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int footerH = 0;
        if (mHeaderView != null) mHeaderView.measure(wSpec, free);
        if (mFooterView != null && mFooterView.getVisibility() != GONE) {
            mFooterView.measure(wSpec, free);
            footerH = mFooterView.getMeasuredHeight();
        }
        int bodyH = Math.max(0, height - getPaddingTop() - getPaddingBottom() - (footerShowing ? footerH : 0));
        int bodySpec = unspecified ? free : MeasureSpec.makeMeasureSpec(bodyH, MeasureSpec.EXACTLY);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView || child.getVisibility() == GONE) continue;
            child.measure(wSpec, bodySpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        if (unspecified) height = tallest + getPaddingTop() + getPaddingBottom() + (footerShowing ? footerH : 0);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        // In this stub, pull offsets move the children only through layout positions, so every
        // change, including the return after refresh or load, jumps at once. XRefreshView scrolls
        // the content with an animation.
        int top = getPaddingTop() + offsetY - pullUpY;
        if (mHeaderView != null) {
            int hh = mHeaderView.getMeasuredHeight();
            mHeaderView.layout(left, top - hh, right, top);
        }
        int bodyBottom = top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView || child.getVisibility() == GONE) continue;
            child.layout(left, top, right, top + child.getMeasuredHeight());
            bodyBottom = Math.max(bodyBottom, top + child.getMeasuredHeight());
        }
        if (mFooterView != null && mFooterView.getVisibility() != GONE) {
            mFooterView.layout(left, bodyBottom, right, bodyBottom + mFooterView.getMeasuredHeight());
        }
    }

    private int headerHeight() {
        if (mHeaderView == null) return 0;
        if (mHeaderView instanceof IHeaderCallBack) {
            int h = ((IHeaderCallBack) mHeaderView).getHeaderHeight();
            if (h > 0) return h;
        }
        return mHeaderView.getMeasuredHeight();
    }

    private int footerHeight() {
        if (mFooterView == null) return 0;
        if (mFooterView instanceof IFooterCallBack) {
            int h = ((IFooterCallBack) mFooterView).getFooterHeight();
            if (h > 0) return h;
        }
        return mFooterView.getMeasuredHeight();
    }

    private void showFooter(boolean show) {
        footerShowing = show;
        if (mFooterView == null) return;
        mFooterView.setVisibility(show ? VISIBLE : GONE);
        if (mFooterView instanceof IFooterCallBack) ((IFooterCallBack) mFooterView).show(show);
        requestLayout();
    }

    // ------------------------------------------------------------------ touch

    private boolean contentCanScroll(int direction) {
        return mContentView != null && mContentView.canScrollVertically(direction);
    }

    private boolean canPullDown() {
        return pullRefreshEnable && !refreshing && !loadingMore && mHeaderView != null && !contentCanScroll(-1);
    }

    private boolean canPullUp() {
        return pullLoadEnable && pullUpEnable && !refreshing && !loadingMore
                && (!loadComplete || pullUpWhenLoadCompleted) && !contentCanScroll(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    dragging = 1;
                } else if (dy < -touchSlop && canPullUp()) {
                    dragging = -1;
                }
                if (dragging != 0) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return dragging != 0 || canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float delta = y - lastY;
                lastY = y;
                if (dragging == 0) {
                    float dy = y - downY;
                    if (dy > touchSlop && canPullDown()) dragging = 1;
                    else if (dy < -touchSlop && canPullUp()) dragging = -1;
                    else return true;
                }
                float step = openDamping ? delta / dampingRatio : delta;
                if (dragging == 1) {
                    moveHeader((int) step);
                } else {
                    pullUpY = Math.max(0, pullUpY - (int) step);
                    showFooter(true);
                    if (mFooterView instanceof IFooterCallBack) {
                        if (loadComplete) ((IFooterCallBack) mFooterView).onStateComplete();
                        else if (pullUpY >= footerHeight()) ((IFooterCallBack) mFooterView).onReleaseToLoadMore();
                        else ((IFooterCallBack) mFooterView).onStateReady();
                    }
                    requestLayout();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return true;
    }

    private void moveHeader(int deltaY) {
        offsetY = Math.max(0, offsetY + deltaY);
        int hh = headerHeight();
        if (mHeaderView instanceof IHeaderCallBack) {
            IHeaderCallBack h = (IHeaderCallBack) mHeaderView;
            h.onHeaderMove(hh == 0 ? 0 : (double) offsetY / hh, offsetY, deltaY);
            if (offsetY >= hh) h.onStateReady();
            else h.onStateNormal();
        }
        requestLayout();
    }

    private void release() {
        int was = dragging;
        dragging = 0;
        if (was == 1) {
            if (mListener != null) mListener.onRelease(offsetY);
            if (offsetY >= headerHeight() && headerHeight() > 0) {
                startRefresh();
            } else {
                offsetY = 0;
                requestLayout();
            }
        } else if (was == -1) {
            if (mListener != null) mListener.onRelease(-pullUpY);
            boolean far = pullUpY >= footerHeight();
            pullUpY = 0;
            if (!loadComplete && (far || !releaseToLoadMore)) {
                startLoadMore();
            } else if (!loadComplete) {
                showFooter(false);
            }
            requestLayout();
        }
    }

    /** Shows the refreshing header and calls onRefresh(true). */
    public void startRefresh() {
        if (refreshing || !pullRefreshEnable) return;
        refreshing = true;
        loadComplete = false;
        offsetY = Math.max(headerHeight(), 0);
        if (mHeaderView instanceof IHeaderCallBack) ((IHeaderCallBack) mHeaderView).onStateRefreshing();
        requestLayout();
        if (mListener != null) mListener.onRefresh(true);
    }

    /** Shows the loading footer and calls onLoadMore(false). */
    public void startLoadMore() {
        if (loadingMore || refreshing || loadComplete || !pullLoadEnable) return;
        loadingMore = true;
        showFooter(true);
        if (mFooterView instanceof IFooterCallBack) ((IFooterCallBack) mFooterView).onStateRefreshing();
        if (mListener != null) mListener.onLoadMore(false);
    }

    /** Ends a refresh: the header shows "finished" for pinnedTime ms, then slides away. */
    public void stopRefresh() {
        if (!refreshing) return;
        refreshing = false;
        if (mHeaderView instanceof IHeaderCallBack) {
            ((IHeaderCallBack) mHeaderView).onStateFinish(true);
            ((IHeaderCallBack) mHeaderView).setRefreshTime(System.currentTimeMillis());
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshing) return;
                offsetY = 0;
                if (mHeaderView instanceof IHeaderCallBack) ((IHeaderCallBack) mHeaderView).onStateNormal();
                requestLayout();
            }
        }, Math.max(0, pinnedTime));
    }

    /** Ends a load-more: the footer hides (it stays, showing "complete", after setLoadComplete(true)). */
    public void stopLoadMore() {
        if (!loadingMore) return;
        loadingMore = false;
        if (mFooterView instanceof IFooterCallBack) ((IFooterCallBack) mFooterView).onStateFinish(true);
        if (!loadComplete) showFooter(false);
    }

    // ------------------------------------------------------------------ listener

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        /** direction > 0: released a pull-down, < 0: a pull-up */
        void onRelease(float direction);
    }

    /** Listener with empty bodies; override what you need. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }
}
