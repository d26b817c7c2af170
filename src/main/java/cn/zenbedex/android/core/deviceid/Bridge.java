package cn.zenbedex.android.core.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * A device-id source behind a bound service: binds the intent its subclass makes and hands the
 * binder to onBinderConnected.
 */
public abstract class Bridge extends BaseDeviceId {

    public Bridge(Context context, ServiceRegistry registry) {
        super(context, registry);
    }

    protected abstract Intent createIntent();

    protected abstract void onBinderConnected(IBinder binder);

    @Override
    public void onExecutorReady(ScheduledThreadPoolExecutor executor) {
        try {
            // BIND_AUTO_CREATE starts the service if needed. onServiceConnected can fire again
            // after the service restarts, so onBinderConnected may be handed more than one binder.
            context.bindService(createIntent(), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    onBinderConnected(binder);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
        } catch (Throwable error) {
            // A refused bind, such as a missing service or permission, leaves the source
            // unregistered.
        }
    }

}
