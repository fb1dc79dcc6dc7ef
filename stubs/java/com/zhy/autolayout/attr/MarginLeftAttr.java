// Stand-in for AutoLayout 1.4.5 (not served by any registry): only the members this app calls.
package com.zhy.autolayout.attr;

import android.view.View;
import android.view.ViewGroup;

/** Left margin of the view (design px, see AutoAttr). */
public class MarginLeftAttr extends AutoAttr {

    public MarginLeftAttr(int pxVal) {
        this(pxVal, 0, 0);
    }

    public MarginLeftAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 32;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return true;
    }

    @Override
    protected void execute(View view, int val) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = val;
    }
}
