// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import android.content.Context;
import com.yjpal.sdk.bean.PayMode;
import com.yjpal.sdk.excute.respose.KeyPayPhonePOS;

/**
 * Phone-POS payment order; the current location is sent with it.
 */
public class SdkPhonePosPay extends Excute<KeyPayPhonePOS> {

    @Override
    public TAG getTag() {
        return TAG.PhonePay;
    }

    public SdkPhonePosPay isTO(boolean value) {
        mRequest.a("isT0", String.valueOf(value));
        return this;
    }

    public SdkPhonePosPay money(String value) {
        mRequest.a("money", value);
        return this;
    }

    public SdkPhonePosPay orderNo(String value) {
        mRequest.a("orderNo", value);
        return this;
    }

    public SdkPhonePosPay payType(PayMode value) {
        mRequest.a("payType", value == null ? null : value.name());
        return this;
    }

    public SdkPhonePosPay DiscountID(String value) {
        mRequest.a("discountID", value);
        return this;
    }

    public SdkPhonePosPay extraInfo(String value) {
        mRequest.a("extraInfo", value);
        return this;
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener excuteListener) {
        putLocation();
        return super.onBefore(context, excuteListener);
    }
}
