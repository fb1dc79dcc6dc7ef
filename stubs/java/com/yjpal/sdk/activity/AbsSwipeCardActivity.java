// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.activity;

import android.os.Handler;
import android.os.Looper;

import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.blueswipe.base.BlueSwiper;
import com.yjpal.sdk.blueswipe.base.SwiperFactory;
import com.yjpal.sdk.excute.ExcuteListener;
import com.yjpal.sdk.excute.SdkPay;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyPay;

/**
 * Base of the app's swipe screen, opened by the SDK for a card payment. A swipe needs a connected card reader:
 * without one it ends at once with onError("NO_DEVICE", ...). The readers' own protocol is not part of this
 * stand-in: with a reader connected the card counts as swiped and the waiting payment is sent; its success
 * closes the screen and tells the payment's caller, a refusal comes back as onError(code, msg) and the screen
 * may swipe again.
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
        SdkPay pay = PaySDK.getInstance().getPayWaiting();
        if (pay == null) {
            return;
        }
        pay.swiped(this, new ExcuteListener<KeyPay>() {
            @Override
            public void onNext(TAG tag, KeyPay response) {
                if (swiping != listener) {
                    return;
                }
                swiping = null;
                listener.onSuccess(response.outTradeNo());
                finish();
                PaySDK.getInstance().onPaid(tag, response);
            }

            @Override
            public void onError(TAG tag, String msg, String code) {
                if (swiping == listener) {
                    swiping = null;
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                onError(TAG.PayCard, e.getMessage(), "-1");
            }
        });
    }

    public void cancelSwiper() {
        ISwiperListener listener = swiping;
        swiping = null;
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** Opens the card reader picker given to PaySDK.diyActivity; once a reader is connected the swipe screen opens again. */
    public void toCheckSwiper() {
        PaySDK sdk = PaySDK.getInstance();
        if (sdk.getBlueCheckActivity() != null) {
            sdk.toCheckReader(this, () -> sdk.start(this, getClass()));
        }
    }
}
