/*
 * Holds fixed user-facing strings as compile-time constants, which Java inlines where they are
 * used, so the code that uses them must be recompiled after a change.
 */
package com.selvinex.app_core.constants;

/**
 * 框架内的提示文字
 */
public class ConstantsInternational {
    public static final String framework_init_sucess = "初始化成功";
    public static final String framework_init_fail = "初始化失败";
    public static final String message_net_request = "加载中...";
    public static final String keyboard_back_exit = "再按一次退出程序";
    public static final String error_net_disconnect = "网络连接失败，请检查网络";
}
