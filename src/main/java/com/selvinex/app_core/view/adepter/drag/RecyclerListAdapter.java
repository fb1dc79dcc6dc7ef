/*
 * Base for drag-reorderable list adapters: subclasses must supply onItemMove, while onItemDismiss
 * keeps the interface's empty default.
 */
package com.selvinex.app_core.view.adepter.drag;

import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;

import java.util.List;

/**
 * 已实现{@link ItemTouchHelperAdapter}接口
 *
 * @param <T> JavaBean
 */

public abstract class RecyclerListAdapter<T> extends OneKeyBaseAdapter<T> implements ItemTouchHelperAdapter {

    public RecyclerListAdapter(List<T> list) {
        super(list);
    }

}
