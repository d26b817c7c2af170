package cn.zenbedex.android.core.device;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class LightSensorCollector {

    static String collect() {
        try {
            return DeviceInfo.getCellInfo();
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
