package cn.zenbedex.android.core.device;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class ServiceCollector {

    static String collect(Context context, ActivityManager manager) {
        try {
            return DeviceInfo.getActivityInfo(context, manager);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
