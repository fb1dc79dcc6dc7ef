// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import android.graphics.Bitmap;
import com.yjpal.sdk.excute.respose.Key;

/**
 * Manual real-name submission: ID photos (JPEG, Base64) and validity dates (yyyyMMdd).
 */
public class SdkRealAuth extends Excute<Key> {

    @Override
    public TAG getTag() {
        return TAG.RealAuth;
    }

    public SdkRealAuth personAndCard(Bitmap value) {
        mRequest.a("personAndCard", image(value));
        return this;
    }

    public SdkRealAuth idCard(Bitmap value) {
        mRequest.a("idCard", image(value));
        return this;
    }

    public SdkRealAuth idCardBack(Bitmap value) {
        mRequest.a("idCardBack", image(value));
        return this;
    }

    public SdkRealAuth startDate(String value) {
        mRequest.a("startDate", value);
        return this;
    }

    public SdkRealAuth endDate(String value) {
        mRequest.a("endDate", value);
        return this;
    }
}
