// Stand-in for the Baidu face SDK (proprietary, not served by any registry): only the members this app calls.
package com.baidu.aip.fp;

/**
 * 人脸 SDK 的 license 配置，由 OCRBaidu.init 填入。
 */
public class Config {

    // license ID
    public static String licenseID = "";

    // license 文件名
    public static String licenseFileName = "";
}
