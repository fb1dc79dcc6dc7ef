/*
 * Looks up resource IDs by name at runtime, in the app's own package, with one method per resource
 * type. Each method passes its type string to Resources.getIdentifier.
 */
package com.selvinex.app_core.utils.core;

import com.selvinex.app_core.framework.FrameworkApp;

//Android内部资源类帮助类
public class UtilsGetResources {

    //ID
    public static int getId(String strId) {
        // getIdentifier returns 0 when no resource of that name and type exists, so callers should
        // check for 0 before using the ID.
        return FrameworkApp.getInstance().getResources().getIdentifier(strId, "id", FrameworkApp.getInstance().getPackageName());
    }
    //String
    public static int getStringId(String strId) {
        // For example, getStringId("app_name") yields the same int as R.string.app_name when that
        // string exists.
        return FrameworkApp.getInstance().getResources().getIdentifier(strId, "string", FrameworkApp.getInstance().getPackageName());
    }
    //Drawable
    public static int getDrableId(String strId) {
        // A lookup by name is slower than a compiled R constant, so callers that repeat it should
        // cache the result.
        return FrameworkApp.getInstance().getResources().getIdentifier(strId, "drawable", FrameworkApp.getInstance().getPackageName());
    }
    //Layout
    public static int getLayoutId(String strId) {
        return FrameworkApp.getInstance().getResources().getIdentifier(strId, "layout", FrameworkApp.getInstance().getPackageName());
    }
    //Style
    public static int getStyleId(String strId) {
        return FrameworkApp.getInstance().getResources().getIdentifier(strId, "style", FrameworkApp.getInstance().getPackageName());
    }
    //Color
    public static int getColorId(String strId) {
        return FrameworkApp.getInstance().getResources().getIdentifier(strId, "color", FrameworkApp.getInstance().getPackageName());
    }
    //Dimen
    public static int getDimenId(String strId) {
        return FrameworkApp.getInstance().getResources().getIdentifier(strId, "dimen", FrameworkApp.getInstance().getPackageName());
    }
    //Anim
    public static int getAnimId(String strId) {
        return FrameworkApp.getInstance().getResources().getIdentifier(strId, "anim", FrameworkApp.getInstance().getPackageName());
    }
    //Menu
    public static int getMenuId(String strId) {
        // Every method calls FrameworkApp.getInstance() twice, so the application instance must
        // already be set before any lookup.
        return FrameworkApp.getInstance().getResources().getIdentifier(strId, "menu", FrameworkApp.getInstance().getPackageName());
    }
}
