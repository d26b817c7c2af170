package cn.zenbedex.android.core.device;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class CodecCollector {

    /**
     * Boxed so that a failure can return null after being reported as COLLECT.
     */
    static Integer collect() {
        try {
            return DeviceInfo.getCpuCount();
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
