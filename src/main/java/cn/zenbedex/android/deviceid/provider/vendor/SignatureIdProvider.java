/*
 * Binds to a vendor device service through an explicit component and action, then fetches each
 * identifier with one query call keyed by a per-identifier name. Every query carries the caller's
 * package name and a hex digest of its first signing certificate. Both are computed lazily and
 * cached in static fields, which all instances share along with the service proxy. isSupported
 * reduces to whether an OAID query returns non-empty text, and unbound or failing queries give
 * null.
 */
package cn.zenbedex.android.deviceid.provider.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.security.MessageDigest;

import cn.zenbedex.android.common.reflect.SafeInvoker;
import cn.zenbedex.android.deviceid.IDeviceService;
import cn.zenbedex.android.deviceid.provider.AbstractIdProvider;
import cn.zenbedex.android.deviceid.provider.ProviderConfig;
import cn.zenbedex.android.util.PropertyUtil;

public final class SignatureIdProvider extends AbstractIdProvider {
   /**
    * Static, so it is set by whichever instance connects last and read by all instances; null
    * before any connection.
    */
   private static IDeviceService service;
   private static String signatureHex;
   /**
    * Starts empty so the first query fills it from the context.
    */
   static String packageName = "";

   public SignatureIdProvider(Context context, ProviderConfig config) {
      super(context, config);
   }

   @Override
   protected final void onServiceConnected(IBinder service) {
      // Stored before notifying the config, so a listener can query immediately.
      SignatureIdProvider.service = IDeviceService.Stub.asInterface(service);
      config.notifyConnected(this);
   }

   @Override
   protected final Intent createBindIntent() {
      Intent intent = new Intent();
      // The component pins which service binds; the action is set as well.
      intent.setComponent(new ComponentName(decode("642c2263662d3c2d35317e613f352b272d", 65), decode("645856171259485941450a154b415f53591e3379555f4e495b4b7e6243504b5e52", 53)));
      intent.setAction(decode("6602171d0601404d0c0243460d1c0d15115e411f150b070d4a611f150b11160d1b0c1617041f0a06", 97));
      return intent;
   }

   @Override
   public final String getName() {
      return decode("48302f30", 78);
   }

   @Override
   public final String getVaid() {
      return queryIfBound(context, decode("433d3021", 77));
   }

   @Override
   public final String getOaid() {
      return queryIfBound(context, decode("485b5d4c", 32));
   }

   @Override
   public final String getAaid() {
      return queryIfBound(context, decode("461f1706", 106));
   }

   @Override
   public final boolean isSupported() {
      // Each call makes a full remote query, so checking support costs a binder round trip and may
      // trigger the digest computation.
      return !TextUtils.isEmpty(this.getOaid());
   }

   @Override
   @Nullable
   public final String getVersion() {
      // Read from a system property, so it works without a binding.
      return PropertyUtil.get(decode("75207c712a21383577652e2a3c273b3c7d7c223d2220203f", 92));
   }

   private static String queryIfBound(Context context, String idKey) {
      // The guard keeps queryId, and its caching, from running before a connection.
      return service == null ? null : queryId(context, idKey);
   }

   private static String queryId(Context context, String idKey) {
      try {
         if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
         }

         // The hex digest of the app's first signing certificate is computed once and cached.
         if (TextUtils.isEmpty(signatureHex)) {
            // The PackageInfo comes through SafeInvoker with a PackageInfoCall; a null result
            // throws inside the try and ends as null.
            PackageInfo packageInfo = (PackageInfo) SafeInvoker.invoke(
               SafeInvoker.methodNames[1], new PackageInfoCall(context)
            );
            Signature[] signatures = packageInfo.signatures;
            // With no signatures, signatureHex stays null, the query is sent with it, and the
            // digest is attempted again on the next call.
            if (signatures != null && signatures.length > 0) {
               String messageDigest = decode("54223049", 88);
               MessageDigest digest = MessageDigest.getInstance(messageDigest);
               byte[] digestBytes = signatures[0].toByteArray();
               byte[] hash = digest.digest(digestBytes);
               StringBuilder sb = new StringBuilder();
               int size = hash.length;

               for(int i = 0; i < size; ++i) {
                  byte b = hash[i];
                  // OR-ing with 256 forces three hex digits, so the substring keeps two with any
                  // leading zero: b = 10 gives 0x10a, "10a", "0a"; b = -1 gives 0x1ff, "ff".
                  sb.append(Integer.toHexString(256 | b & 255).substring(1, 3));
               }

               signatureHex = sb.toString();
            }
         }

         // The cast expects asInterface to have returned a remote proxy; a ClassCastException or
         // remote failure lands in the catch.
         String id = ((IDeviceService.Stub.Proxy) service).query(packageName, signatureHex, idKey);
         // An empty reply becomes null, matching the unbound case.
         return TextUtils.isEmpty(id) ? null : id;
      } catch (Throwable e) {
         return null;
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

         // Mask from the key, e.g. key 77 gives 77 ^ 97 = 44; the first byte is XORed with the
         // fixed 7, then each later byte chains on the previous output.
         byte mask = (byte)(key ^ 97);
         data[0] ^= 7;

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
