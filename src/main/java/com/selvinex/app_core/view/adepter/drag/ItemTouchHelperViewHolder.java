package com.selvinex.app_core.view.adepter.drag;

/**
 * 具有可触摸状态的视图的简单实现方式。每个个体项目`ViewHolder`负责触发状态更改listeners 当用户手指触摸 适当的行为回调。
 */
public interface ItemTouchHelperViewHolder {

    /**
     * 当项被选择时调用
     */
    void onItemSelected();

    /**
     * 当项被手指释放时调用
     */
    void onItemClear();
}
