/*
 * Shows a row of WheelView columns, one per Bean, inside an inflated RecyclerView whose adapter
 * reads the list field. Each Bean holds a column's wheel adapter, its selected index and an
 * optional per-column listener. When a wheel reports a selection, the bound listener writes the
 * index back into the Bean, then calls the Bean's listener, then the view-wide
 * onItemChangeListener. setIndexAndListener must run before columns can show, since it installs
 * the layout manager. reLoad pulls stored indices back into range after a wheel's data shrinks,
 * then refreshes those columns.
 */
package com.selvinex.app_core.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvinex.app_core.R;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.wheelView.WheelView;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class ViewWheelViews<T> extends AutoLinearLayout {
    private Typeface              typeFace         = Typeface.DEFAULT;
    /**
     * Row count passed to each WheelView's setItemsVisible whenever a column is bound.
     */
    private int                   itemsVisible     = 11;
    private boolean               isCyclic         = false;
    private RecyclerView          rv_list;
    private RecyclerView.Adapter  rva_list;
    /**
     * Backing data for the inner adapter; setIndexAndListener replaces its contents, and getList
     * hands out this same list.
     */
    private List<Bean<T>>         list             = new ArrayList<>();
    private onItemChangeListener  listener;

    /**
     * Like the attribute constructors, this one calls init, so the inner RecyclerView
     * and adapter are created.
     */
    public ViewWheelViews(Context context) {
        super(context);
        init(context, null);
    }

    public ViewWheelViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewWheelViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ViewWheelViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        // Inflated with attachToRoot false and then added explicitly as a child of this layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_wheelviews, this, false);
        addView(inflate);
        rv_list = (RecyclerView) inflate.findViewById(R.id.rv_list);
        rv_list.setAdapter(rva_list = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyHolder(LayoutInflater.from(context).inflate(R.layout.view_wheelviews_item, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
                MyHolder holder = (MyHolder) holder1;
                // Forces each column to the full row height, whatever the item layout declares.
                holder.itemView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                Bean<T> bean = list.get(position);
                holder.wheel_view.setAdapter(bean.getAdapter());
                holder.wheel_view.setTypeface(typeFace);
                holder.wheel_view.setItemsVisible(itemsVisible);
                // Each bind replaces the previous listener, and the lambda captures this
                // position's Bean, so a recycled holder writes into the Bean it now shows.
                holder.wheel_view.setOnItemSelectedListener(index -> {
                    bean.setCurrentIndex(index);
                    OnSelectChangeListener listener1 = bean.getListener();
                    if (listener1 != null) {
                        listener1.onSelectChanged(index, ViewWheelViews.this);
                    }
                    if (listener != null) {
                        listener.onItemChange();
                    }
                });
                holder.wheel_view.setCyclic(isCyclic);
                UtilLog.logE("bean.getCurrentIndex()",bean.getCurrentIndex());
                // Restores the stored index, so a rebind such as the one after setCyclic keeps the
                // column's selection.
                holder.wheel_view.setCurrentItem(bean.getCurrentIndex());
            }

            @Override
            public int getItemCount() {
                return list.size();
            }

            class MyHolder extends OneKeyBaseViewHolder {
                WheelView wheel_view;

                public MyHolder(View itemView) {
                    super(itemView);
                    wheel_view = (WheelView) itemView.findViewById(R.id.wheel_view);
                }
            }
        });
    }

    /**
     * Copies the given Beans into the internal list (the Bean objects stay shared with the
     * caller), rebuilds the layout manager with the bean count as its second argument, rebinds
     * every column, then fires onItemChange once.
     */
    public void setIndexAndListener(List<Bean<T>> list) {
        this.list.clear();
        this.list.addAll(list);
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(getContext(), list.size());
        scrollGridLayoutManager.setmCanVerticalScroll(false);
        rv_list.setLayoutManager(scrollGridLayoutManager);
        rva_list.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemChange();
        }
    }

    /**
     * Rebinds all columns so every wheel picks up the new count.
     */
    public void setItemsVisible(int itemsVisible) {
        this.itemsVisible = itemsVisible;
        notifyDataSetChanged();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind, so wheels already bound keep the old typeface until their next bind.
     */
    public void setTypeface(Typeface typeFace) {
        this.typeFace = typeFace;
    }

    /**
     * With no argument every column is rebound. Otherwise the range starts at the first value and
     * its length is the argument count, so notifyDataSetChanged(2, 5) refreshes columns 2 and 3.
     */
    public void notifyDataSetChanged(int... positionStart) {
        if (positionStart.length == 0) {
            rva_list.notifyDataSetChanged();
        }
        else {
            rva_list.notifyItemRangeChanged(positionStart[0], positionStart.length);
        }
    }

    /**
     * Per-column state read on each bind; currentIndex is also written back by the wheel's
     * selection listener.
     */
    public static class Bean<T> implements Serializable {

        /**
         * 监听器
         */
        private OnSelectChangeListener listener;
        /**
         * Adapter 数据源
         */
        private WheelView.WheelAdapter<T> adapter;
        /**
         * 当前位置索引
         */
        private int                    currentIndex;

        public Bean(OnSelectChangeListener listener, WheelView.WheelAdapter<T> adapter, int currentIndex) {
            this.listener = listener;
            this.adapter = adapter;
            this.currentIndex = currentIndex;
        }

        public OnSelectChangeListener getListener() {
            return listener;
        }

        public void setListener(OnSelectChangeListener listener) {
            this.listener = listener;
        }

        public WheelView.WheelAdapter<T> getAdapter() {
            return adapter;
        }

        public void setAdapter(WheelView.WheelAdapter<T> adapter) {
            this.adapter = adapter;
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }
    }

    /**
     * Called for one column after its Bean already holds the new index, and before the view-wide
     * onItemChange.
     */
    public interface OnSelectChangeListener<T> extends Serializable {
        void onSelectChanged(int selectIndex, ViewWheelViews wheelViews);
    }

    /**
     * Returns the live internal list, not a copy; edits made through it show only after
     * notifyDataSetChanged or reLoad.
     */
    public List<Bean<T>> getList() {
        return list;
    }

    public void setOnItemChangeListener(onItemChangeListener listener) {
        this.listener = listener;
    }

    public interface onItemChangeListener extends Serializable {
        /**
         * 包括 条目数量改变和 当前索引改变
         */
        void onItemChange();
    }

    /**
     * 重载数据
     *
     * @param positionStart 条目下标
     */
    public void reLoad(int... positionStart) {
        // Any exception, such as a position outside the list or a Bean without an adapter, is
        // caught and printed, and the later steps are skipped; indices already clamped stay
        // changed.
        try {
            for (int startPosition : positionStart) {
                Bean<T> bean = list.get(startPosition);
                //判断当前的索引是否超出范围
                final int itemsCount = bean.getAdapter().getItemsCount();
                // Only an index past the end is pulled back: with 5 items an index of 7 becomes 4,
                // and with 0 items it becomes -1.
                if (bean.getCurrentIndex() >= itemsCount) {
                    bean.setCurrentIndex(itemsCount - 1);
                }
            }
            // Without positions every column is rebound; each given position is refreshed alone as
            // a one-item range. No onItemChange is fired here.
            if (positionStart.length == 0) {
                notifyDataSetChanged();
            }
            for (int startPosition : positionStart) {
                notifyDataSetChanged(startPosition);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
