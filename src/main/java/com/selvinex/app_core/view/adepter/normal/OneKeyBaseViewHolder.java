/*
 * View holder that inflates an item layout, caches child views by id, and recolours the item while
 * a drag helper has it selected. get inflates without attaching to the parent, and getView does
 * the id lookup once per id, then reuses it. onItemSelected saves the current background colour
 * and paints selectColor, and onItemClear paints the saved colour back. Both go through
 * replaceable runnables, so swapping one means the saved colour may no longer be set or used, and
 * the two should be replaced together.
 */
package com.selvinex.app_core.view.adepter.normal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.adepter.drag.ItemTouchHelperViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class OneKeyBaseViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;
    private int selectColor = Color.LTGRAY;
    /**
     * Colour saved by selectRunnable and restored by unSelectRunnable; 0 until the first
     * selection.
     */
    private int background;

    public OneKeyBaseViewHolder(View itemView) {
        super(itemView);
        AutoUtils.auto(itemView);// 对所有子View进行自动布局适配
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static OneKeyBaseViewHolder get(ViewGroup parent, int layoutId) {
        return new OneKeyBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * The cast is unchecked, so a wrong expected type fails where the result is assigned; a
     * missing id caches null, which counts as absent and is looked up again next call.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    // 设置TextView的文本
    public void setText(int viewId, String text){
        TextView tv = getView(viewId);
        tv.setText(text);
    }


    /**
     * 选中时记录原背景色并设置选中色
     */
    InterRunnable.UtilNoneTypesRunnable selectRunnable = () -> {
        // Only a plain ColorDrawable has a colour to read; any other background, or none, throws
        // and 0 (transparent) is restored later.
        try {
            background = ((ColorDrawable) itemView.getBackground()).getColor();
        } catch (Exception e) {
            background = 0;
        }
        itemView.setBackgroundColor(selectColor);
    };


    @Override
    public void onItemSelected() {
        selectRunnable.run();
    }

    /**
     * 取消选中时恢复原背景色
     */
    InterRunnable.UtilNoneTypesRunnable unSelectRunnable = () -> {
        itemView.setBackgroundColor(background);
    };

    @Override
    public void onItemClear() {
        unSelectRunnable.run();
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setSelectRunnable(InterRunnable.UtilNoneTypesRunnable selectRunnable) {
        this.selectRunnable = selectRunnable;
    }

    public void setUnSelectRunnable(InterRunnable.UtilNoneTypesRunnable unSelectRunnable) {
        this.unSelectRunnable = unSelectRunnable;
    }
}
