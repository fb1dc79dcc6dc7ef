/*
 * Generic RecyclerView adapter over a caller-supplied list: each holder is inflated from the
 * layout id the subclass picks per view type, and binding is passed to convert with the whole list
 * and the position. The list is held by reference, so edits or setDatas show only after the caller
 * notifies the adapter.
 */
package com.selvinex.app_core.view.adepter.normal;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class OneKeyBaseAdapter<T> extends RecyclerView.Adapter<OneKeyBaseViewHolder> {

    /**
     * Only the most recently created holder; each onCreateViewHolder overwrites it.
     */
    private OneKeyBaseViewHolder holder;
    private List<T> mDatas;

    public OneKeyBaseAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public final OneKeyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = OneKeyBaseViewHolder.get(parent, getLayoutId(viewType));
        return holder;
    }

    @Override
    public final void onBindViewHolder(OneKeyBaseViewHolder holder, int position) {
        convert(holder, mDatas, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract int getLayoutId(int viewType);

    /**
     * 绑定数据
     */
    public abstract void convert(OneKeyBaseViewHolder holder, List<T> list, int position);

    /**
     * With an empty list this checks position == -1, so it is false for every valid position.
     */
    public boolean isLastItem(int position) {
        return position == getItemCount() - 1;
    }

    public boolean isFirstItem(int position) {
        return position == 0;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    public OneKeyBaseViewHolder getHolder() {
        return holder;
    }
}
