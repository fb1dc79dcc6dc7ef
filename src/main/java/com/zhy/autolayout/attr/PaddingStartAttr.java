/*
 * Scales and applies a view's start padding: generate picks which base mode the constructor
 * receives, and execute writes the computed value while keeping end, top and bottom padding as
 * they are.
 */
package com.zhy.autolayout.attr;

import android.view.View;

/**
 * Use: 设置内边距开始值
 */
public class PaddingStartAttr extends AutoAttr {

    public PaddingStartAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected void execute(View view, int val) {
        // Relative padding follows layout direction, so in right-to-left layouts this value lands
        // on the right edge; the other three sides are read back so only the start side changes.
        view.setPaddingRelative(val, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    /**
     * 生成对象
     * @param pxVal 属性值
     * @param isBaseWidth 基准模式：1 宽度，2 高度，3 默认
     * @return 自动布局属性的对象
     */
    public static PaddingStartAttr generate(int pxVal, int isBaseWidth) {
        // Modes 1 and 2 pass the same 2 << 16 value that attrVal returns, as baseWidth or
        // baseHeight respectively; mode 3 passes zero for both, and any other mode returns null.
        switch (isBaseWidth) {
            case 1:
                return new PaddingStartAttr(pxVal, 2 << 16, 0);
            case 2:
                return new PaddingStartAttr(pxVal, 0, 2 << 16);
            case 3:
                return new PaddingStartAttr(pxVal, 0, 0);
            default:
                return null;
        }
    }

    @Override
    protected boolean defaultBaseWidth() {
        return true;
    }

    @Override
    protected int attrVal() {
        return 2 << 16;
    }

}
