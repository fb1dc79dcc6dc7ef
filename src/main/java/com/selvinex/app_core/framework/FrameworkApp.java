/*
 * Application base that records the start time, stores itself in a static field and sets up
 * routing, images and HTTP in a fixed order between two subclass hooks. doOnCreateStart runs
 * before any library is initialised, and doOnCreateEnd runs after OkGo. Being abstract, it leaves
 * the ActivityLifecycleCallbacks methods and the abstract logout, HTTP and dialog hooks to
 * subclasses. The static helpers read the stored instance, so they need onCreate to have run.
 */
package com.selvinex.app_core.framework;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvinex.app_core.utils.core.UtilDialogBuilder;
import com.selvinex.app_core.utils.core.UtilHttp;

/**
 * 框架的Application：保存单例，初始化路由、图片、网络库，
 * 子类在 doOnCreateStart / doOnCreateEnd 中完成自己的初始化。
 */
public abstract class FrameworkApp extends Application implements Application.ActivityLifecycleCallbacks {

    //应用启动时间
    public static long APP_START_TIME;

    private static FrameworkApp instance;

    private static HttpProxyCacheServer proxy;

    public static FrameworkApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        APP_START_TIME = System.currentTimeMillis();
        // Set before doOnCreateStart so getInstance already works inside the hook.
        instance = this;
        doOnCreateStart();
        // Registers this object, so lifecycle events go to the subclass's callback methods.
        registerActivityLifecycleCallbacks(this);
        // Routing, images and HTTP are ready before the subclass runs its own set-up.
        ARouter.init(this);
        Fresco.initialize(this);
        OkGo.getInstance().init(this);
        doOnCreateEnd();
    }

    /**
     * 框架初始化之前
     */
    public void doOnCreateStart() {
    }

    /**
     * 框架初始化之后
     */
    public void doOnCreateEnd() {
    }

    /**
     * 应用的版本名
     */
    public static String getVersionName() {
        try {
            // Any exception, such as an unknown package or instance still null, yields an empty
            // string.
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 音视频缓存代理
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // Created on first use and then shared; the application context keeps it from holding on
        // to an Activity.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    /**
     * 退出登录
     */
    public abstract void logout(Context context, boolean forceLogin);

    /**
     * 每个http返回在交给调用者之前先经过这里，返回false则不再处理
     */
    public abstract boolean beforeHttpDealResult(Context context, String jsonString, Response mResponse, boolean isShowDialog);

    /**
     * 网络请求工具
     */
    public abstract UtilHttp getUtil_http();

    /**
     * 默认的dialog
     */
    public abstract UtilDialogBuilder getDefaultDialogBuilder(Context context);

    /**
     * Same default builder as the Context overload, but built around a given content view.
     */
    public abstract UtilDialogBuilder getDefaultDialogBuilder(View contentView);
}
