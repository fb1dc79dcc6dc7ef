// Stand-in for the JPush SDK (cn.jpush, proprietary, not served by any registry): only the members this app calls.
// In-process: no push server is reached. Messages reach the app as ordinary broadcasts with the actions
// below (extra EXTRA_EXTRA = the message's JSON extras), sent inside the process.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    /** custom (in-app) message */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** notification shown */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** notification tapped */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** the message's extras (JSON string) */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static boolean initialised;
    private static volatile boolean stopped;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialised = true;
        stopped = false;
    }

    /**
     * Binds the device to an alias (replaces the earlier one).
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /**
     * Binds the device to a tag set (replaces the earlier one).
     */
    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(newTags);
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /**
     * True after stopPush until resumePush, and before init.
     */
    public static boolean isPushStopped(Context context) {
        return stopped || !initialised;
    }
}
