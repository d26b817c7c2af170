// Stands in for the fingerprint SDK's native library: keeps what the collection pass hands it and returns the payload PayloadPacker prepared.
package cn.zenbedex.android.shell.common;

import android.content.Context;

import cn.zenbedex.android.core.collect.PayloadPacker;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HelperJNI {

    private static final JSONObject state = new JSONObject();
    private static JSONArray phases = new JSONArray();

    private HelperJNI() {
    }

    public static synchronized Object ₵₲₲₵₲₵¢(int code, Object[] args) {
        try {
            switch (code) {
                case 59:
                    // a new pass starts by naming its channel
                    phases = new JSONArray();
                    state.put("channel", args[0]);
                    return null;
                case 60:
                    state.put("version", args[0]);
                    return null;
                case 55:
                    state.put("package", ((Context) args[0]).getPackageName());
                    return null;
                case 50:
                case 54:
                case 37:
                    state.put("partner", args[1]);
                    state.put("mask", args[2]);
                    phases.put(code);
                    return null;
                case 12:
                    byte[] prepared = PayloadPacker.prepared();
                    if (prepared == null) {
                        return null;
                    }
                    JSONObject out = new JSONObject(state.toString());
                    out.put("phases", phases);
                    out.put("demotion", args[0]);
                    out.put("data", new JSONObject(new String(prepared, StandardCharsets.UTF_8)));
                    return out.toString().getBytes(StandardCharsets.UTF_8);
                default:
                    throw new IllegalArgumentException("unknown call " + code);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
