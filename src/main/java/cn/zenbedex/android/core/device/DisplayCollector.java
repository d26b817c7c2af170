package cn.zenbedex.android.core.device;

import android.hardware.SensorManager;
import android.view.WindowManager;

import cn.zenbedex.android.shell.common.ErrorReporter;

final class DisplayCollector {

    static String collect(SensorManager sensorManager, WindowManager windowManager) {
        try {
            return DeviceInfo.getSensorDisplayInfo(sensorManager, windowManager);
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
