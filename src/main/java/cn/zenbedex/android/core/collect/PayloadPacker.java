package cn.zenbedex.android.core.collect;

import cn.zenbedex.android.core.store.InfoStore;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the store into the payload the native side hands back: every field for "complete", the
 * reduced set for "demotion". Callers pack and fetch under one lock.
 */
public final class PayloadPacker {

    /**
     * Keys kept in "demotion" mode. Any other mode, null included, packs every field.
     */
    private static final List<String> REDUCED = Arrays.asList("build", "package", "telephony",
            "display", "locale", "timeZone", "network", "carrier", "sim", "emulator", "root", "duration");

    private static volatile byte[] prepared = null;

    private PayloadPacker() {
    }

    public static void pack(InfoStore store, String mode, JSONObject extra) throws JSONException {
        boolean reduced = "demotion".equals(mode);
        JSONObject payload = new JSONObject();
        for (Map.Entry<String, Object> field : store.snapshot().entrySet()) {
            if (!reduced || REDUCED.contains(field.getKey())) {
                // Null values become JSON null, because put with a plain null would drop the key.
                payload.put(field.getKey(), field.getValue() == null ? JSONObject.NULL : field.getValue());
            }
        }
        if (!reduced) {
            // session and marks appear only in the full payload.
            payload.put("session", CollectSession.getId());
            payload.put("marks", new JSONArray(CollectState.getMarks()));
        }
        // Extra keys are written last, so they replace a store field, session or marks of the same
        // name.
        if (extra != null) {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                payload.put(key, extra.get(key));
            }
        }
        // Each pack replaces the previous bytes. prepared() is null until the first pack, and a
        // pack that throws leaves the previous bytes in place.
        prepared = payload.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] prepared() {
        return prepared;
    }
}
