package cn.zenbedex.android.deviceid.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * A vendor id provider behind a bound service: binds the intent its subclass makes and hands the
 * binder to onServiceConnected.
 */
public abstract class AbstractIdProvider {
   protected final Context context;
   protected final ProviderConfig config;

   public AbstractIdProvider(Context context, ProviderConfig config) {
      this.context = context;
      this.config = config;
   }

   public abstract String getName();

   @Nullable
   public abstract String getOaid();

   @Nullable
   public abstract String getVaid();

   @Nullable
   public abstract String getAaid();

   public abstract boolean isSupported();

   protected abstract Intent createBindIntent();

   protected abstract void onServiceConnected(IBinder service);

   @Nullable
   public String getVersion() {
      return null;
   }

   /**
    * Binding only delivers the binder. ProviderConfig asks only providers passed to
    * notifyConnected, so one that never calls it is never asked for ids.
    */
   public void bind() {
      try {
         context.bindService(createBindIntent(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
               AbstractIdProvider.this.onServiceConnected(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
         }, Context.BIND_AUTO_CREATE);
      } catch (Throwable e) {
         // A null intent or a refused bind leaves the provider unregistered.
      }
   }
}
