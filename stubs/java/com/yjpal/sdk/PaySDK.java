// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;

import com.yjpal.sdk.activity.AbsBlueCheckActivity;
import com.yjpal.sdk.activity.AbsSwipeCardActivity;
import com.yjpal.sdk.bean.User;
import com.yjpal.sdk.bean.UserAuthState;
import com.yjpal.sdk.blueswipe.base.BlueSwiper;
import com.yjpal.sdk.blueswipe.base.SwiperFactory;
import com.yjpal.sdk.config.IDiyDialogLoading;
import com.yjpal.sdk.excute.ApiRespose;
import com.yjpal.sdk.excute.Excute;
import com.yjpal.sdk.excute.ExcuteListener;
import com.yjpal.sdk.excute.SdkPay;
import com.yjpal.sdk.excute.SdkServer;
import com.yjpal.sdk.excute.TAG;
import com.yjpal.sdk.excute.respose.KeyMobilePay;
import com.yjpal.sdk.excute.respose.KeyPay;
import com.yjpal.sdk.greendao.dao.UserDaoOpt;
import com.yjpal.sdk.phonePos.IposConsumeListener;
import com.yjpal.sdk.phonePos.IposInitListener;
import com.yjpal.sdk.utils.location.LocationMode;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Entry point: initialisation, request factory, the stored user, location, and the phone-POS calls.
 */
public class PaySDK {

    private static final PaySDK INSTANCE = new PaySDK();

    private Context context;
    private IDiyDialogLoading dialogLoading;
    private Class<? extends AbsBlueCheckActivity> blueCheckActivity;
    private Class<? extends AbsSwipeCardActivity> swipeCardActivity;

    private LocationMode locationMode = LocationMode.Android;
    private String locationKey;
    private volatile String latitude;
    private volatile String longitude;
    private volatile String address;
    private volatile String city;

    public static PaySDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A new request of the given type.
     */
    public static <T extends Excute> T net(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }

    public void diyDialogLoading(IDiyDialogLoading dialogLoading) {
        this.dialogLoading = dialogLoading;
    }

    public void showDialogLoading(Context context) {
        if (dialogLoading != null) {
            dialogLoading.showDialogLoading(context);
        }
    }

    public void disDialogLoading() {
        if (dialogLoading != null) {
            dialogLoading.disDialogLoading();
        }
    }

    /**
     * The screens used to pick a card reader and to swipe a card.
     */
    public void diyActivity(Class<? extends AbsBlueCheckActivity> blueCheckActivity, Class<? extends AbsSwipeCardActivity> swipeCardActivity) {
        this.blueCheckActivity = blueCheckActivity;
        this.swipeCardActivity = swipeCardActivity;
    }

    public Class<? extends AbsSwipeCardActivity> getSwipeCardActivity() {
        return swipeCardActivity;
    }

    public Class<? extends AbsBlueCheckActivity> getBlueCheckActivity() {
        return blueCheckActivity;
    }

    // ---------------------------------------------------------------- card reader and swipe

    /** What waits for a card reader to be connected in the picker. */
    private Runnable afterReader;
    /** The card payment the swipe screen is open for, and its caller's listener. */
    private SdkPay payWaiting;
    private ExcuteListener<KeyPay> payListener;

    /** Whether a card reader is connected. */
    public boolean readerConnected() {
        BlueSwiper swiper = SwiperFactory.a(this).h();
        return swiper != null && swiper.h();
    }

    /**
     * Runs {@code then} at once when a card reader is connected (or no picker was given); else opens the
     * picker and runs it once a reader is connected there.
     */
    public void withReader(Context context, Runnable then) {
        if (readerConnected() || blueCheckActivity == null) {
            then.run();
        } else {
            toCheckReader(context, then);
        }
    }

    /** Opens the card reader picker; {@code then} runs once a reader is connected there. */
    public void toCheckReader(Context context, Runnable then) {
        afterReader = then;
        start(context, blueCheckActivity);
    }

    /** The picker connected a reader: the waiting request goes on. */
    public void onReaderConnected() {
        Runnable then = afterReader;
        afterReader = null;
        if (then != null) {
            then.run();
        }
    }

    /**
     * A card payment: with a connected reader (after the picker when none is), the swipe screen opens and the
     * payment is sent when the card is swiped there.
     */
    public void toSwipe(Context context, SdkPay pay, ExcuteListener<KeyPay> listener) {
        withReader(context, () -> {
            payWaiting = pay;
            payListener = listener;
            start(context, swipeCardActivity);
        });
    }

