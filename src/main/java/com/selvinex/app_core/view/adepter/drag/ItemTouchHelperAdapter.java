package com.selvinex.app_core.view.adepter.drag;

/**
 * 这个接口的实现类将响应从{@link SimpleItemTouchHelperCallback}的事件。
 */
public interface ItemTouchHelperAdapter {

    /**
     * 项被drag切换。
     *
     * @param fromPosition 原始位置
     * @param toPosition   新位置
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 项由swipe切换。
     *
     * @param position 切换时项的原始位置
     */
    default void onItemDismiss(int position) {

    }
}
