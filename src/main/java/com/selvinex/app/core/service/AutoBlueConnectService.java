/*
 * Keeps trying to reconnect a Bluetooth swiper in the background. A Handler drives the loop: each
 * message runs AutoConnect, which reads the last device name from shared preferences, initialises
 * the matching Swiper type, scans, and connects when a device with exactly that name appears.
 * Failed scans and failed connections queue another attempt 10 seconds later, a successful
 * connection cancels the pending attempt, and onDestroy stops scanning and drops the handler. When
 * no name has been saved yet, the first device from a BlueUtils scan is stored and AutoConnect
 * runs again.
 */
package com.selvinex.app.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.selvinex.app_core.utils.core.UtilToast;
import com.orhanobut.logger.Logger;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.ShowUtils;
import com.yjpal.sdk.bean.BlueDevice;
import com.yjpal.sdk.bean.Swiper;
import com.yjpal.sdk.bean.SwiperMethod;
import com.yjpal.sdk.blueswipe.base.BlueConnectListener;
import com.yjpal.sdk.blueswipe.base.BlueScanListener;
import com.yjpal.sdk.blueswipe.base.SwiperFactory;
import com.yjpal.sdk.utils.BlueUtils;

import java.util.List;

public class AutoBlueConnectService extends Service {
    /**
     * Retry delay in milliseconds (10 s).
     */
    private long time = 10 * 1000;
    /**
     * Created in onCreate and set to null in onDestroy; postDelayMessage and removeDelaymessage
     * swallow the resulting NullPointerException, so callbacks that arrive after destruction do
     * nothing.
     */
    private Handler mHanlder;

    public static void openService(Context context) {
        Intent intent = new Intent(context, AutoBlueConnectService.class);
        context.startService(intent);
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(context, AutoBlueConnectService.class);
        context.stopService(intent);
    }

