package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class StorageCollector {

    static String collect(Context context) {
        try {
            return DeviceInfo.getRomInfo(context);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
