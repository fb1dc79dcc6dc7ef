// Stand-in for AutoLayout 1.4.5 (not served by any registry): only the members this app calls.
package com.zhy.autolayout.attr;

import android.view.View;
import android.view.ViewGroup;

/** Height of the view (design px, see AutoAttr). */
public class HeightAttr extends AutoAttr {

    public HeightAttr(int pxVal) {
        this(pxVal, 0, 0);
    }

    public HeightAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 2;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return false;
    }

    @Override
    protected void execute(View view, int val) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        lp.height = val;
    }
}
