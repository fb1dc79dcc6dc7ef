// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import android.content.Context;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.bean.PayMode;
import com.yjpal.sdk.excute.respose.KeyPay;

/**
 * Card payment of an order; the current location is sent with it.
 */
public class SdkPay extends Excute<KeyPay> {

    @Override
    public TAG getTag() {
        return TAG.PayCard;
    }

    public SdkPay payType(PayMode value) {
        mRequest.a("payType", value == null ? null : value.name());
        return this;
    }

    public SdkPay money(String value) {
        mRequest.a("money", value);
        return this;
    }

    public SdkPay orderNo(String value) {
        mRequest.a("orderNo", value);
        return this;
    }

    /**
     * The card is swiped on the SDK's swipe screen (after the reader picker when no reader is connected);
     * the payment is sent from there and the listener hears of it once it went through.
     */
    @Override
    public void excute(Context context, ExcuteListener<KeyPay> listener) {
        if (PaySDK.getInstance().getSwipeCardActivity() == null) {
            send(context, listener);
        } else {
            PaySDK.getInstance().toSwipe(context, this, listener);
        }
    }

    /** Sends the payment of the card just swiped on {@code screen}. */
    public void swiped(Context screen, ExcuteListener<KeyPay> listener) {
        send(screen, listener);
    }

    @Override
    protected boolean onBefore(Context context, ExcuteListener excuteListener) {
        putLocation();
        return super.onBefore(context, excuteListener);
    }
}
