package com.bribefen.yizhifu;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.selvinex.app.core.application.AppMain;

import java.io.File;
import java.net.URL;
import java.util.Set;
import java.util.TreeSet;

/**
 * Test-only Application: does only the host's part that Robolectric lacks, then starts AppMain as Android would.
 * Fresco: SoLoader test mode (Robolectric leaves nativeLibraryDir null), and its pipeline set up again after the app's
 * own set-up to keep encoded images in Java buffers (the host JVM lacks Fresco's native memory library). ARouter: a device's dex scan finds the
 * generated route classes; here their names are seeded into ARouter's own route cache before AppMain inits it.
 * Activities: as on a phone, only those the manifest declares start, besides the phone's own dialer and documents picker.
 */
public class TestApp extends AppMain {
    static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        // a phone starts only the activities the manifest declares, and those of its own apps
        org.robolectric.Shadows.shadowOf(this).checkActivities(true);
        phoneApps();
        if (System.getProperty("app.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        try {
            // ARouter keeps static state across Robolectric tests: reset it so init runs for this Application
            ARouter.getInstance().destroy();
            LogisticsCenter.suspend();
        } catch (InitException firstTest) {
            // nothing to reset yet
        }
        seedRouteCache();
        freshProcess();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }

    /** Each test is a new process on a device: the app's static state starts as its declarations give it. */
    private static void freshProcess() {
        try {
            for (String[] f : new String[][]{{"mainDaoSession", null}, {"bean_userInfo", null}, {"isMpos", "true"}, {"isBpos", "false"}}) {
                java.lang.reflect.Field field = com.selvinex.app.core.application.AbstractApp.class.getDeclaredField(f[0]);
                field.setAccessible(true);
                field.set(null, f[1] == null ? null : Boolean.valueOf(f[1]));
            }
            // double-back exit counter (a pending reset is dropped with the looper between tests)
            java.lang.reflect.Field exitCount = com.selvinex.app_core.utils.core.UtilSystem.class.getDeclaredField("exitCount");
            exitCount.setAccessible(true);
            exitCount.set(null, 1);
            // utilcode: no Application yet (its first Utils.getApp() registers its activity callbacks on this one) and
            // its callbacks' bookkeeping as constructed
            java.lang.reflect.Field app = com.blankj.utilcode.util.Utils.class.getDeclaredField("sApp");
            app.setAccessible(true);
            app.set(null, null);
            java.lang.reflect.Field instance = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            java.lang.reflect.Constructor<?> created = instance.getType().getDeclaredConstructor();
            created.setAccessible(true);
            Object fresh = created.newInstance();
            for (java.lang.reflect.Field f : instance.getType().getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(instance.get(null), f.get(fresh));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone's own apps that the app hands work to: the dialer, and the documents picker for an image. */
    private void phoneApps() {
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        IntentFilter album = new IntentFilter(Intent.ACTION_GET_CONTENT);
        album.addCategory(Intent.CATEGORY_OPENABLE);
        try { album.addDataType("image/*"); } catch (IntentFilter.MalformedMimeTypeException e) { throw new IllegalStateException(e); }
        add(new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity"), dial);
        add(new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity"), album);
    }

    private void add(ComponentName app, IntentFilter filter) {
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        org.robolectric.Shadows.shadowOf(getPackageManager()).addActivityIfNotPresent(app);
        org.robolectric.Shadows.shadowOf(getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private void seedRouteCache() {
        try {
            Set<String> names = new TreeSet<>();
            URL url = getClass().getClassLoader().getResource(ROUTES.replace('.', '/'));
            for (File f : new File(url.toURI()).listFiles()) {
                String n = f.getName().replace(".class", "");
                if (n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$") || n.startsWith("ARouter$$Interceptors$$")) {
                    names.add(ROUTES + "." + n);
                }
            }
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
