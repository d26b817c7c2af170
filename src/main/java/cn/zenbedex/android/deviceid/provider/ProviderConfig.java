package cn.zenbedex.android.deviceid.provider;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import cn.zenbedex.android.deviceid.provider.vendor.ServiceIdProvider;
import cn.zenbedex.android.deviceid.provider.vendor.SignatureIdProvider;
import cn.zenbedex.android.deviceid.provider.vendor.VendorIdProvider;

/**
 * Binds the vendor providers and answers the ids of the first connected one that is supported, in
 * the order they connected.
 */
public final class ProviderConfig {
   private final CopyOnWriteArrayList<AbstractIdProvider> providers = new CopyOnWriteArrayList<>();

   /**
    * bindService connects asynchronously and providers join the list only through notifyConnected,
    * so the getters right after start may all give null.
    */
   public void start(Context context) {
      Context appContext = context.getApplicationContext();
      new ServiceIdProvider(appContext, this).bind();
      new SignatureIdProvider(appContext, this).bind();
      new VendorIdProvider(appContext, this).bind();
   }

   public void notifyConnected(AbstractIdProvider provider) {
      // A service that reconnects notifies again
      providers.addIfAbsent(provider);
   }

   @Nullable
   public String getOaid() {
      AbstractIdProvider provider = firstSupported();
      return provider == null ? null : provider.getOaid();
   }

   @Nullable
   public String getVaid() {
      AbstractIdProvider provider = firstSupported();
      return provider == null ? null : provider.getVaid();
   }

   @Nullable
   public String getAaid() {
      AbstractIdProvider provider = firstSupported();
      return provider == null ? null : provider.getAaid();
   }

   @Nullable
   private AbstractIdProvider firstSupported() {
      // Support is checked on every call, so OAID, VAID and AAID may each come from a different
      // provider.
      for (AbstractIdProvider provider : providers) {
         if (provider.isSupported()) {
            return provider;
         }
      }
      return null;
   }
}
