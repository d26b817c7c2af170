package cn.zenbedex.android.core.deviceid;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * One source of vendor device ids. The registry that created it hands it its executor; the source
 * registers itself with that registry once it can answer.
 */
public abstract class BaseDeviceId {

    /**
     * Construction does not register a source. Only a call to registry.register puts it in front
     * of the getters.
     */
    protected final Context context;
    protected final ServiceRegistry registry;

    public BaseDeviceId(Context context, ServiceRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    @Nullable
    public abstract String getOaid();

    @Nullable
    public abstract String getVaid();

    @Nullable
    public abstract String getUdid();

    public abstract String getServiceName();

    public abstract boolean isAvailable();

    /**
     * ServiceRegistry.start calls this once for each source it builds. Until the source registers,
     * the registry never asks it for ids.
     */
    public abstract void onExecutorReady(ScheduledThreadPoolExecutor executor);

}
