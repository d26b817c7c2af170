package cn.zenbedex.android.deviceid.provider;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import cn.zenbedex.android.deviceid.provider.vendor.AidlIdProviderA;
import cn.zenbedex.android.deviceid.provider.vendor.AidlIdProviderB;
import cn.zenbedex.android.deviceid.provider.vendor.AidlIdProviderC;

/**
 * Binds the AIDL providers and answers the ids of the first registered one that is supported, in
 * the order they registered.
 */
public final class ServiceConfig {
  /**
   * Copy-on-write lets the getters iterate while register runs on another thread.
   */
  private final CopyOnWriteArrayList<BaseIdProvider> providers = new CopyOnWriteArrayList<>();

  /**
   * Binding order does not set answer order. The list follows the order of register calls and
   * stays empty until the first one.
   */
  public void start(Context context) {
    Context appContext = context.getApplicationContext();
    new AidlIdProviderA(appContext, this).bind();
    new AidlIdProviderB(appContext, this).bind();
    new AidlIdProviderC(appContext, this).bind();
  }

  public void register(BaseIdProvider provider) {
    // A service that reconnects registers its provider again
    providers.addIfAbsent(provider);
  }

  @Nullable
  public String getOaid() {
    BaseIdProvider provider = firstSupported();
    return provider == null ? null : provider.getOaid();
  }

  @Nullable
  public String getVaid() {
    BaseIdProvider provider = firstSupported();
    return provider == null ? null : provider.getVaid();
  }

  @Nullable
  public String getUdid() {
    BaseIdProvider provider = firstSupported();
    return provider == null ? null : provider.getUdid();
  }

  @Nullable
  private BaseIdProvider firstSupported() {
    // isSupported is re-checked on each call. An unsupported provider stays listed and is passed
    // over.
    for (BaseIdProvider provider : providers) {
      if (provider.isSupported()) {
        return provider;
      }
    }
    return null;
  }
}
