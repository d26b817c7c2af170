package cn.zenbedex.android.core.device;

import cn.zenbedex.android.shell.common.ErrorReporter;

/**
 * Fills the status entry while the pass goes on. If it has not when the pass reaches its checks,
 * the pass stores a status of its own.
 */
final class BackgroundCollectTask implements Runnable {

    private final DeviceInfo info;

    BackgroundCollectTask(DeviceInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        try {
            info.dataStore.setStatus(DeviceInfo.getBluetoothInfo());
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
        }
    }
}
