// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import android.graphics.Bitmap;
import com.yjpal.sdk.excute.respose.Key;

/**
 * Real-name data read by OCR with the ID photos (JPEG, Base64).
 */
public class SdkOCRAuth extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.OCRAuth;
    }

    public SdkOCRAuth realName(String value) {
        mRequest.a("realName", value);
        return this;
    }

    public SdkOCRAuth idcardno(String value) {
        mRequest.a("idcardno", value);
        return this;
    }

    public SdkOCRAuth startDate(String value) {
        mRequest.a("startDate", value);
        return this;
    }

    public SdkOCRAuth endDate(String value) {
        mRequest.a("endDate", value);
        return this;
    }

    public SdkOCRAuth idCard(Bitmap value) {
        mRequest.a("idCard", image(value));
        return this;
    }

    public SdkOCRAuth idCardBack(Bitmap value) {
        mRequest.a("idCardBack", image(value));
        return this;
    }
}
