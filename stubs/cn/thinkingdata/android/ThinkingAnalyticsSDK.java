// Replacement for ThinkingData's ThinkingAnalyticsSDK: a kept distinct id, and login, user_set, track and auto-track recorded to the log.
package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Events only go to the log here, unlike the ThinkingData SDK, which queues them and uploads them
 * to serverUrl.
 */
public class ThinkingAnalyticsSDK {
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private final String appId;
    private final String serverUrl;
    private final String distinctId;
    private String accountId;

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END
    }

    private ThinkingAnalyticsSDK(Context context, String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
        SharedPreferences prefs = context.getSharedPreferences("com.thinkingdata.analyse", Context.MODE_PRIVATE);
        String id = prefs.getString("distinctId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinctId", id).apply();
        }
        distinctId = id;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK instance = instances.get(appId);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(context, appId, serverUrl);
            instances.put(appId, instance);
        }
        return instance;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void login(String accountId) {
        this.accountId = accountId;
        record("login", null, null);
    }

    public void logout() {
        accountId = null;
        record("logout", null, null);
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        record("auto_track", eventTypeList.toString(), null);
    }

    public void user_set(JSONObject properties) {
        record("user_set", null, properties);
    }

    public void track(String eventName) {
        track(eventName, new JSONObject());
    }

    public void track(String eventName, JSONObject properties) {
        record("track", eventName, properties);
    }

    private void record(String type, String name, JSONObject properties) {
        JSONObject data = new JSONObject();
        try {
            data.put("#type", type);
            data.put("#event_name", name);
            data.put("#distinct_id", distinctId);
            data.put("#account_id", accountId);
            data.put("#time", System.currentTimeMillis());
            data.put("properties", properties);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i("ThinkingAnalytics", appId + " " + serverUrl + " " + data);
    }
}
