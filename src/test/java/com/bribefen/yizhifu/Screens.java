package com.bribefen.yizhifu;

import static com.bribefen.yizhifu.AppTestSupport.content;
import static com.bribefen.yizhifu.AppTestSupport.find;
import static com.bribefen.yizhifu.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selvinex.app.core.activity.ActMainModule;

import org.robolectric.Robolectric;

/** Reaching the card, collection and scan screens the way a person does; the payment SDK's replies. */
final class Screens {
    private Screens() {}

    /** The payment SDK stand-in answers {@code call} with success and {@code data}. */
    static void sdk(String call, JSONObject data) {
        StubServer.replyRaw("/sdk/" + call, new JSONObject(true).fluentPut("code", "0000").fluentPut("msg", "成功")
                .fluentPut("data", data).toJSONString());
    }

    /** The payment SDK stand-in refuses {@code call} with {@code code} and {@code msg}. */
    static void sdkFails(String call, String code, String msg) {
        StubServer.replyRaw("/sdk/" + call, new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).toJSONString());
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull("not started: " + type.getName(), intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T next(Class<T> type) {
        return open(AppTestSupport.nextStarted(type.getName()), type);
    }

    /** Waits for {@code text} to show in {@code root}, then clicks the view (or nearest clickable parent) showing it. */
    static void tap(View root, String text) {
        if (!waitFor(() -> find(root, text) != null, 100)) throw new AssertionError("never shown: " + text);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button showing {@code text} in the dialog now showing. */
    static void answer(String dialogText, String button) {
        android.app.Dialog d = AppTestSupport.dialogWith(dialogText);
        if (d == null) throw new AssertionError("no dialog shows " + dialogText);
        AppTestSupport.click(d.getWindow().getDecorView(), button);
    }

    /** Types {@code text} into the view {@code id}. */
    static void type(Activity activity, int id, String text) {
        ((android.widget.TextView) activity.findViewById(id)).setText(text);
    }

    /** The JSON body of the only (last) request to {@code part}. */
    static JSONObject sent(String part) {
        com.alibaba.fastjson.JSONArray r = StubServer.requests(part);
        if (r.isEmpty()) throw new AssertionError("nothing sent to " + part);
        String body = r.getJSONObject(r.size() - 1).getString("body");
        String url = r.getJSONObject(r.size() - 1).getString("url");
        if ((body == null || body.isEmpty()) && url.contains("?")) body = url.substring(url.indexOf('?') + 1);
        return body.startsWith("{") ? com.alibaba.fastjson.JSON.parseObject(body) : form(body);
    }

    static JSONObject form(String body) {
        JSONObject o = new JSONObject(true);
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                try {
                    o.put(java.net.URLDecoder.decode(kv.substring(0, i), "UTF-8"), java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return o;
    }

    static boolean sentSoon(String part) {
        return waitFor(() -> !StubServer.requests(part).isEmpty(), 100);
    }

    static void tap(Activity activity, String text) {
        tap(content(activity), text);
    }

    /** Logs in, opens 收款 → MPOS收款 (the built-in tiles: the server has no menu JSON) and taps tile {@code position}. */
    static void mposTile(int position) {
        tap(main("收款"), "MPOS收款");
        com.selvinex.app.main.activity.ActMPosCollectionList menu = next(com.selvinex.app.main.activity.ActMPosCollectionList.class);
        android.support.v7.widget.RecyclerView tiles = menu.findViewById(com.selvinex.app_tongqi_onekey.R.id.rv_list);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 4, 100);
        tiles.scrollToPosition(position);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(position) != null, 100);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The phone knows where it is (GPS fix, permissions granted) and the app has started locating, as the launcher does. */
    static void located() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(lm).simulateLocation(here);
        com.selvinex.app.core.utils.UtilPaySDK.getInstance().startLocation();
    }

    /** No card reader is connected (the SDK keeps its reader between tests). */
    static void noReader() {
        com.yjpal.sdk.blueswipe.base.BlueSwiper swiper = com.yjpal.sdk.blueswipe.base.SwiperFactory.a(com.yjpal.sdk.PaySDK.getInstance()).h();
        if (swiper != null) swiper.e();
    }

    /** The phone has Bluetooth on and paired readers with these names. */
    static void pairedReader(String... names) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        org.robolectric.shadows.ShadowBluetoothDevice.reset(); // Robolectric shares one socket among all devices: a fresh one
        java.util.Set<android.bluetooth.BluetoothDevice> paired = new java.util.LinkedHashSet<>();
        for (int i = 0; i < names.length; i++) {
            android.bluetooth.BluetoothDevice reader = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("00:11:22:33:44:5" + i);
            shadowOf(reader).setName(names[i]);
            paired.add(reader);
        }
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(paired);
    }

    /** The SDK asks for a card reader: in its picker (the app's DiyBlueCheckActivity) tap 华智融N58, then the paired N58-0001. */
    static com.selvinex.app.core.activity.DiyBlueCheckActivity pickReader() {
        pairedReader("N58-0001");
        com.selvinex.app.core.activity.DiyBlueCheckActivity picker = next(com.selvinex.app.core.activity.DiyBlueCheckActivity.class);
        tap(picker, "华智融N58");
        tap(picker, "N58-0001");
        if (!waitFor(picker::isFinishing, 100)) throw new AssertionError("reader not connected");
        return picker;
    }

    /** Logs in and opens the main screen on tab {@code tab}. */
    static ActMainModule main(String tab) {
        ActMainModule main = open(Session.login(), ActMainModule.class);
        tap(main, tab);
        return main;
    }
}
