/*
 * Carries app-level settings for the one-key module setup: the default module fragment id, how
 * middle module images are shown, a test phone number, a login callback and a brand id. The brand
 * setter is the only member with logic: in a debuggable build a stored preference can replace the
 * given id.
 */
package com.selvinex.app.core.bean;

import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilSharePreference;

import java.io.Serializable;

public class BeanOKPropOem implements Serializable {
    private int defaultModuleFragmentId;
    private EnumMiddleModuleImgType enumMiddleModuleImgType = EnumMiddleModuleImgType.Inner;
    private String testPhoneNumber = "";
    /**
     * Starts as a callback that does nothing, so run can be called before a real one is set;
     * passing null to the setter removes that guarantee.
     */
    private InterRunnable.UtilTypeRunnable<Boolean> loginRunnable = new InterRunnable.UtilTypeRunnable<Boolean>() {
        @Override
        public void run(Boolean isLogin) {

        }
    };
    private int brandId;
    /**
     * 调试时使用的品牌开关
     */
    public static final String DEBUG_SETTING_BRAND = "debug_setting_brand";

    public int getDefaultModuleFragmentId() {
        return defaultModuleFragmentId;
    }

    public void setDefaultModuleFragmentId(int defaultModuleFragmentId) {
        this.defaultModuleFragmentId = defaultModuleFragmentId;
    }

    public EnumMiddleModuleImgType getEnumMiddleModuleImgType() {
        return enumMiddleModuleImgType;
    }

    public void setEnumMiddleModuleImgType(EnumMiddleModuleImgType enumMiddleModuleImgType) {
        this.enumMiddleModuleImgType = enumMiddleModuleImgType;
    }

    /**
     * 中间模块图片的形式
     */
    public enum EnumMiddleModuleImgType implements Serializable {
        Outer, Inner
    }

    public String getTestPhoneNumber() {
        return testPhoneNumber;
    }

    public void setTestPhoneNumber(String testPhoneNumber) {
        this.testPhoneNumber = testPhoneNumber;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        // The switch is read once, when the id is set. With it on in a debug build, setBrandId(5)
        // stores 100000 and drops 5, and changing the switch later leaves the stored value as it
        // is.
        if (UtilApk.isApkDebug()) {//调试包中可通过开关切换到调试品牌
            if (UtilSharePreference.getBoolean(DEBUG_SETTING_BRAND, false)) {
                this.brandId = 100000;
            }else {
                this.brandId = brandId;
            }
        }else {
            this.brandId = brandId;
        }
    }

    public InterRunnable.UtilTypeRunnable<Boolean> getLoginRunnable() {
        return loginRunnable;
    }

    public void setLoginRunnable(InterRunnable.UtilTypeRunnable<Boolean> loginRunnable) {
        this.loginRunnable = loginRunnable;
    }
}
