/*
 * Pairs each share target with a display label and a mipmap icon id, so a share menu can be built
 * from values().
 */
package com.selvinex.app_core.utils.libs.share;

import com.selvinex.app_core.R;

public enum EnumPlatformNameShare {
    QZone("QQ空间", R.mipmap.icon_share_manager_qqzone),
    QQ("QQ", R.mipmap.icon_share_manager_qq),
    WechatMoments("朋友圈", R.mipmap.icon_share_manager_wechat_timeline),
    Wechat("微信", R.mipmap.icon_share_manager_wechat),
    ImageSave("保存", R.mipmap.icon_share_manager_save);

    private int resId;

    /**
     * The label and the icon are fixed per constant when the enum class loads, and the getters
     * only read them.
     */
    EnumPlatformNameShare(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    private String name;
}
