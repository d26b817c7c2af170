package cn.zenbedex.android.core.collect;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONArray;

/**
 * Reads what the app sees of its carrier, brand and activity manager, each as a JSON array string.
 */
public final class AppInspector {

    private AppInspector() {
    }

    public static String getCarrierInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The order is name, numeric code, SIM state; readers index the array by position.
        return new JSONArray().put(manager.getSimOperatorName()).put(manager.getSimOperator())
                .put(manager.getSimState()).toString();
    }

    public static String getBrandInfo() {
        // Each VM property falls back to "" when absent.
        return new JSONArray().put(Build.BRAND).put(System.getProperty("java.vm.name", ""))
                .put(System.getProperty("java.vm.version", "")).toString();
    }

    public static String getActivityInfo(Context context, ActivityManager manager) {
        // Integer.MAX_VALUE asks for every running service the platform reports; only the count is
        // kept.
        return new JSONArray().put(manager.getMemoryClass()).put(manager.isLowRamDevice())
                .put(manager.getRunningServices(Integer.MAX_VALUE).size()).toString();
    }
}
