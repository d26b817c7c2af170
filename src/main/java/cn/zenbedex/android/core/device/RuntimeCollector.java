package cn.zenbedex.android.core.device;

import cn.zenbedex.android.runtime.RuntimeMonitor;
import cn.zenbedex.android.shell.common.ErrorReporter;

final class RuntimeCollector {

    static String collect(RuntimeMonitor monitor) {
        try {
            return DeviceInfo.getRuntimeInfo(monitor);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
