package i1;

import android.content.Context;

import cn.zenbedex.android.config.TaskRunner;
import cn.zenbedex.android.core.device.DeviceInfo;
import cn.zenbedex.android.shell.TDOption;

import java.util.concurrent.CountDownLatch;

/**
 * TD start: runs a collection pass off the caller's thread and hands the fingerprint id to a
 * callback once the pass has given its first fields.
 */
public class a_2 {

    // The mask the app passes: nothing masked.
    public static final int c = 0;

    /**
     * Volatile because a reads these fields on another thread than the one c wrote them on.
     */
    private static volatile Context context;
    private static volatile CountDownLatch started;

    public static void c(Context context, final a_3 options) {
        final Context appContext = context.getApplicationContext();
        // Released either by collect once the first fields are in, or by the finally below.
        final CountDownLatch latch = new CountDownLatch(1);
        final TDOption option = options.build();
        // A second call to c replaces the context and latch, so later waiters follow the newest
        // pass.
        a_2.context = appContext;
        started = latch;
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Counting the latch down again after collect did is harmless, because a count
                    // of zero stays zero.
                    DeviceInfo.getInstance(appContext).collect(option, latch);
                } finally {
                    // a pass that failed early still lets the waiters go
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Does nothing before c has started a pass. A pass that gave no id calls nothing.
     */
    public static void a(final b_2 callback) {
        final Context appContext = context;
        final CountDownLatch latch = started;
        // A null context means c never ran, so nothing is scheduled.
        if (appContext == null) {
            return;
        }
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the callback is skipped.
                    Thread.currentThread().interrupt();
                    return;
                }
                String blackBox = DeviceInfo.getInstance(appContext).getDeviceId();
                if (blackBox != null) {
                    callback.onEvent(blackBox);
                }
            }
        });
    }

    /**
     * The options of a pass: the partner code (e) and the mask (d).
     */
    public static class a_3 {

        private String partnerCode;
        private int mask;

        public a_3 e(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        // The app's own device and user ids are not part of the fingerprint.
        public a_3 a(String deviceId) {
            return this;
        }

        public a_3 b(String userId) {
            return this;
        }

        public a_3 d(int mask) {
            this.mask = mask;
            return this;
        }

        /**
         * If e or d was never called, the partner code stays null and the mask 0.
         */
        TDOption build() {
            return new TDOption(partnerCode, mask);
        }
    }
}
