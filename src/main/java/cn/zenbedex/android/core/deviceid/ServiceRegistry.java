package cn.zenbedex.android.core.deviceid;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.zenbedex.android.deviceid.ComponentBinder;
import cn.zenbedex.android.deviceid.KeyguardDeviceId;
import cn.zenbedex.android.deviceid.ServiceBinder;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Starts the device-id sources and answers the ids of the first registered source that is
 * available, in the order they registered.
 */
public final class ServiceRegistry {

    /**
     * Copy-on-write, so the getters can iterate while register runs on another thread, with no
     * lock.
     */
    private final CopyOnWriteArrayList<BaseDeviceId> sources = new CopyOnWriteArrayList<>();
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    public void start(Context context) {
        Context appContext = context.getApplicationContext();
        // Construction order does not set answer order. Only the order of register calls does.
        BaseDeviceId[] all = {
                new ComponentBinder(appContext, this),
                new ServiceBinder(appContext, this),
                new KeyguardDeviceId(appContext, this),
        };
        for (BaseDeviceId source : all) {
            source.onExecutorReady(executor);
        }
    }

    /**
     * Duplicates are judged by equals, so a source that does not override it is matched by
     * identity.
     */
    public void register(BaseDeviceId source) {
        // A service that reconnects registers its source again
        sources.addIfAbsent(source);
    }

    @Nullable
    public String getOaid() {
        BaseDeviceId source = firstAvailable();
        return source == null ? null : source.getOaid();
    }

    @Nullable
    public String getVaid() {
        BaseDeviceId source = firstAvailable();
        return source == null ? null : source.getVaid();
    }

    @Nullable
    public String getUdid() {
        BaseDeviceId source = firstAvailable();
        return source == null ? null : source.getUdid();
    }

    @Nullable
    private BaseDeviceId firstAvailable() {
        // isAvailable is asked afresh on every call, so OAID, VAID and UDID may each come from a
        // different source.
        for (BaseDeviceId source : sources) {
            if (source.isAvailable()) {
                return source;
            }
        }
        return null;
    }

}
