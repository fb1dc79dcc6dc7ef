package com.selvinex.app_core.utils.libs.share;

import com.selvinex.app_core.interfaces.InterRunnable;

/**
 * Each overload adds one more optional piece: first an image path, then a result callback. All of
 * them accept any EnumPlatformNameShare, ImageSave included.
 */
public interface InterShareBase {


    /**
     * 分享标准页面（无图片）
     *
     * @param platformEnum 分享平台
     * @param shareUrl     分享页面Url地址
     * @param title        分享标题
     * @param text         分享文字描述
     */
    void share(EnumPlatformNameShare platformEnum, String shareUrl, String title, String text);

    /**
     * 分享标准页面
     *
     * @param platformEnum 分享平台
     * @param shareUrl     分享页面Url地址
     * @param title        分享标题
     * @param text         分享文字描述
     * @param imgPath      分享图片链接
     */
    void share(EnumPlatformNameShare platformEnum, String shareUrl, String title, String text, String imgPath);

    /**
     * 分享获得错误与成功信息
     *
     * @param platformEnum           分享平台
     * @param shareUrl               分享页面Url地址
     * @param title                  分享标题
     * @param text                   分享文字描述
     * @param imgPath                分享图片链接
     * @param onShareCallbackRunable 分享结果回调
     */
    void share(EnumPlatformNameShare platformEnum, String shareUrl, String title, String text, String imgPath, InterRunnable.UtilArgsRunnable onShareCallbackRunable);


    /**
     * 仅分享图片
     */
    void shareOnlyImage(EnumPlatformNameShare platformEnum,String imageSrc);


    /**
     * 仅分享图片
     */
    void shareOnlyImage(EnumPlatformNameShare platformEnum,String imageSrc,InterRunnable.UtilArgsRunnable onShareCallbackRunable);
}
