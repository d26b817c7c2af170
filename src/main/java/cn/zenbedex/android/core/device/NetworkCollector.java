package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class NetworkCollector {

    static String collect(Context context, WifiManager wifi, ConnectivityManager connectivity, TelephonyManager telephony) {
        try {
            return DeviceInfo.getNetworkSummary(context, wifi, connectivity, telephony);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
