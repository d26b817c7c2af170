package cn.zenbedex.android.core.device;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class InterfaceCollector {

    static String collect() {
        try {
            return DeviceInfo.getMacInfo();
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
