package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class RingtoneCollector {

    static String collect(Context context) {
        try {
            return DeviceInfo.getAudioInfo(context);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