    private String bluename_last = "";
    /**
     * Swiper type seen on the previous pass, so repeat attempts for the same saved name skip
     * initSwiper.
     */
    private Swiper LastItem = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The no-argument Handler binds to the creating thread's looper, which is the main thread
        // in onCreate; an exception thrown by AutoConnect is discarded and schedules no retry.
        mHanlder = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                UtilLog.logE("test", "handleMessage");
                try {
                    AutoConnect();
                } catch (Exception e) {
                }
            }
        };
        // The first attempt is posted at once unless SwiperFactory.a(...).h() is non-null and its
        // h() returns true, the same test AutoConnect applies before initialising and connecting.
        if (SwiperFactory.a(PaySDK.getInstance()).h() != null) {
            if (!SwiperFactory.a(PaySDK.getInstance()).h().h())
                postDelayMessage(0);
        } else {
            postDelayMessage(0);
        }

    }

    private void AutoConnect() {
        bluename_last = UtilSharePreference.getString("last_swiping_card_name");
        if (!TextUtils.isEmpty(bluename_last)) {
            //需要自动连接上次的蓝牙中间的步骤
            Swiper item = getSwiper(bluename_last);

            // Initialisation runs only when the mapped type differs from the previous pass,
            // including the first pass, and then only if h() is null or its h() is false; LastItem
            // is updated either way.
            if (LastItem == null || item != LastItem) {
                UtilLog.logE("LastItem == null || item != LastItem", LastItem, item);
                if (SwiperFactory.a(PaySDK.getInstance()).h() == null || !SwiperFactory.a(PaySDK.getInstance()).h().h()) {
                    initSwiper(item);
                }
                LastItem = item;
            }

            startScan(new BlueScanListener() {
                              @Override
                              public void onScanOver(List<BlueDevice> blueDevices) {
                                  Log.e("====11111", "=====存储的蓝牙名称" + bluename_last);
                                  // Devices are compared in scan order with a case-sensitive
                                  // equals; the first match starts a connection and returns, each
                                  // earlier non-matching device re-posts the retry, and an empty
                                  // list also retries. When h().h() is true, nothing is posted and
                                  // the loop ends.
                                  if (blueDevices.size() > 0) {
                                      //判断是否已连接
                                      if (!SwiperFactory.a(PaySDK.getInstance()).h().h()) {
                                          for (BlueDevice blueDevice : blueDevices) {
                                              Log.e("====11111", "=====找到了的蓝牙设备" + blueDevice.getName());
                                              if (blueDevice.getName().equals(bluename_last)) {
                                                  //找到了对应的蓝牙
                                                  startConect(blueDevice, new BlueConnectListener() {
                                                      @Override
                                                      public void onConnected() {
                                                          UtilToast.toast("自动连接设备成功！");
                                                          // Cancels any retry queued by non-matching devices
                                                          // before the match, so no further scan runs after
                                                          // the connection.
                                                          removeDelaymessage();
                                                      }

                                                      @Override
                                                      public void onConnectFailed() {
                                                          //连接失败了重新连接
                                                          postDelayMessage(time);
                                                      }

                                                  });

                                                  return;
                                              }
                                              postDelayMessage(time);
                                          }
                                      }
                                  } else {
                                      postDelayMessage(time);
                                  }
                              }

                              @Override
                              public void onScanFailed() {
                                  UtilLog.logE("test", "onScanFailed");
                                  postDelayMessage(time);
                              }
                          }
            );
        } else {
            // With no saved name, the first device reported is saved and the recursive AutoConnect
            // takes the saved-name branch; a null or empty list saves nothing and schedules no
            // retry.
            BlueUtils.startScangetDeviceList(getApplicationContext(), blueDevices -> {
                if (blueDevices != null && blueDevices.size() != 0) {
                    UtilSharePreference.put("last_swiping_card_name", blueDevices.get(0).getName());
                    BlueUtils.stopScangetDeviceList();
                    AutoConnect();
                }
            });
        }
    }


    /**
     * One message id is used for every scheduled attempt, so at most one attempt is pending.
     */
    private int what = 0;

    /**
     * 发送下一个延迟的信息
     */
    private void postDelayMessage(long delaytime) {
        try {
            // Removing before sending replaces any pending attempt instead of queuing a second
            // one; two failures within 10 s still give one attempt, 10 s after the later failure.
            mHanlder.removeMessages(what);
            mHanlder.sendEmptyMessageDelayed(what, delaytime);
        } catch (Exception e) {
        }
    }

    /***
     * 移除循环扫描
     *
     */
    private void removeDelaymessage() {
        try {
            mHanlder.removeMessages(what);
        } catch (Exception e) {
        }

    }

    /**
     * 获取设备类型
     *
     * @param name see {@link String}
     * @return see {@link Swiper}
     */
    protected Swiper getSwiper(String name) {
        // Matching uses lowercase prefixes: "JHLM1234" becomes "jhlm1234" and maps to M60, and
        // "WM31x" maps to P8; a name with no listed prefix returns null.
        name = name.toLowerCase();
        if (name.startsWith("AF".toLowerCase()) || name.startsWith("G30".toLowerCase())) {
            return Swiper.G30;

        } else if (name.startsWith("ANF".toLowerCase())) {
            return Swiper.Anf01;
        } else if (name.startsWith("JHLM".toLowerCase())) {
            return Swiper.M60;
        } else if (name.startsWith("JHLA".toLowerCase())) {
            return Swiper.A80;
        } else if (name.startsWith("P27".toLowerCase())) {
            return Swiper.P27;
        } else if (name.startsWith("P84".toLowerCase()) || name.startsWith("WM31".toLowerCase())) {
            return Swiper.P8;
        } else if (name.startsWith("K205".toLowerCase())) {
            return Swiper.K205;
        } else if (name.startsWith("N58".toLowerCase())) {
            return Swiper.N58;
        } else if (name.startsWith("impos".toLowerCase())) {
            return Swiper.Impos;
        } else if (name.startsWith("WP30".toLowerCase())) {
            return Swiper.WP30;
        } else if (name.startsWith("YH200".toLowerCase())) {
            return Swiper.YH200;
        }
        return null;
    }


    // =========================搜索需要调用到的方法===============================================

    /***
     * 蓝牙划卡初始化
     * @param swiper
     */
    protected final void initSwiper(Swiper swiper) {
        SwiperFactory.a(PaySDK.getInstance()).a(swiper);
    }

    /**
     * 蓝牙搜索
     */
    protected final void startScan(BlueScanListener listener) {
        SwiperFactory.a(PaySDK.getInstance()).a(SwiperMethod.GetPasm);
        SwiperFactory.a(PaySDK.getInstance()).a(listener);
    }

    /**
     * 蓝牙连接
     *
     * @param device
     * @param listener
     */
    protected final void startConect(BlueDevice device, final BlueConnectListener listener) {
        SwiperFactory.a(PaySDK.getInstance()).a(device, new BlueConnectListener() {

            @Override
            public void onConnected() {
                // The loading dialog is dismissed and the caller notified before c() is called;
                // onDeviceInfo results only reach the log and are not forwarded to the caller.
                Logger.e("@swiper连接设备成功！AbsBlueCheckActivity"
                        + SwiperFactory.a(PaySDK.getInstance()).g());
                ShowUtils.disDialogLoading();
                listener.onConnected();
                //连接成功 主动调用接口获取设备编码
                SwiperFactory.a(PaySDK.getInstance()).c();
            }

            @Override
            public void onDeviceInfo() {
                UtilLog.logE("test", "onDeviceInfo");
            }

            @Override
            public void onDeviceInfoFailed() {

            }

            @Override
            public void onConnectFailed() {
                listener.onConnectFailed();

            }
        });
    }

    /**
     * 停止扫描
     */
    protected final void stopScan() {
        // bluename_last is refreshed on every AutoConnect pass, so the SDK scan is stopped only
        // when the last pass took the saved-name branch.
        if (!TextUtils.isEmpty(bluename_last)) {
            SwiperFactory.a(PaySDK.getInstance()).a();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScan();
        removeDelaymessage();
        mHanlder = null;
        UtilLog.logE("test", "onDestroy");
    }
}
