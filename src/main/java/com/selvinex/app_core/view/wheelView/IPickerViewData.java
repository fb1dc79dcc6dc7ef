package com.selvinex.app_core.view.wheelView;

/**
 * 切换条目数据<br>
 * Binding with {@link WheelView}
 */
public interface IPickerViewData {

    /**
     * @return  需要展示到 WheelView 的文本字符串
     */
    String getPickerViewText();

}
