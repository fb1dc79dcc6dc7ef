/*
 * Holds the one QR code implementation for the whole process in a static field. It is chosen by
 * EnumPlatformQRCode and created by reflection from a class name, so the implementation class is
 * looked up only at run time. Callers must call initial before getInstance.
 */
package com.selvinex.app_core.utils.libs.qrcode;

import com.selvinex.app_core.constants.ConstantsInternational;
import com.selvinex.app_core.interfaces.InterExtends;
import com.selvinex.app_core.utils.UtilLog;

public abstract class UtilQRCode implements InterExtends, InterQRCodeBase {
    private static UtilQRCode instance;

    public static void initial(EnumPlatformQRCode qrCode){
        try {
            switch (qrCode){
                case ZXing:
                    // The class is found by name, built with its no-argument constructor and cast
                    // to UtilQRCode. A missing class, a failed cast or an exception from init()
                    // ends up in the catch block and is logged as a failed start-up.
                    instance = (UtilQRCode) Class.forName("com.selvinex.app.core.util.QRCodeZXing").newInstance();
                    instance.init();
                break;
            }
            UtilLog.logE("二维码",ConstantsInternational.framework_init_sucess);
        }catch (Exception e){
            e.printStackTrace();
            UtilLog.logE("二维码",ConstantsInternational.framework_init_fail);
        }
    }

    /**
     * Returns null until initial has assigned the instance.
     */
    public static UtilQRCode getInstance(){
        return instance;
    }


}
