/*
 * Carries the settings a page frame needs: a layout resource id given at construction, plus a
 * status bar color, a fitsSystemWindows flag and a bar font color. Each has a default and can be
 * changed through chained setters that return this.
 */
package com.selvinex.app_core.bean;

import com.selvinex.app_core.utils.core.UtilScreen;

import java.io.Serializable;

public class BeanPageFrameConfig implements Serializable {
    //布局文件资源Id
    private int    layoutResID;
    //状态栏颜色
    private int    statusColor = 0;
    //fitsSystemWindows
    private boolean fitsSystemWindows = false;
    //状态栏字体颜色
    private UtilScreen.EnumBarFontColor enum_barFontColor = UtilScreen.EnumBarFontColor.White;

    /**
     * The layout id is the only value required up front; setLayoutResID can replace it later.
     */
    public BeanPageFrameConfig(int layoutResID) {
        this.layoutResID = layoutResID;
    }

    public BeanPageFrameConfig setLayoutResID(int layoutResID) {
        this.layoutResID = layoutResID;
        return this;
    }

    public BeanPageFrameConfig setStatusColor(int statusColor) {
        this.statusColor = statusColor;
        return this;
    }

    public BeanPageFrameConfig setFitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    public BeanPageFrameConfig setEnumBarFontColor(UtilScreen.EnumBarFontColor barFontColor) {
        this.enum_barFontColor = barFontColor;
        return this;
    }

    public int getLayoutResID() {
        return layoutResID;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public boolean isFitsSystemWindows() {
        return fitsSystemWindows;
    }

    public UtilScreen.EnumBarFontColor getEnumBarFontColor() {
        return enum_barFontColor;
    }
}
