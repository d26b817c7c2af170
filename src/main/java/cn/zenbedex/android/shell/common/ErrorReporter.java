package cn.zenbedex.android.shell.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the SDK's own errors to the log under one tag. Reporting never throws.
 */
public final class ErrorReporter {

    public enum ErrorCode {
        SYSTEM_SERVICE,
        COLLECT
    }

    static final String TAG = "ZenbedexError";

    private ErrorReporter() {
    }

    public static void reportMessage(ErrorCode code, String message) {
        JSONObject object = new JSONObject();
        try {
            // A null message removes the key, so the report then shows {}.
            object.put("message", message);
        } catch (JSONException ignored) {
        }
        reportJson(code, object);
    }

    public static JSONObject describe(Throwable th) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", th.getClass().getName());
            // A null message leaves the key out, and an empty stack trace leaves out "at".
            object.put("message", th.getMessage());
            StackTraceElement[] trace = th.getStackTrace();
            if (trace.length > 0) {
                object.put("at", trace[0].toString());
            }
        } catch (JSONException ignored) {
        }
        return object;
    }

    public static void reportJson(ErrorCode code, JSONObject object) {
        // The log line is the code name, a space, and the compact JSON text, such as "COLLECT
        // {...}".
        Log.w(TAG, code.name() + " " + object);
    }
}
