// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.activity;

import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.bean.BlueDevice;
import com.yjpal.sdk.bean.Swiper;
import com.yjpal.sdk.blueswipe.base.BlueConnectListener;
import com.yjpal.sdk.blueswipe.base.BlueScanListener;
import com.yjpal.sdk.blueswipe.base.SwiperFactory;

/**
 * Base of the app's card reader picker: scan for a reader type, connect to a found device. The screen
 * closes once a device is connected, and the SDK request that waited for a reader goes on.
 */
public abstract class AbsBlueCheckActivity extends SdkActivity {

    protected final void startScan(Swiper swiper, BlueScanListener listener) {
        SwiperFactory.a(PaySDK.getInstance()).a(swiper);
        SwiperFactory.a(PaySDK.getInstance()).a(listener);
    }

    protected final void startConect(BlueDevice device, BlueConnectListener listener) {
        PaySDK.getInstance().showDialogLoading(this);
        SwiperFactory.a(PaySDK.getInstance()).a(device, new BlueConnectListener() {
            @Override
            public void onConnected() {
                PaySDK.getInstance().disDialogLoading();
                listener.onConnected();
                finish();
                PaySDK.getInstance().onReaderConnected();
            }

            @Override
            public void onConnectFailed() {
                PaySDK.getInstance().disDialogLoading();
                listener.onConnectFailed();
            }

            @Override
            public void onDeviceInfo() {
                listener.onDeviceInfo();
            }

            @Override
            public void onDeviceInfoFailed() {
                listener.onDeviceInfoFailed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        SwiperFactory.a(PaySDK.getInstance()).a();
        super.onDestroy();
    }
}
