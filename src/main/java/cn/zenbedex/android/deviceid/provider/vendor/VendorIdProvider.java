/*
 * Binds to a vendor ID service by explicit class name and reads VAID, OAID and AAID from it,
 * passing the caller's package name for the VAID and AAID lookups. The proxy lives in a static
 * field set on connection, so every instance answers through the latest binding. Until then, or
 * when a remote call throws, the getters return null and isSupported false. getVersion reads a
 * system property and needs no binding.
 */
package cn.zenbedex.android.deviceid.provider.vendor;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.zenbedex.android.deviceid.provider.AbstractIdProvider;
import cn.zenbedex.android.deviceid.provider.ProviderConfig;
import cn.zenbedex.android.util.PropertyUtil;
import vendorid.VendorIdService;

public final class VendorIdProvider extends AbstractIdProvider {
   /**
    * Static, so it is shared by all instances and replaced on each new connection.
    */
   private static VendorIdService service;

   public VendorIdProvider(Context context, ProviderConfig config) {
      super(context, config);
   }

   @Override
   protected final void onServiceConnected(IBinder service) {
      // Stored before the config is notified, so a listener can query right away.
      VendorIdProvider.service = VendorIdService.Stub.asInterface(service);
      config.notifyConnected(this);
   }

   @Override
   protected final Intent createBindIntent() {
      try {
         Intent intent = new Intent();
         // setClassName fixes both package and class; if building the intent throws, null is
         // returned instead.
         intent.setClassName(decode("115759180f54471c115a4844515d57564c4d4c5f44515d", 108), decode("11313f7e6932217a773c2e22373b31302a2b2a3922373b76571c2e22373b31300a0b2a3922373b", 10));
         return intent;
      } catch (Exception e) {
         return null;
      }
   }

   @Override
   public final String getName() {
      return decode("3e2c2e243c3c", 18);
   }

   @Override
   public final String getVaid() {
      if (service == null) {
         return null;
      } else {
         try {
            // VAID lookups are scoped by this app's package name, while the OAID call below takes
            // no argument.
            return service.getVaid(this.context.getPackageName());
         } catch (Throwable e) {
            return null;
         }
      }
   }

   @Override
   public final String getOaid() {
      if (service == null) {
         return null;
      } else {
         try {
            return service.getOaid();
         } catch (Throwable e) {
            return null;
         }
      }
   }

   @Override
   public final String getAaid() {
      if (service == null) {
         return null;
      } else {
         try {
            // AAID is scoped by package name in the same way as VAID.
            return service.getAaid(this.context.getPackageName());
         } catch (Throwable e) {
            return null;
         }
      }
   }

   @Override
   public final boolean isSupported() {
      if (service == null) {
         return false;
      } else {
         try {
            // Support is the service's own answer, reported as false if the call fails.
            return service.isSupported();
         } catch (Throwable e) {
            return false;
         }
      }
   }

   @Override
   @Nullable
   public final String getVersion() {
      return PropertyUtil.get(decode("00035f5c17151f07075f5c041840460d091f04181f", 41));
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

         // Mask from the key, e.g. key 41 gives 41 ^ 55 = 30; the first byte is XORed with the
         // fixed 114, and any exception yields "".
         byte mask = (byte)(key ^ 55);
         data[0] ^= 114;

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
