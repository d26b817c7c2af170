package cn.zenbedex.android.core.device;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class LocationCollector {

    static String collect(Context context, LocationManager manager) {
        try {
            return DeviceInfo.getLocationProviders(context, manager);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
