/*
 * Holds a title, two image Uris and a selected flag, which the field comments describe as one tab
 * bar entry. The images can be given directly as Uris or as resource ids that
 * UtilResourse.getResourseUri turns into Uris. Every field can be changed afterwards through its
 * setter, and toString prints all four.
 */
package com.selvinex.app.core.bean;

import android.net.Uri;

import com.selvinex.app_core.utils.core.UtilResourse;

public class BeanOkModuleFragment {
    /**
     * tabBar標題
     */
    private String tabBarTitle;
    /**
     * tabBar圖片
     */
    private Uri bottomBarImg;
    /**
     * tabBar選中圖片
     */
    private Uri bottomBarSelectImg;
    /**
     * 是否選中
     */
    private boolean isSelect;

    public BeanOkModuleFragment(String tabBarTitle, Uri bottomBarImg, Uri bottomBarSelectImg, boolean isSelect) {
        this.tabBarTitle = tabBarTitle;
        this.bottomBarImg = bottomBarImg;
        this.bottomBarSelectImg = bottomBarSelectImg;
        this.isSelect = isSelect;
    }

    /**
     * Both resource ids are converted to Uris before delegating to the Uri constructor, so the
     * getters return Uris whichever constructor was used.
     */
    public BeanOkModuleFragment(String tabBarTitle, int bottomBarImgResId, int bottomBarSelectImgResId, boolean isSelect) {
        this(tabBarTitle, UtilResourse.getResourseUri(bottomBarImgResId),
                UtilResourse.getResourseUri(bottomBarSelectImgResId), isSelect);
    }

    public String getTabBarTitle() {
        return tabBarTitle;
    }

    public void setTabBarTitle(String tabBarTitle) {
        this.tabBarTitle = tabBarTitle;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Uri getBottomBarImg() {
        return bottomBarImg;
    }

    public void setBottomBarImg(Uri bottomBarImg) {
        this.bottomBarImg = bottomBarImg;
    }

    public Uri getBottomBarSelectImg() {
        return bottomBarSelectImg;
    }

    public void setBottomBarSelectImg(Uri bottomBarSelectImg) {
        this.bottomBarSelectImg = bottomBarSelectImg;
    }

    @Override
    public String toString() {
        // The label text differs from the class name, and the two Uris are printed inside single
        // quotes.
        return "Bean_OkModule_Fragment{" +
                "tabBarTitle='" + tabBarTitle + '\'' +
                ", bottomBarImg='" + bottomBarImg + '\'' +
                ", bottomBarSelectImg='" + bottomBarSelectImg + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
