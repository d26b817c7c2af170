// Stand-in for AppsFlyer's AppsFlyerLib: keeps the listener and customer id, reports an organic install on start, keeps logged events.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> loggedEvents = new ArrayList<>();
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private String customerUserId;
    private String uid;
    private int launches;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    /**
     * Always reports an organic install, without the network call AppsFlyer makes for conversion
     * data.
     */
    public void start(Context context, String devKey, final AppsFlyerRequestListener requestListener) {
        final boolean firstLaunch = launches++ == 0;
        handler.post(() -> {
            requestListener.onSuccess();
            if (conversionListener != null) {
                Map<String, Object> conversionData = new HashMap<>();
                conversionData.put("af_status", "Organic");
                conversionData.put("is_first_launch", firstLaunch);
                conversionListener.onConversionDataSuccess(conversionData);
            }
        });
    }

    public synchronized String getAppsFlyerUID(Context context) {
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + (new Random().nextLong() & Long.MAX_VALUE);
        }
        return uid;
    }

    /**
     * Only logged and kept here; AppsFlyer sends the event to its servers.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        String event = eventName + " " + eventValues + " " + customerUserId;
        loggedEvents.add(event);
        Log.i("AppsFlyer", event);
    }
}
