/*
 * Obtains OAID, UDID and VAID from a remote service through a binder connection handled by the
 * Bridge superclass. createIntent names the target class explicitly and passes the caller's
 * package name as an extra. Once onBinderConnected delivers the binder, it is wrapped in the
 * IRemote proxy, the instance is registered, and a second service is started with a similar
 * intent. Getters forward to the proxy and return null, or false for isAvailable, when unconnected
 * or when a remote call throws.
 */
package cn.zenbedex.android.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.zenbedex.android.core.deviceid.Bridge;
import cn.zenbedex.android.core.deviceid.ServiceRegistry;

import serviceid.IRemote;

public final class ServiceBinder extends Bridge {

    /**
     * Assigned only in onBinderConnected; null means not yet connected.
     */
    private IRemote remote;

    public ServiceBinder(Context context, ServiceRegistry registry) {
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

            byte mask = (byte) (key ^ 71);
            bytes[0] = (byte) (bytes[0] ^ 91);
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
                return remote.getOaid();
            } catch (Throwable error) {
            }
        }

        return null;
    }

    @Override
    public final String getServiceName() {
        return decode("163b37", 98);
    }

    @Override
    @Nullable
    public final String getUdid() {
        if (remote != null) {
            try {
                return remote.getUdid();
            } catch (Throwable error) {
            }
        }

        return null;
    }

    @Override
    @Nullable
    public final String getVaid() {
        if (remote != null) {
            try {
                return remote.getVaid();
            } catch (Throwable error) {
            }
        }

        return null;
    }

    @Override
    protected final Intent createIntent() {
        Intent intent = new Intent(decode("3878763738636f34376a663b3b766369727534387f737e646f35296263706b7e72", 51));
        intent.setClassName(decode("381b1554541e1a1a5d540905", 80), decode("38232d6c6c262222656c313d607239382b302529644c113d07021819382b302529", 104));
        // The caller's own package name travels with the bind request as an extra.
        intent.putExtra(decode("38606e2f207b772c2f727e23327d7f7f602f32776065636064", 43), context.getPackageName());
        return intent;
    }

    @Override
    protected final void onBinderConnected(IBinder binder) {
        this.remote = IRemote.Stub.asInterface(binder);
        // Registering before the start attempt means a failure in the block below never undoes the
        // registration.
        registry.register(this);

        // A failure to start the service is swallowed, and the binder connection and registration
        // stay in place.
        try {
            Intent intent = new Intent(decode("38434d0c0358540f0c515d00004d5852494e0f12485a5c49151259584b504549", 8));
            intent.setClassName(decode("383e3071713b3f3f78712c20", 117), decode("380e0041410b0f0f48411c104d5f1415061d080449613c1028253d3415061d0804", 69));
            // The started service also receives the caller's package name as an extra.
            intent.putExtra(decode("384f41000f545803005d510c1d5250504f001d584f4a4c4f4b", 4), context.getPackageName());
            // Android 8.0 and later require a foreground service start from the background
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                context.startForegroundService(intent);
            }
        } catch (Throwable error) {
        }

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
