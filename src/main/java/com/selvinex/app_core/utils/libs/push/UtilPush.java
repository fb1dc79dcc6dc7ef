/*
 * Holds the single push implementation, created by reflection in initial, plus a static callback
 * that other code sets and reads. getInstance stays null until initial succeeds for JiGuang.
 */
package com.selvinex.app_core.utils.libs.push;

import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.interfaces.InterExtends;
import com.selvinex.app_core.utils.UtilLog;

public abstract class UtilPush implements InterExtends, InterPushBase {


    /**
     * Only JiGuang has a case, so any other platform leaves instance unchanged; a null platform
     * throws NullPointerException, which is caught and logged as a failure.
     */
    public static  void initial(EnumPlatformPush platform){
        try{
            switch (platform) {
                case JiGuang:
                    instance = (UtilPush) Class.forName("com.selvinex.app.core.PushJiGuang").newInstance();
                    instance.init();
                    break;
            }
            UtilLog.logPush(ConstantsInternational.framework_init_sucess);
        }catch (Exception e){
            e.printStackTrace();
            UtilLog.logPush(ConstantsInternational.framework_init_fail);
        }
    }

    private static UtilPush instance = null;
    public static  UtilPush getInstance(){
        return instance;
    }

    private static  InterPushCallback inter_push_callback = null;
    public static InterPushCallback getInter_push_callback() {
        return inter_push_callback;
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public static void setInter_push_callback(InterPushCallback inter_push_callback) {
        UtilPush.inter_push_callback = null;
        UtilPush.inter_push_callback = inter_push_callback;
    }
}
