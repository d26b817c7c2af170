package cn.zenbedex.android.core.collect;

import java.util.UUID;

/**
 * The current collection pass: a fresh id and its start, set when the pass begins.
 */
public final class CollectSession {

    /**
     * null until the first begin(); all passes share these two fields.
     */
    private static volatile String id = null;
    private static volatile long beginTime = 0;

    private CollectSession() {
    }

    /**
     * Before the first begin() the begin time is 0, so marks taken then equal the raw clock.
     */
    public static void begin() {
        beginTime = System.currentTimeMillis();
        id = UUID.randomUUID().toString();
    }

    static String getId() {
        return id;
    }

    static long getBeginTime() {
        return beginTime;
    }
}
