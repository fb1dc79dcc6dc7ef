// Stand-in for XTabLayout (not served by any registry): only the members this app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of text tabs with an indicator under the selected one. The first tab added is selected;
 * tapping a tab (or Tab.select()) selects it and tells the listeners (selected/unselected, or
 * reselected when it already was). setupWithViewPager keeps the tabs and a ViewPager in step.
 * The first child is the LinearLayout tab strip holding one TextView per tab.
 */
public class XTabLayout extends HorizontalScrollView {

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final TabStrip mTabStrip;
    private Tab mSelectedTab;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerObserver;
    private ViewPager.OnPageChangeListener mPageListener;
    private ViewPager.OnAdapterChangeListener mAdapterListener;

    private int mNormalColor = 0xFF666666;
    private int mSelectedColor;
    private float mTextSizePx;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // In this stub, colours come only from the theme's colorAccent and a fixed grey, the text
        // size is a fixed 14sp, and tabs share the width equally. The layout's xTab attributes are
        // ignored, unlike XTabLayout, which reads colours, text size and mode from them.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mSelectedColor = a.getColor(0, 0xFFFF6600);
        a.recycle();
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTabStrip = new TabStrip(context);
        super.addView(mTabStrip, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mTabStrip.addView(tab.mView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) tab.select();
        else tab.updateView();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.getPosition() : -1;
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        for (Tab tab : mTabs) tab.mPosition = -1;
        mTabs.clear();
        mSelectedTab = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    /** Tabs follow the pager's pages (titles from getPageTitle); each side selects the other. */
    public void setupWithViewPager(final ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) mViewPager.removeOnPageChangeListener(mPageListener);
        if (mViewPager != null && mAdapterListener != null) mViewPager.removeOnAdapterChangeListener(mAdapterListener);
        mViewPager = viewPager;
        if (viewPager == null) {
            setPagerAdapter(null);
            return;
        }
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelectedTab) tab.select();
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        mAdapterListener = new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (pager == mViewPager) setPagerAdapter(newAdapter);
            }
        };
        viewPager.addOnAdapterChangeListener(mAdapterListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null && mPagerObserver != null) mPagerAdapter.unregisterDataSetObserver(mPagerObserver);
        mPagerAdapter = adapter;
        if (mPagerAdapter != null) {
            if (mPagerObserver == null) {
                mPagerObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPager();
                    }
                };
            }
            mPagerAdapter.registerDataSetObserver(mPagerObserver);
        }
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        if (mPagerAdapter == null) return;
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        if (count > 0) {
            Tab tab = getTabAt(Math.min(mViewPager.getCurrentItem(), count - 1));
            if (tab != null) tab.select();
        }
    }

    void selectTab(Tab tab) {
        Tab old = mSelectedTab;
        if (old == tab) {
            if (old != null) {
                for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        if (old != null) {
            old.updateView();
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabUnselected(old);
        }
        if (tab != null) {
            tab.updateView();
            if (mViewPager != null && mViewPager.getCurrentItem() != tab.getPosition()
                    && mViewPager.getAdapter() != null && tab.getPosition() < mViewPager.getAdapter().getCount()) {
                mViewPager.setCurrentItem(tab.getPosition());
            }
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabSelected(tab);
            final View v = tab.mView;
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
                }
            });
        }
        mTabStrip.invalidate();
    }

    /** One tab: its text, an optional tag and its position in the row. */
    public static final class Tab {
        private final XTabLayout mParent;
        private final TextView mView;
        private CharSequence mText;
        private Object mTag;
        private int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.mTextSizePx);
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            mView.setPadding(pad, 0, pad, 0);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mText;
        }

        public Tab setTag(Object tag) {
            mTag = tag;
            return this;
        }

        public Object getTag() {
            return mTag;
        }

        public int getPosition() {
            return mPosition;
        }

        public boolean isSelected() {
            return mParent.mSelectedTab == this;
        }

        public void select() {
            if (mPosition < 0) return;
            mParent.selectTab(this);
        }

        void updateView() {
            boolean selected = isSelected();
            mView.setSelected(selected);
            mView.setTextColor(selected ? mParent.mSelectedColor : mParent.mNormalColor);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** The strip of tab views; draws the indicator under the selected one. */
    private final class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mIndicatorHeight;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            mIndicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (mSelectedTab == null || mSelectedTab.mView.getParent() != this) return;
            View v = mSelectedTab.mView;
            mPaint.setColor(mSelectedColor == 0 ? Color.BLACK : mSelectedColor);
            canvas.drawRect(v.getLeft(), getHeight() - mIndicatorHeight, v.getRight(), getHeight(), mPaint);
        }
    }
}