    /** The payment waiting for a swipe, or null. */
    public SdkPay getPayWaiting() {
        return payWaiting;
    }

    /** The payment went through: its caller hears of it and nothing waits any more. */
    public void onPaid(TAG tag, KeyPay key) {
        ExcuteListener<KeyPay> listener = payListener;
        payWaiting = null;
        payListener = null;
        if (listener != null) {
            listener.onNext(tag, key);
            listener.onComplete(tag);
        }
    }

    /** Opens an SDK screen from {@code context}, or from the application when that is no live activity. */
    public void start(Context context, Class<?> screen) {
        if (screen == null) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            context = this.context;
        }
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- user

    /** The user stored by the last successful user query, or null. */
    public User getUser() {
        return UserDaoOpt.query();
    }

    public String getUserPhone() {
        User user = getUser();
        return user == null ? null : user.getPhone();
    }

    public UserAuthState getAuthFlag() {
        User user = getUser();
        return user == null ? UserAuthState.NOT_User : user.getAuthFlag();
    }

    public boolean isHeightAuth() {
        User user = getUser();
        return user != null && user.isHeightAuth();
    }

    // ---------------------------------------------------------------- location

    /**
     * The mode and its key are kept; the map SDKs of GaoDe and BaiDu are not part of this stand-in, so
     * every mode reads Android's location service.
     */
    public void setLocationMode(LocationMode locationMode, String key) {
        this.locationMode = locationMode;
        this.locationKey = key;
    }

    public void CleanLocatioinData() {
        latitude = null;
        longitude = null;
        address = null;
        city = null;
    }

    /**
     * Takes the last known position of any enabled provider, else asks each enabled provider for one
     * update; the address and city are then looked up with Geocoder on a worker thread.
     */
    public void startLocation() {
        if (context == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            List<String> providers = manager.getProviders(true);
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    onLocation(location);
                    return;
                }
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    manager.removeUpdates(this);
                    onLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            }
        } catch (SecurityException ignored) {
            // no location permission: nothing is known
        }
    }

    private void onLocation(Location location) {
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        if (!Geocoder.isPresent()) {
            return;
        }
        new Thread(() -> {
            try {
                List<Address> list = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                        sb.append(a.getAddressLine(i));
                    }
                    city = a.getLocality();
                    address = sb.toString();
                }
            } catch (Exception ignored) {
            }
        }, "sdk-geocoder").start();
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    // ---------------------------------------------------------------- phone POS

    /**
     * Prepares phone-POS payment: posted as "initPos"; the fields of the reply's data come back in the
     * Bundle.
     */
    public void initPos(Activity activity, IposInitListener listener) {
        SdkServer.post("initPos", new JSONObject(), new SdkServer.Reply() {
            @Override
            public void onReply(String body) {
                try {
                    ApiRespose respose = new ApiRespose(body);
                    if (!respose.isSuccess()) {
                        listener.initError(respose.getCode(), respose.getMsg());
                        return;
                    }
                    Bundle bundle = new Bundle();
                    JSONObject data = respose.getData();
                    for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                        String k = it.next();
                        bundle.putString(k, data.optString(k));
                    }
                    listener.initSuccess(bundle);
                } catch (JSONException e) {
                    listener.initError("-1", e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.initError("-1", e.getMessage());
            }
        });
    }

    /**
     * Charges the card held to the phone (NFC tag): posted as "ConsumePos" with the tag id (hex) and the
     * order values.
     */
    public void ConsumePos(Tag tag, Activity activity, String freeAmt, String transDateTime, String moneyOrder,
                           String cardIdx, String pwd, IposConsumeListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("tagId", tag == null ? JSONObject.NULL : hex(tag.getId()));
            params.put("freeAmt", freeAmt);
            params.put("transDateTime", transDateTime);
            params.put("moneyOrder", moneyOrder);
            params.put("cardIdx", cardIdx);
            params.put("pwd", pwd);
            params.put("mobileNo", getUserPhone());
        } catch (JSONException ignored) {
        }
        SdkServer.post("ConsumePos", params, new SdkServer.Reply() {
            @Override
            public void onReply(String body) {
                try {
                    ApiRespose respose = new ApiRespose(body);
                    if (respose.isSuccess()) {
                        listener.consumeSuccess(new KeyMobilePay(respose));
                    } else {
                        listener.consumeError(respose.getCode(), respose.getMsg());
                    }
                } catch (JSONException e) {
                    listener.consumeError("-1", e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.consumeError("-1", e.getMessage());
            }
        });
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02X", b));
            }
        }
        return sb.toString();
    }
}
