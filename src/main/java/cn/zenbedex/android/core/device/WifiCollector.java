package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class WifiCollector {

    static String collect(Context context, WifiManager manager) {
        try {
            // A failure of any kind, Errors included, is logged and gives null rather than a
            // partial string.
            return DeviceInfo.getWifiInfo(context, manager);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
