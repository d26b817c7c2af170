package cn.zenbedex.android.util;

import android.support.annotation.Nullable;

/**
 * Reads an Android system property, as SystemProps does.
 */
public final class PropertyUtil {

    private PropertyUtil() {
    }

    @Nullable
    public static String get(String key) {
        // Passes the SystemProps result through unchanged, so "" and null keep their meanings.
        return SystemProps.getProp(key);
    }
}
