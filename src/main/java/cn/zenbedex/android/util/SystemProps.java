package cn.zenbedex.android.util;

import android.support.annotation.Nullable;

/**
 * Reads Android system properties through the hidden android.os.SystemProperties.
 */
public final class SystemProps {

    private SystemProps() {
    }

    // Gives "" for an unset key and null when the properties cannot be read.
    @Nullable
    public static String getProp(String key) {
        try {
            // The hidden class is looked up on every call, and nothing is cached. Any reflection
            // failure gives null.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }
}
