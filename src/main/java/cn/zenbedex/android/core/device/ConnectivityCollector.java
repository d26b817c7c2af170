package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class ConnectivityCollector {

    /**
     * Any Throwable, Errors included, is reported as a COLLECT error, and the caller gets null.
     */
    static String collect(Context context, ConnectivityManager manager) {
        try {
            return DeviceInfo.getNetworkState(context, manager);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
