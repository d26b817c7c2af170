package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host: starts AppActivity under Robolectric and plays the JS side. Each line of the calls
 * file (or of standard input) is "methodName arg ...": AppActivity's static method of that name is
 * called, the last argument taking the rest of the line and missing ones passed as "". The value
 * it returns is printed as "methodName -> value", then the main looper runs, and each string the
 * app hands to the engine's evalString is printed as it comes. The looper goes on running while
 * calls are awaited and for 5 s after the last, for results that come from other threads. The
 * app's log goes to standard error.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Built with new String so that only the reader's end marker is this exact object. The loop
     * compares by identity, so a blank input line is never taken for the end.
     */
    private static final String END = new String("");
    /**
     * How long the looper keeps running after the input ends, for results that arrive late.
     */
    private static final long LAST_RESULTS_MILLIS = 5000;

    /**
     * The optional first argument names the calls file; without it, calls come from standard
     * input. The exit status is 0 only when the run test passes.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("calls", args[0]);
        }
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Set before setup, so the activity's startup log also goes to standard error.
        ShadowLog.stream = System.err;
        Robolectric.buildActivity(AppActivity.class).setup();
        String calls = System.getProperty("calls");
        final BufferedReader in = new BufferedReader(calls == null
                ? new InputStreamReader(System.in) : new FileReader(calls));
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        // Lines are read on their own thread so the main looper can keep running while input is
        // awaited. END is queued after end of input and also after a read error.
        Thread reader = new Thread(() -> {
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add(END);
        });
        // Daemon, so a reader still blocked on standard input does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        // end stays at Long.MAX_VALUE until END arrives, then moves 5 s ahead. Each turn waits at
        // most 100 ms for a line and then idles the looper.
        for (long end = Long.MAX_VALUE; System.currentTimeMillis() < end; ) {
            String line = lines.poll(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            if (line == END) {
                end = System.currentTimeMillis() + LAST_RESULTS_MILLIS;
                continue;
            }
            // A timed-out poll gives null and is treated as a blank line, so only the looper runs.
            // For example, "login  a b c" splits into "login" and "a b c".
            String[] words = line == null ? new String[]{""} : line.trim().split("\\s+", 2);
            if (!words[0].isEmpty()) {
                System.out.println(words[0] + " -> " + call(words[0], words.length > 1 ? words[1] : ""));
                // Idled again so that work the call posted runs before the next line is read.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /**
     * Only the first public static method of that name is tried, in the order reflection returns
     * them. Overloads are not told apart.
     */
    private static String call(String name, String rest) throws IllegalAccessException {
        for (Method method : AppActivity.class.getMethods()) {
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // The limit makes the last parameter take the rest of the line: with two parameters,
            // "a b c" gives "a" and "b c". Math.max keeps the limit at 1 or more for methods
            // without parameters.
            String[] parts = rest.isEmpty() ? new String[0] : rest.split("\\s+", Math.max(types.length, 1));
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // A missing argument is "". For an int or float parameter this throws
                // NumberFormatException and ends the run; for a boolean it gives false.
                String part = i < parts.length ? parts[i] : "";
                args[i] = types[i] == int.class ? (Object) Integer.parseInt(part)
                        : types[i] == float.class ? (Object) Float.parseFloat(part)
                        : types[i] == boolean.class ? (Object) Boolean.parseBoolean(part) : part;
            }
            try {
                Object value = method.invoke(null, args);
                return String.valueOf(value);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the method is printed as its result instead of ending
                // the run.
                return "threw " + e.getCause();
            }
        }
        // Also returned when the name matches only instance methods.
        return "no such method";
    }
}
