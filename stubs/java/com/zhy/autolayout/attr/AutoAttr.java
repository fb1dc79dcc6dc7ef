// Stand-in for AutoLayout 1.4.5 (not served by any registry): only the members this app calls.
package com.zhy.autolayout.attr;

import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * One size of a view given in design px. apply() scales it by screen width or height and hands
 * the result to execute(). Which one: baseWidth/baseHeight holding this attribute's attrVal() bit
 * chooses width/height; neither holding it falls back to defaultBaseWidth().
 */
public abstract class AutoAttr {

    protected int pxVal;
    protected int baseWidth;
    protected int baseHeight;

    public AutoAttr(int pxVal, int baseWidth, int baseHeight) {
        this.pxVal = pxVal;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    public void apply(View view) {
        int val;
        if (useDefault()) {
            val = defaultBaseWidth() ? getPercentWidthSize() : getPercentHeightSize();
        } else if (baseWidth()) {
            val = getPercentWidthSize();
        } else {
            val = getPercentHeightSize();
        }
        if (val > 0) val = Math.max(val, 1);
        execute(view, val);
    }

    protected int getPercentWidthSize() {
        return AutoUtils.getPercentWidthSizeBigger(pxVal);
    }

    protected int getPercentHeightSize() {
        return AutoUtils.getPercentHeightSizeBigger(pxVal);
    }

    protected boolean baseWidth() {
        return (baseWidth & attrVal()) != 0;
    }

    protected boolean useDefault() {
        return (baseHeight & attrVal()) == 0 && (baseWidth & attrVal()) == 0;
    }

    protected abstract int attrVal();

    protected abstract boolean defaultBaseWidth();

    protected abstract void execute(View view, int val);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{pxVal=" + pxVal + ", baseWidth=" + baseWidth + ", baseHeight=" + baseHeight + '}';
    }
}
