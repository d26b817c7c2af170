package cn.zenbedex.android.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's work off the caller's thread. The pool grows as needed, so a task that waits on
 * another (as the TD entry waits on a collection pass) never holds up the one it waits on.
 */
public final class TaskRunner {

    /**
     * Daemon threads, so queued or running tasks never keep the process from exiting. The cached
     * pool drops threads that stay idle for 60 s.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "zenbedex-task");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
