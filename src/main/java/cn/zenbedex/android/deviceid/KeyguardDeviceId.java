/*
 * Supplies a UDID and an availability flag by reflectively calling two no-argument methods on the
 * system service fetched in the constructor; OAID and VAID are always null. No binding is
 * involved, so the instance registers itself as soon as onExecutorReady is called.
 */
package cn.zenbedex.android.deviceid;

import android.app.KeyguardManager;
import android.content.Context;
import android.support.annotation.Nullable;

import cn.zenbedex.android.core.deviceid.BaseDeviceId;
import cn.zenbedex.android.core.deviceid.ServiceRegistry;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class KeyguardDeviceId extends BaseDeviceId {

    private final KeyguardManager keyguardManager;

    public KeyguardDeviceId(Context context, ServiceRegistry registry) {
        super(context, registry);
        // The decoded service name is looked up and the result cast to KeyguardManager; a null
        // result makes both reflective methods return their fallback.
        keyguardManager = (KeyguardManager) context.getSystemService(decode("50554745494f484d", 67));
    }

    // Turns an encoded hex string back into text
    private static String decode(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];

            for (int index = 0; index < length; ++index) {
                int pos = index << 1;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | "0123456789abcdef".indexOf(chars[pos + 1]));
            }

            byte mask = (byte) (key ^ 24);
            bytes[0] = (byte) (bytes[0] ^ 59);
            byte previous = bytes[0];

            for (int index = 1; index < length; ++index) {
                bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                previous = bytes[index];
            }

            return new String(bytes, "UTF-8");
        } catch (Exception error) {
            error.printStackTrace();
            return "";
        }
    }

    @Override
    @Nullable
    public final String getOaid() {
        return null;
    }

    @Override
    public final String getServiceName() {
        return decode("780d213d3725", 57);
    }

    @Override
    @Nullable
    public final String getUdid() {
        if (keyguardManager != null) {
            try {
                // The method is looked up and called by reflection
                Method method = keyguardManager.getClass().getDeclaredMethod(decode("5433282b36391f103633", 38));
                Object value = method.invoke(keyguardManager);
                // A returned object is turned into text with toString; a null result stays null.
                return (value == null ? null : value.toString());
            } catch (Throwable error) {
            }
        }

        return null;
    }

    @Override
    @Nullable
    public final String getVaid() {
        return null;
    }

    @Override
    public final void onExecutorReady(ScheduledThreadPoolExecutor executor) {
        // Registration happens at once, because the manager is available from construction.
        registry.register(this);
    }

    @Override
    public final boolean isAvailable() {
        if (keyguardManager == null) {
            return false;
        } else {
            try {
                Method method = keyguardManager.getClass().getDeclaredMethod(decode("525b616744415e5c475040", 89));
                Object value = method.invoke(keyguardManager);
                // A non-Boolean result throws ClassCastException, which the catch below turns into
                // false.
                return (value == null ? false : (Boolean) value);
            } catch (Throwable error) {
                return false;
            }
        }
    }

}
