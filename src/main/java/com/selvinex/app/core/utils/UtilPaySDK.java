/*
 * Holds one process-wide helper around the PaySDK singleton that does two jobs: it prepares
 * network requests and it drives location. net() installs dialog-loading callbacks on the SDK and
 * then returns the SDK's request object for the given class. For location, startLocation() starts
 * the SDK with the mode last saved in shared preferences. hasLocationInfo() checks for coordinates
 * and, when none exist, cycles through the three configured modes. It saves each tried mode, so
 * the next startLocation() call reuses the last one tried. The attemptCount field and the
 * progressDialog reference are instance state shared by every caller of getInstance().
 */
package com.selvinex.app.core.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.selvinex.app.core.bean.BeanLocationMode;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilHandler;
import com.selvinex.app_core.utils.core.UtilSharePreference;
import com.yjpal.sdk.PaySDK;
import com.yjpal.sdk.config.IDiyDialogLoading;
import com.yjpal.sdk.excute.Excute;
import com.yjpal.sdk.utils.location.LocationMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UtilPaySDK {

    private static final String BEAN_LOCATION = "Bean_Location";
    /**
     * Held weakly so the helper does not pin the dialog, or the Activity context it was built
     * with, in memory; the show callback rebuilds the dialog once the reference has been cleared
     * or nulled.
     */
    private WeakReference<ProgressDialog> progressDialog;

    public final static String BEAN_BANK_INFO="bean_bank_info";

    /**
     * Holder-class idiom: the JVM creates the single instance on first use of getInstance(), and
     * class initialisation makes that creation happen once even across threads.
     */
    private static class PaySdkHolder {
        private final static UtilPaySDK paySdk = new UtilPaySDK();
    }

    public static UtilPaySDK getInstance() {
        return PaySdkHolder.paySdk;
    }

    /**
     * Candidate location modes, each paired with its key; list order decides the order in which
     * hasLocationInfoInternal rotates through modes (index = attemptCount % 3).
     */
    private List<BeanLocationMode> list = new ArrayList<BeanLocationMode>() {
        {
            add(new BeanLocationMode(LocationMode.GaoDe,"YOUR_GAODE_API_KEY"));
            add(new BeanLocationMode(LocationMode.BaiDu,"YOUR_BAIDU_API_KEY"));
            add(new BeanLocationMode(LocationMode.Android,""));
        }
    };


    public PaySDK getPaySdkInstance() {
        return PaySDK.getInstance();
    }


    public <T extends Excute> T net(Class<T> clazz) {
        return net(clazz, true);
    }

    /**
     * The loading callbacks are installed on the SDK before PaySDK.net is called, so the request
     * that follows uses whichever pair this call chose.
     */
    public <T extends Excute> T net(Class<T> clazz, boolean showLoading) {
        if (showLoading) {
            getPaySdkInstance().diyDialogLoading(new IDiyDialogLoading() {
                @Override
                public void showDialogLoading(Context context) {
                    // Posted to the main handler because the dialog must be created and shown on
                    // the UI thread, whatever thread the SDK calls from.
                    UtilHandler.handler.post(() -> {
                        if (progressDialog == null || progressDialog.get() == null) {
                            progressDialog = new WeakReference<>(UtilDialog.createProgressDialog(context));
                        }
                        progressDialog.get().setCanceledOnTouchOutside(false);
                        progressDialog.get().setCancelable(true);
                        progressDialog.get().setMessage("正在请求，请稍后！");
                        progressDialog.get().setOnDismissListener(null);
                        // The dialog is shown only for an Activity that is neither finishing nor
                        // destroyed, because showing a window on a dead Activity fails; for other
                        // contexts it is configured but never shown.
                        if (context != null && context instanceof Activity) {
                            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                                progressDialog.get().show();
                            }
                        }
                    });
                }

                @Override
                public void disDialogLoading() {
                    if (progressDialog != null && progressDialog.get() != null) {
                        progressDialog.get().dismiss();
                        progressDialog.clear();
                        progressDialog = null;
                    } else if (progressDialog != null && progressDialog.get() == null) {
                        progressDialog.clear();
                        progressDialog = null;
                    } else {
                        progressDialog = null;
                    }

                }
            });
        } else {
            // Both callbacks here do nothing, so requests made with showLoading false display no
            // dialog.
            getPaySdkInstance().diyDialogLoading(new IDiyDialogLoading() {
                @Override
                public void showDialogLoading(Context context) {
                }

                @Override
                public void disDialogLoading() {
                }
            });
        }
        return PaySDK.net(clazz);
    }


    /**
     * 开始进行定位
     */
    public void startLocation() {
        // Location data is cleared first, so the coordinate checks in hasLocationInfoInternal are
        // not satisfied by an earlier fix.
        getInstance().getPaySdkInstance().CleanLocatioinData();
        BeanLocationMode beanLocationMode = list.get(1);
        // When nothing has been saved, the null string maps to Android, so the Android entry is
        // chosen; a saved name selects its matching entry.
        LocationMode locationEnum = getLocationEnum(UtilSharePreference.getString(BEAN_LOCATION, null));
        if (locationEnum != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLocationMode() == locationEnum) {
                    beanLocationMode = list.get(i);
                    break;
                }
            }
        }
        getPaySdkInstance().setLocationMode(beanLocationMode.getLocationMode(), beanLocationMode.getKey());
        getPaySdkInstance().startLocation();
    }

    /**
     * Counts tries within one hasLocationInfo run; it is reset there and read by the async retry
     * blocks.
     */
    private int attemptCount;


    /**
     * 检测是否进行了定位
     */
    public void hasLocationInfo(Activity activity, InterRunnable.UtilNoneTypesRunnable runnable) {
        attemptCount = 0;
        hasLocationInfoInternal(activity, runnable);
    }

    /**
     * 检测是否进行了定位，未定位时依次轮换定位方式重试
     */
    private void hasLocationInfoInternal(Activity activity, InterRunnable.UtilNoneTypesRunnable runnable) {
        if (TextUtils.isEmpty(getPaySdkInstance().getLatitude()) || TextUtils.isEmpty(getPaySdkInstance().getLongitude())) {
            // With three modes this allows attemptCount 0 to 5, that is six tries or two full
            // rounds, before the failure dialog appears.
            if (attemptCount <= (list.size() * 2) - 1) {
                UtilLog.logE("hasLocationInfoInternal  i = ", attemptCount);
                attemptCount++;
                UtilDialog.asynWorkDialog(activity, "正在定位中，请稍后", () -> {
                    // The counter was already incremented, so the first try uses index 1, then 2,
                    // 0, 1, 2, 0.
                    int i1 = attemptCount % list.size();
                    BeanLocationMode beanLocationMode = list.get(i1);
                    UtilLog.logE(BEAN_LOCATION, beanLocationMode);

                    // The mode is saved before it is tried, so a later startLocation() starts with
                    // the last mode attempted, whether or not it succeeded.
                    UtilSharePreference.put(BEAN_LOCATION, beanLocationMode.getLocationMode().toString());
                    getPaySdkInstance().setLocationMode(beanLocationMode.getLocationMode(), beanLocationMode.getKey());
                    activity.runOnUiThread(() -> {
                        getPaySdkInstance().startLocation();
                    });
                    // A fixed two-second wait gives the SDK time to produce a fix before it is
                    // checked; an interruption just ends the wait early.
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                    }
                    // This check also requires an address. A retry, however, re-enters through the
                    // outer check, which looks only at latitude and longitude, so coordinates
                    // without an address still lead to runnable.run().
                    if (TextUtils.isEmpty(getPaySdkInstance().getLatitude()) || TextUtils.isEmpty(getPaySdkInstance().getLongitude()) || TextUtils.isEmpty(getPaySdkInstance().getAddress())) {
                        activity.runOnUiThread(() -> {
                            hasLocationInfoInternal(activity, runnable);
                        });
                    } else {
                        activity.runOnUiThread(() -> {
                            runnable.run();
                        });
                    }
                });
            } else {
                FrameworkApp.getInstance().getDefaultDialogBuilder(activity).setContentText("获取定位信息失败，请确认定位服务是否打开").showDialog();
            }
        } else {
            runnable.run();
        }
    }


    /**
     * Matches by the enum's toString(); null or any unrecognised string falls back to Android, so
     * this never returns null.
     */
    private LocationMode getLocationEnum(String locationModeStr) {
        if (TextUtils.equals(LocationMode.BaiDu.toString(), locationModeStr)) {
            return LocationMode.BaiDu;
        } else if (TextUtils.equals(LocationMode.Android.toString(), locationModeStr)) {
            return LocationMode.Android;
        } else if (TextUtils.equals(LocationMode.GaoDe.toString(), locationModeStr)) {
            return LocationMode.GaoDe;
        }
        return LocationMode.Android;
    }

}
