/*
 * Scales and applies a view's end padding: generate picks which base mode the constructor
 * receives, and execute writes the computed value while keeping the other three padding sides as
 * they are.
 */
package com.zhy.autolayout.attr;

import android.view.View;

/**
 * Use: 设置内边距结束值
 */
public class PaddingEndAttr extends AutoAttr {

    public PaddingEndAttr(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected void execute(View view, int val) {
        // Relative padding follows layout direction, so in right-to-left layouts this value lands
        // on the left edge; start, top and bottom are read back so only the end side changes.
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), val, view.getPaddingBottom());
    }

    /**
     * 生成对象
     * @param pxVal 属性值
     * @param isBaseWidth 基准模式：1 宽度，2 高度，3 默认
     * @return 自动布局属性的对象
     */
    public static PaddingEndAttr generate(int pxVal, int isBaseWidth) {
        // Modes 1 and 2 pass the same 4 << 16 value that attrVal returns, as baseWidth or
        // baseHeight respectively; mode 3 passes zero for both, and any other mode returns null.
        switch (isBaseWidth) {
            case 1:
                return new PaddingEndAttr(pxVal, 4 << 16, 0);
            case 2:
                return new PaddingEndAttr(pxVal, 0, 4 << 16);
            case 3:
                return new PaddingEndAttr(pxVal, 0, 0);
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
        return 4 << 16;
    }

}
