/*
 * Collects auto-layout attributes for one view through a chained builder and applies them in one
 * step. newInstance binds the view, addAttr queues attributes in insertion order, and apply either
 * registers them with the view's AutoLayoutInfo or applies each one directly. apply then clears
 * the list and drops the view, so each instance works once: a second apply finds the view null and
 * throws.
 */
package com.zhy.autolayout.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.attr.AutoAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * 外部自动布局属性的实用工具类.
 */
public class UtilAutoAttr {

    private View view;

    private List<AutoAttr> list = new ArrayList<>();

    private UtilAutoAttr(View view) {
        this.view = view;
    }

    /**
     * 新实例比如View.
     * @param view view
     * @return UtilAutoAttr
     */
    public static UtilAutoAttr newInstance(View view) {
        return new UtilAutoAttr(view);
    }

    /**
     * 添加自动布局属性对象
     * @param autoAttr 自动布局属性对象
     * @return UtilAutoAttr
     */
    public UtilAutoAttr addAttr(AutoAttr autoAttr) {
        list.add(autoAttr);
        return this;
    }

    /**
     * 应用属性
     */
    public void apply() {
        if (view == null) {
            throw new RuntimeException("view不可为null");
        }

        addAttr(view, list);

        // Releasing both references here is what turns any later apply on this instance into the
        // null-view exception above.
        list.clear();
        view = null;
    }

    private View addAttr(View view, List<AutoAttr> autoAttrList) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With auto-layout params the attributes are added to that params' AutoLayoutInfo instead
        // of being applied now; any other params, including none, take the else branch, where each
        // attribute is applied to the view in order.
        if(layoutParams instanceof AutoLayoutHelper.AutoLayoutParams) {
            Log.e("AutoLayoutHelper", "AutoLayoutHelper.AutoLayoutParams");
            AutoLayoutInfo info = ((AutoLayoutHelper.AutoLayoutParams) layoutParams).getAutoLayoutInfo();
            for(int i = 0; i < autoAttrList.size(); i++) {
                AutoAttr autoAttr = autoAttrList.get(i);
                info.addAttr(autoAttr);
            }
        } else {
            Log.e("AutoLayoutHelper", "AutoLayoutHelper.AutoLayoutParams  else");
            for(int i = 0; i < autoAttrList.size(); i++) {
                AutoAttr autoAttr = autoAttrList.get(i);
                autoAttr.apply(view);
            }
        }

        // Both branches end here, so a redraw is requested whichever way the attributes were
        // handled.
        view.invalidate();
        return view;
    }

}
