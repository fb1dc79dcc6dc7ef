/*
 * Connects the app's push abstraction to the JPush SDK. init starts the SDK. bindUserId stores the
 * callback, sets the user id as alias along with the tags, and registers one broadcast receiver on
 * the application context. resume and pause start and stop the SDK, and release unregisters the
 * receiver and clears the callback. The receiver forwards custom messages, received notifications
 * and opened notifications as BeanPush objects with only the extra string set.
 */
package com.selvinex.app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.libs.push.BeanPush;
import com.selvinex.app_core.utils.libs.push.InterPushCallback;
import com.selvinex.app_core.utils.libs.push.UtilPush;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：用户 id 作为别名，用户标签作为 tags；收到的消息转成 BeanPush 交给 InterPushCallback。
 * 由 UtilPush.initial(JiGuang) 反射创建。
 */
public class PushJiGuang extends UtilPush {

    //别名/标签设置的序号
    private static final int SEQUENCE = 1;

    /**
     * Null until the first bindUserId. registerReceiver returns early while it is set, so repeated
     * binds do not register twice.
     */
    private BroadcastReceiver receiver;

    @Override
    public void init(Object... args) {
        // SDK debug logging follows whether the APK is a debug build.
        JPushInterface.setDebugMode(UtilApk.isApkDebug());
        JPushInterface.init(FrameworkApp.getInstance());
    }

    @Override
    public void bindUserId(String userid, Set<String> tags, InterPushCallback callback) {
        UtilPush.setInter_push_callback(callback);
        // The callback is stored before the receiver exists, so the first broadcast already finds
        // it.
        setAliasAndTags(userid, tags);
        registerReceiver();
    }

    @Override
    public void resume(String userid, Set<String> tags) {
        // Restarts the SDK and re-applies the alias and tags, since the user may have changed
        // while push was stopped.
        JPushInterface.resumePush(FrameworkApp.getInstance());
        setAliasAndTags(userid, tags);
    }

    @Override
    public void pause(String userid, Set<String> tags) {
        // Only stops the SDK; userid and tags are unused. The receiver stays registered, but
        // onReceive drops broadcasts while push is stopped.
        JPushInterface.stopPush(FrameworkApp.getInstance());
    }

    @Override
    public void release() {
        if (receiver != null) {
            // Unregisters from the same application instance it was registered on. Clearing the
            // field lets a later bindUserId register again.
            FrameworkApp.getInstance().unregisterReceiver(receiver);
            receiver = null;
        }
        UtilPush.setInter_push_callback(null);
    }

    private void setAliasAndTags(String userid, Set<String> tags) {
        JPushInterface.setAlias(FrameworkApp.getInstance(), SEQUENCE, userid);
        // When tags is null, only the alias is set.
        if (tags != null) {
            JPushInterface.setTags(FrameworkApp.getInstance(), SEQUENCE, tags);
        }
    }

    /**
     * 接收推送广播（自定义消息、通知、通知被打开），暂停推送时忽略
     */
    private void registerReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                InterPushCallback callback = UtilPush.getInter_push_callback();
                // Drops the broadcast once release has cleared the callback, or while push is
                // stopped.
                if (callback == null || JPushInterface.isPushStopped(context)) {
                    return;
                }
                BeanPush beanPush = new BeanPush();
                // Only the extra string is copied into the BeanPush; the same object goes to
                // whichever callback matches the action.
                beanPush.setExtra_extra(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
                UtilLog.logPush(intent.getAction(), beanPush);
                // The filter admits only these three actions, so each delivered broadcast reaches
                // exactly one branch.
                if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                    callback.onCustomPush(beanPush);
                } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                    callback.onNotificationPush(beanPush);
                } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                    callback.onNotificationOpened(beanPush);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(JPushInterface.ACTION_MESSAGE_RECEIVED);
        filter.addAction(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        filter.addAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
        FrameworkApp.getInstance().registerReceiver(receiver, filter);
    }
}
