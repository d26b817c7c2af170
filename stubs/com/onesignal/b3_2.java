// Replacement for OneSignal's entry class (as the app names it): init, app id, tags, the notification-permission prompt, the in-app pause flag.
package com.onesignal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class b3_2 {
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 2;
    private static Context appContext;
    private static String appId;
    private static boolean inAppMessagingPaused;

    public static void N0(Context context) {
        appContext = context;
    }

    public static void G1(String newAppId) {
        appId = newAppId;
        Log.i("OneSignal", "app id " + appId);
    }

    public static void F(boolean pause) {
        inAppMessagingPaused = pause;
        Log.i("OneSignal", "in-app messages paused " + pause);
    }

    public static void D1(String key, String value) {
        // Tags stay on the device here; OneSignal sends them to its servers.
        SharedPreferences tags = appContext.getSharedPreferences("OneSignal_tags", Context.MODE_PRIVATE);
        tags.edit().putString(key, value).apply();
        Log.i("OneSignal", "tag " + key + "=" + value);
    }

    public static void h1() {
        if (appContext instanceof Activity) {
            ((Activity) appContext).requestPermissions(
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST_CODE);
        }
    }
}
