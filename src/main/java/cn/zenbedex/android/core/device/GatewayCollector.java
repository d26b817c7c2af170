package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class GatewayCollector {

    static String collect(Context context, ConnectivityManager manager, WifiManager wifi) {
        try {
            return DeviceInfo.getConnectionInfo(context, manager, wifi);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
