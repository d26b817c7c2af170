package cn.zenbedex.android.runtime;

import android.content.Context;
import android.os.SystemClock;

/**
 * Keeps when the SDK first ran in this process and how many passes have started since.
 */
public class RuntimeMonitor {

    private static final RuntimeMonitor instance = new RuntimeMonitor();

    /**
     * Zero and null until init first runs.
     */
    private long initTime = 0;
    private int initCount = 0;
    private String processName = null;

    public static RuntimeMonitor getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // Only the first call records the time and process name. Every call, the first included,
        // adds to the count.
        if (initCount++ == 0) {
            initTime = SystemClock.elapsedRealtime();
            processName = context.getApplicationInfo().processName;
        }
    }

    public synchronized long getInitTime() {
        return initTime;
    }

    public synchronized int getInitCount() {
        return initCount;
    }

    public synchronized String getProcessName() {
        return processName;
    }
}
