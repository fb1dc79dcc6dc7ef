/*
 * Holds the icon sizing values handed to a fragment in a plain Serializable bean. The defaults
 * below apply until a setter replaces them, and nothing here checks ranges, so zero or negative
 * sizes pass through unchanged.
 */
package com.selvinex.app.core.bean;

import java.io.Serializable;

/**
 * 传递给fragment的参数制定一个bean
 */
public class BeanOKPropIcon implements Serializable {
    private int InnerHeightAttr = 120;//内部图片的高
    private int InnerWidthAttr = 120;//内部图片的宽
    private int InnerMarginAttr = 10;//图片距离边框的距离
    private int NormalSize = 70;//正常图片的大小，和边框大小无关(等比例缩放)
    /**
     * Padding used alongside NormalSize; like the other fields it starts at a fixed default of 5
     * and changes only through its setter.
     */
    private int NormalPadding = 5;

    public int getInnerHeightAttr() {
        return InnerHeightAttr;
    }

    public void setInnerHeightAttr(int innerHeightAttr) {
        InnerHeightAttr = innerHeightAttr;
    }

    public int getInnerWidthAttr() {
        return InnerWidthAttr;
    }

    public void setInnerWidthAttr(int innerWidthAttr) {
        InnerWidthAttr = innerWidthAttr;
    }

    public int getInnerMarginAttr() {
        return InnerMarginAttr;
    }

    public void setInnerMarginAttr(int innerMarginAttr) {
        InnerMarginAttr = innerMarginAttr;
    }

    public int getNormalSize() {
        return NormalSize;
    }

    public void setNormalSize(int normalSize) {
        NormalSize = normalSize;
    }

    public void setNormalPadding(int normalPadding) {
        NormalPadding = normalPadding;
    }

    public int getNormalPadding() {
        return NormalPadding;
    }

    @Override
    public String toString() {
        // Prints every field under the label Bean_OKProp_Icon, which differs from the class name.
        return "Bean_OKProp_Icon{" +
                "InnerHeightAttr=" + InnerHeightAttr +
                ", InnerWidthAttr=" + InnerWidthAttr +
                ", InnerMarginAttr=" + InnerMarginAttr +
                ", NormalSize=" + NormalSize +
                ", NormalPadding=" + NormalPadding +
                '}';
    }
}
