/*
 * Lists the two status bar text colours that callers can pick from.
 */
package com.selvinex.app_core.utils.core;

/**
 * 屏幕
 */
public class UtilScreen {

    /**
     * 状态栏文字颜色
     */
    public enum EnumBarFontColor {
        White,
        Black
    }
}
