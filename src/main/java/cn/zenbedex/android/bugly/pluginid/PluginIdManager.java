package cn.zenbedex.android.bugly.pluginid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class PluginIdManager {

    /**
     * volatile so the double-checked lock never publishes a partly built instance.
     */
    private static volatile PluginIdManager instance;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    /**
     * 双重锁获取PluginIdManager
     */
    public static PluginIdManager getInstance() {
        if (instance == null) {
            synchronized (PluginIdManager.class) {
                if (instance == null) {
                    instance = new PluginIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 生成plugin id并保存
     */
    private String createPluginId() {
        // A new random UUID is encoded and stored, so later calls reuse it instead of making
        // another id.
        String tmp = UUID.randomUUID().toString();
        String pluginId = IdEncoder.encode(tmp);
        savePluginId(pluginId);
        return pluginId;
    }

    public synchronized String getPluginId() {
        // init must run first, since prefs is null until then. An empty stored value is treated as
        // no id. Synchronized, so two first calls don't each make and save an id.
        if (TextUtils.isEmpty(loadPluginId())) {
            return createPluginId();
        }
        return loadPluginId();
    }

    /**
     * 初始化，使用ApplicationContext获取SharedPreferences
     */
    public void init(final Context context) {
        // Uses the application context so the manager does not hold an Activity.
        Context appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("fm_shared", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * plugin id存入sp
     */
    private void savePluginId(String pluginId) {
        editor.putString("td_core_plugin_id", pluginId);
        // apply writes asynchronously; the value is visible to later reads from the same prefs
        // right away.
        editor.apply();
    }

    private PluginIdManager() {}

    /**
     * plugin id取出
     */
    private String loadPluginId() {
        return prefs.getString("td_core_plugin_id", "");
    }



}
