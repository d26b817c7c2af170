package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.shell.common.ErrorReporter;

import org.json.JSONArray;

final class StatusCollector {

    static String collect(Context context, int code) {
        try {
            return new JSONArray().put(code).put(DeviceInfo.getBootInfo(context)).toString();
        } catch (Throwable th) {
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, ErrorReporter.describe(th));
            return null;
        }
    }
}
