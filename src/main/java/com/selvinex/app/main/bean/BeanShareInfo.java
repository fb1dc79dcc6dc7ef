/*
 * Builds the share settings for the signed-in user: a title, body text, icon path and a link
 * carrying the user's details. Defaults come from the field initializers. getUserInstance then
 * overrides each one with a value looked up from BeanOemInfo by key, and finally rebuilds the link
 * from the resolved base URL.
 */
package com.selvinex.app.main.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_tongqi_onekey.R;

/**
 * 描述：默认分享配置
 */
public class BeanShareInfo {
    /**
     * Reassigned with a fresh object on each getUserInstance call, so it caches nothing; every
     * call repeats the lookups and reads the current user.
     */
    private static BeanShareInfo userInstance;
    private String shareUrl;
    private String shareTitle = FrameworkApp.getInstance().getResources().getString(R.string.app_name);
    private String shareContent = "注册即送一台银钱包POS机0.38实时到账，并送12000元刷卡支付抵用券。";
    /**
     * Base link that setShareUrl parses; its query string is dropped there and replaced.
     */
    private String defaultBaseUrl = MethodStatic.commonHtmlParamsAdd("000-000-25-000-000" + "-1").toString();
    private String imagePath;

    public static BeanShareInfo getUserInstance() {
        userInstance = new BeanShareInfo();


        // Each lookup passes the field's current value alongside the key. The setter keeps the old
        // value when the returned pv is empty, except for the image path, which is set
        // unconditionally.
        BeanOemInfo beanShareUrl = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.SHARE_LINK_USER.getStr(), userInstance.getDefaultBaseUrl());
        userInstance.setDefaultBaseUrl(beanShareUrl.getPv());
        BeanOemInfo beanShareIcon = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.SHARE_ICON_USER.getStr(), userInstance.getImagePath());
        userInstance.setImagePath(beanShareIcon.getPv());
        BeanOemInfo beanShareTitle = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.SHARE_TITLE_USER.getStr(), userInstance.getShareTitle());
        userInstance.setShareTitle(beanShareTitle.getPv());
        BeanOemInfo beanShareDetail = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.SHARE_DETAIL_USER.getStr(), userInstance.getShareContent());
        userInstance.setShareContent(beanShareDetail.getPv());

        // Must run after the base URL lookup above, since setShareUrl parses defaultBaseUrl;
        // brandId becomes text by concatenation with an empty string.
        userInstance.setShareUrl(AbstractApp.getBeanUserInfo().getPhone(), AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getBrandId() + "", AbstractApp.getBeanUserInfo().getUid());
        return userInstance;
    }

    public String getDefaultBaseUrl() {
        return defaultBaseUrl;
    }

    private void setDefaultBaseUrl(String defaultBaseUrl) {
        if (!TextUtils.isEmpty(defaultBaseUrl)) {
            this.defaultBaseUrl = defaultBaseUrl;
        }

    }

    public String getShareUrl() {
        return shareUrl;
    }

    private void setShareUrl(String phone, String brandId, String userId) {
        Uri parse = Uri.parse(defaultBaseUrl);
        Uri.Builder uriBuilder = parse.buildUpon();
        // Clears any query on the base link, so the result carries only these four parameters in
        // the order phone, brandId, userId, name, each encoded by Uri.Builder.
        uriBuilder.clearQuery();
        uriBuilder.appendQueryParameter("phone", UtilEmpty.isEmptyToReplace(phone, "").toString());
        uriBuilder.appendQueryParameter("brandId", brandId);
        uriBuilder.appendQueryParameter("userId", userId);
        uriBuilder.appendQueryParameter("name", AbstractApp.getBeanUserInfo().getName());
        shareUrl = uriBuilder.toString();
    }

    public String getShareTitle() {
        return shareTitle;
    }

    private void setShareTitle(String shareTitle) {
        if (!TextUtils.isEmpty(shareTitle)) {
            // Turns a literal backslash followed by n in the looked-up text into a real line
            // break.
            this.shareTitle = shareTitle.replace("\\n", "\n");
        }
    }

    public String getShareContent() {
        return shareContent;
    }

    private void setShareContent(String shareContent) {
        if (!TextUtils.isEmpty(shareContent)) {
            this.shareContent = shareContent.replace("\\n", "\n");
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    private void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        return "Bean_OKProp_Share{" +
                "shareUrl='" + shareUrl + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", defaultBaseUrl='" + defaultBaseUrl + '\'' +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }
}
