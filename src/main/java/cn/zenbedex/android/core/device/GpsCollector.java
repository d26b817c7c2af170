package cn.zenbedex.android.core.device;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class GpsCollector {

    static Integer collect(Context context, LocationManager manager) {
        try {
            return DeviceInfo.getLocationMode(context, manager);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
