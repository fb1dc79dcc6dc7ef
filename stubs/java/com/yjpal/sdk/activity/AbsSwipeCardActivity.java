// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.blueswipe.base.BlueSwiper;
import com.yjpal.sdk.blueswipe.base.SwiperFactory;

/**
 * Base of the app's swipe screen. A swipe needs a connected card reader: without one it ends at once with
 * onError("NO_DEVICE", ...); with one it waits for the reader's card data (the readers' own protocol is not
 * part of this stand-in, so only cancelSwiper ends that wait).
 */
public abstract class AbsSwipeCardActivity extends SdkActivity {

    public static final String CODE_NO_DEVICE = "NO_DEVICE";

    public interface ISwiperListener {
        void onSuccess(String outTradeNo);

        void onError(String code, String msg);

        void onCancel();
    }

    private ISwiperListener swiping;

    public void toSwiperPay(ISwiperListener listener) {
        BlueSwiper swiper = SwiperFactory.a(PaySDK.getInstance()).h();
        if (swiper == null || !swiper.h()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(CODE_NO_DEVICE, "未检测到刷卡器，请先连接刷卡器"));
            return;
        }
        swiping = listener;
    }

    public void cancelSwiper() {
        ISwiperListener listener = swiping;
        swiping = null;
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** Opens the card reader picker given to PaySDK.diyActivity. */
    public void toCheckSwiper() {
        if (PaySDK.getInstance().getBlueCheckActivity() != null) {
            startActivity(new Intent(this, PaySDK.getInstance().getBlueCheckActivity()));
        }
    }
}
