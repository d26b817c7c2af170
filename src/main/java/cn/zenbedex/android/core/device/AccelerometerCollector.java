package cn.zenbedex.android.core.device;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class AccelerometerCollector {

    /**
     * Any Throwable, Errors included, is reported as a COLLECT error, and the caller gets null.
     */
    static String collect() {
        try {
            return DeviceInfo.getSensorSerial();
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
