// Stand-in for AutoLayout 1.4.5 (not served by any registry): only the members this app calls.
package com.zhy.autolayout;

import android.view.View;

import com.zhy.autolayout.attr.AutoAttr;

import java.util.ArrayList;
import java.util.List;

/** The auto attributes of one child, applied by its parent's AutoLayoutHelper on each measure. */
public class AutoLayoutInfo {

    private final List<AutoAttr> autoAttrs = new ArrayList<>();

    public void addAttr(AutoAttr autoAttr) {
        autoAttrs.add(autoAttr);
    }

    public void fillAttrs(View view) {
        for (AutoAttr autoAttr : autoAttrs) {
            autoAttr.apply(view);
        }
    }

    @Override
    public String toString() {
        return "AutoLayoutInfo{" + "autoAttrs=" + autoAttrs + '}';
    }
}
