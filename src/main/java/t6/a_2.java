package t6;

import android.content.Context;
import android.util.Log;

import cn.zenbedex.android.bugly.AppContextHolder;
import cn.zenbedex.android.bugly.appinfo.AppInfo;
import cn.zenbedex.android.bugly.crashreport.CrashReporter;

/**
 * Crash-report start: keeps the context and app info, then saves the SDK's crashes before the
 * handler that was there gets them.
 */
public class a_2 {

    private static final String SDK_PACKAGE = "cn.zenbedex.android";

    public static void a(Context context, String appId, final boolean debug) {
        AppContextHolder.setContext(context);
        AppInfo.init(context, SDK_PACKAGE, appId, "");
        final CrashReporter reporter = new CrashReporter();
        // The old handler is read before it is replaced, so crashes keep reaching it. If it is
        // null, the chain ends here.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                if (debug) {
                    Log.e("CrashReport", "uncaught exception", throwable);
                }
                // The finally block hands the crash to the earlier handler even when saving it
                // throws.
                try {
                    reporter.handleCrash(throwable);
                } finally {
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                }
            }
        });
    }
}
