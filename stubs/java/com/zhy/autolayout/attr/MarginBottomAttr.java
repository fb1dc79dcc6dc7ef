// Stand-in for AutoLayout 1.4.5 (not served by any registry): only the members this app calls.
package com.zhy.autolayout.attr;

import android.view.View;
import android.view.ViewGroup;

/** Bottom margin of the view (design px, see AutoAttr). */
public class MarginBottomAttr extends AutoAttr {

    public MarginBottomAttr(int pxVal) {
        this(pxVal, 0, 0);
    }

    public MarginBottomAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 256;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return false;
    }

    @Override
    protected void execute(View view, int val) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = val;
    }
}
