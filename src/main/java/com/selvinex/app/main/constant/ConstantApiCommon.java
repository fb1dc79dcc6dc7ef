package com.selvinex.app.main.constant;

/**
 * Version prefixes placed before request paths, e.g. "/v4.00" + "/yifu/...".
 */
public interface ConstantApiCommon {
    String URL_VERSION_4_0_0 = "/v4.00"; // 4.0.0 版本url 头部
    String URL_VERSION_4_1_0 = "/v4.10"; // 4.1.0 版本url 头部
    String URL_VERSION_4_1_1 = "/v4.11"; // 4.1.1 版本url 头部
}
