/*
 * Keeps one process-wide SMS implementation in a static field. initial picks it by
 * EnumPlatformSMS, loads it by class name through reflection and calls init(). Any exception is
 * caught and the failure is logged through UtilLog.logSMS. getInstance returns null before initial
 * assigns the instance.
 */
package com.selvinex.app_core.utils.libs.sms;

import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.interfaces.InterExtends;
import com.selvinex.app_core.utils.UtilLog;

public abstract class UtilSMS implements InterExtends, InterSMSBase {
    private static UtilSMS instance;

    public static void initial(EnumPlatformSMS value) {
        try {
            switch (value) {
                case Mob:
                    instance = (UtilSMS) Class.forName("com.selvinex.app.core.util.SMSMob").newInstance();
                    instance.init();
                break;
            }
            UtilLog.logSMS(ConstantsInternational.framework_init_sucess);
        } catch (Exception e) {
            e.printStackTrace();
            UtilLog.logSMS(ConstantsInternational.framework_init_fail);
        }
    }

    public static UtilSMS getInstance() {
        return instance;
    }
}
