/*
 * Reads OAID, UDID and VAID values from a remote service reached through a bound binder, and
 * exposes them through the Bridge contract. createIntent supplies an explicit target,
 * onBinderConnected wraps the binder in the IRemote proxy held in remote and registers this
 * instance, and the getters then forward to that proxy. Until the connection arrives, or whenever
 * a remote call throws, the getters return null and isAvailable returns false.
 */
package cn.zenbedex.android.deviceid;

import componentid.IRemote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.zenbedex.android.core.deviceid.Bridge;
import cn.zenbedex.android.core.deviceid.ServiceRegistry;

public final class ComponentBinder extends Bridge {

    /**
     * Null until onBinderConnected runs, so each accessor checks it before use.
     */
    private IRemote remote;

    public ComponentBinder(Context context, ServiceRegistry registry) {
        super(context, registry);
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

            byte mask = (byte) (key ^ 46);
            bytes[0] = (byte) (bytes[0] ^ 32);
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
        if (remote != null) {
            try {
                // Any Throwable, including a dead binder, is swallowed, so the caller just sees
                // null.
                return remote.getOaid();
            } catch (Throwable error) {
            }
        }

        return null;
    }

    @Override
    public final String getServiceName() {
        return decode("61213535", 29);
    }

    @Override
    @Nullable
    public final String getUdid() {
        if (this.remote != null) {
            try {
                return this.remote.getUdid();
            } catch (Throwable error) {
            }
        }

        return null;
    }

    @Override
    @Nullable
    public final String getVaid() {
        if (this.remote != null) {
            try {
                return this.remote.getVaid();
            } catch (Throwable error) {
            }
        }

        return null;
    }

    @Override
    protected final Intent createIntent() {
        Intent intent = new Intent(decode("437d73323e6377772c326f633e3e73666c7770311e73717767717d6a7c7c", 95));
        // An explicit component means only the named package and class can answer this intent.
        intent.setComponent(new ComponentName(decode("43010f4e421f0b0b504e131f42702b080d110405050617181e06300000", 35), decode("436866272b76626239277a762b19426164786d6c6c6f7e71776f5969690e19426164786d6c6c6f7e71776f596969735273607b6e62", 74)));
        return intent;
    }

    @Override
    protected final void onBinderConnected(IBinder binder) {
        this.remote = IRemote.Stub.asInterface(binder);
        // Registration comes after remote is assigned, so anything the registry triggers already
        // finds a live proxy.
        registry.register(this);
    }

    @Override
    public final boolean isAvailable() {
        if (this.remote != null) {
            try {
                return this.remote.isAvailable();
            } catch (Throwable error) {
            }
        }

        return false;
    }

}
