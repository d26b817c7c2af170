package cn.zenbedex.android.deviceid.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * A vendor id provider behind a bound service: binds the intent its subclass makes and hands the
 * binder to onServiceBound.
 */
public abstract class BaseIdProvider {
  protected final Context context;
  /**
   * Holds the ServiceConfig that built this provider. A register call on it is what makes the
   * provider visible to the getters.
   */
  protected final ServiceConfig serviceRegistry;

  public BaseIdProvider(Context context, ServiceConfig serviceConfig) {
    this.context = context;
    this.serviceRegistry = serviceConfig;
  }

  @Nullable
  public abstract String getOaid();

  @Nullable
  public abstract String getVaid();

  @Nullable
  public abstract String getUdid();

  public abstract String getProviderName();

  public abstract boolean isSupported();

  protected abstract Intent getServiceIntent();

  protected abstract void onServiceBound(IBinder service);

  @Nullable
  public String getIdentity() {
    return null;
  }

  protected void log(String message) {
    // Uses the provider name as the log tag, so each provider's warnings appear under its own tag.
    Log.w(getProviderName(), message);
  }

  public void bind() {
    try {
      context.bindService(getServiceIntent(), new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
          onServiceBound(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
      }, Context.BIND_AUTO_CREATE);
    } catch (Throwable e) {
      // A refused bind leaves the provider unregistered.
    }
  }
}
