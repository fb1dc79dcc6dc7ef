// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.blueswipe.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.bean.BlueDevice;
import com.yjpal.sdk.bean.Swiper;
import com.yjpal.sdk.bean.SwiperMethod;
import com.yjpal.sdk.utils.BlueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Card reader control: choose a type, scan for devices over Bluetooth, connect. Results come on the main
 * thread; without an enabled Bluetooth adapter a scan reports onScanFailed.
 */
public class SwiperFactory {

    /** How long a scan collects devices before onScanOver. */
    private static final long SCAN_MILLIS = 6000;

    private static SwiperFactory factory;

    private final PaySDK sdk;
    private BlueSwiper blueSwiper;
    private SwiperMethod method;
    private BlueConnectListener connectListener;
    private Handler scanHandler;
    private Runnable scanOver;

    private SwiperFactory(PaySDK sdk) {
        this.sdk = sdk;
    }

    public static synchronized SwiperFactory a(PaySDK sdk) {
        if (factory == null) {
            factory = new SwiperFactory(sdk);
        }
        return factory;
    }

    /** The reader of the chosen type; null before a type was chosen. */
    public BlueSwiper h() {
        return blueSwiper;
    }

    /** The chosen type. */
    public Swiper g() {
        return blueSwiper == null ? null : blueSwiper.getSwiper();
    }

    /** Chooses the reader type; a connection to a reader of another type is closed. */
    public void a(Swiper swiper) {
        if (blueSwiper != null) {
            if (blueSwiper.getSwiper() == swiper) {
                return;
            }
            blueSwiper.e();
        }
        blueSwiper = new BlueSwiper(swiper);
    }

    /** What the next connection is for. */
    public void a(SwiperMethod method) {
        this.method = method;
    }

    /** Scans for SCAN_MILLIS and reports the named devices found. */
    public void a(BlueScanListener listener) {
        a();
        Context context = sdk.getContext();
        List<BlueDevice> devices = new ArrayList<>();
        boolean started = context != null && BlueUtils.startScangetDeviceList(context, list -> {
            devices.clear();
            devices.addAll(list);
        });
        if (!started) {
            BlueUtils.stopScangetDeviceList();
            new Handler(Looper.getMainLooper()).post(listener::onScanFailed);
            return;
        }
        scanHandler = new Handler(Looper.getMainLooper());
        scanOver = () -> {
            scanOver = null;
            BlueUtils.stopScangetDeviceList();
            listener.onScanOver(new ArrayList<>(devices));
        };
        scanHandler.postDelayed(scanOver, SCAN_MILLIS);
    }

    /** Stops a running scan without reporting it. */
    public void a() {
        cancelScanOver();
        BlueUtils.stopScangetDeviceList();
    }

    private void cancelScanOver() {
        if (scanOver != null) {
            scanHandler.removeCallbacks(scanOver);
            scanOver = null;
        }
    }

    /** Connects to a found device. */
    public void a(BlueDevice device, BlueConnectListener listener) {
        cancelScanOver();
        if (blueSwiper == null) {
            blueSwiper = new BlueSwiper(null);
        }
        connectListener = listener;
        blueSwiper.connect(device, listener);
    }

    /**
     * Asks the connected reader for its device information. The readers' own protocol is not part of this
     * stand-in, so the answer is always onDeviceInfoFailed.
     */
    public void c() {
        BlueConnectListener listener = connectListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onDeviceInfoFailed);
        }
    }
}
