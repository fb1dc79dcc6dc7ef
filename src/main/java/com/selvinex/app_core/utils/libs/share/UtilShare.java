/*
 * Keeps one process-wide share implementation in a static field. initial picks it by
 * EnumPlatformShare, loads the class by name through reflection, and then calls init() on it. Any
 * exception is caught and logged through UtilLog.logShare with the platform value. getInstance
 * stays null until initial assigns the instance.
 */
package com.selvinex.app_core.utils.libs.share;

import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.interfaces.InterExtends;
import com.selvinex.app_core.utils.UtilLog;

public abstract class UtilShare implements InterExtends, InterShareBase {
    private static UtilShare instance;

    /**
     * 初始化架构
     */
    public static void initial(EnumPlatformShare value) {
        try {
            switch (value) {
                case Mob:
                    instance = (UtilShare) Class.forName("com.selvinex.app.core.util.ShareMob").newInstance();
                    instance.init();
                break;
            }
            UtilLog.logShare(value,ConstantsInternational.framework_init_sucess);
        } catch (Exception e) {
            e.printStackTrace();
            UtilLog.logShare(value,ConstantsInternational.framework_init_fail);
        }
    }


    public static UtilShare getInstance() {
        return instance;
    }
}
