/*
 * Binds to a vendor identity service, keeps the resulting IdService proxy on this instance, and
 * answers identifier and support queries through it. The base class binds with the intent from
 * createBindIntent and hands the binder to onServiceConnected, which stores the proxy and then
 * notifies the config. Until that happens the VAID and OAID getters return null and isSupported
 * returns false, and any error from a remote call maps to those same values.
 */
package cn.zenbedex.android.deviceid.provider.vendor;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.zenbedex.android.deviceid.provider.AbstractIdProvider;
import cn.zenbedex.android.deviceid.provider.ProviderConfig;
import serviceid.IdService;

public final class ServiceIdProvider extends AbstractIdProvider {
   /**
    * Null until the service connects; held per instance, not shared with other providers.
    */
   private IdService service;

   public ServiceIdProvider(Context context, ProviderConfig config) {
      super(context, config);
   }

   @Override
   protected final void onServiceConnected(IBinder service) {
      this.service = IdService.Stub.asInterface(service);
      // The config is notified only after the proxy is stored, so anything reacting to the
      // connection can query at once.
      config.notifyConnected(this);
   }

   @Override
   protected final Intent createBindIntent() {
      Intent intent = new Intent(decode("4847425e554e4502155e5f4c57424e03074a5f554e49080b565a", 24));
      // setPackage restricts the action intent to a single package, so only that package's service
      // can match.
      intent.setPackage(decode("4a6866272b6b6e727962692e29757360717f79", 52));
      return intent;
   }

   @Override
   public final String getName() {
      return decode("6f5e7d6a6262", 58);
   }

   @Override
   @Nullable
   public final String getVaid() {
      if (this.service != null) {
         try {
            return this.service.getVaid();
         } catch (Throwable e) {
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   @Nullable
   public final String getOaid() {
      if (this.service != null) {
         try {
            return this.service.getOaid();
         } catch (Throwable e) {
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   @Nullable
   public final String getAaid() {
      // This service offers no AAID, so the result is null whether connected or not.
      return null;
   }

   @Override
   public final boolean isSupported() {
      if (this.service != null) {
         try {
            return this.service.isSupported();
         } catch (Throwable e) {
            return false;
         }
      } else {
         return false;
      }
   }

   // Decodes a hex string whose bytes are XOR-chained with a key-derived mask.
   private static String decode(String encode, int key) {
      try {
         int size = encode.length() / 2;
         char[] chars = encode.toCharArray();
         byte[] data = new byte[size];

         for(int i = 0; i < size; ++i) {
            data[i] = (byte)("0123456789abcdef".indexOf(chars[i << 1]) << 4 | "0123456789abcdef".indexOf(chars[(i << 1) + 1]));
         }

         // The mask is derived from the key, e.g. key 24 gives 24 ^ 80 = 72; the first byte is
         // instead XORed with the fixed 41.
         byte mask = (byte)(key ^ 80);
         data[0] ^= 41;

         // Only the low 8 bits survive the byte cast, so sign extension in the int never reaches
         // the output; any exception, such as input too short to have a first byte, returns "".
         for(int previous = data[0], i = 1; i < size; ++i) {
            previous = previous ^ data[i] ^ mask;
            data[i] = (byte)previous;
         }

         return new String(data, "UTF-8");
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }
}
