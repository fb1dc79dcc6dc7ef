/*
 * Serves a List to WheelView by index. Count, lookup and position come straight from the list, and
 * getStr makes each row's label.
 */
package com.selvinex.app_core.view.wheelView;

import java.util.List;

/**
 * 以 List 为数据源的滚轮适配器；显示的文字由 getStr 决定，子类可重写
 */
public class ArrayWheelAdapter<T> implements WheelView.WheelAdapter<T> {

    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        // An index out of range returns null instead of throwing, and getStr turns that null into
        // an empty label.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T o) {
        // Uses the list's equals and returns -1 when o is absent.
        return items.indexOf(o);
    }

    /**
     * 条目文字：IPickerViewData 取 getPickerViewText，其余取 toString
     */
    @Override
    public String getStr(int index) {
        T item = getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }
}
