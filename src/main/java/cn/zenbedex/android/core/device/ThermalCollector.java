package cn.zenbedex.android.core.device;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class ThermalCollector {

    static Integer collect() {
        try {
            return DeviceInfo.getBatteryLevel();
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
