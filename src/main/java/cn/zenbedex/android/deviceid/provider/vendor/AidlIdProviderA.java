/*
 * Obtains an OAID from a vendor identifier service over Binder; UDID and VAID are always null.
 * getServiceIntent names the remote service, and onServiceBound stores its AIDL proxy and
 * registers this provider. Until that callback runs, getOaid returns null and isSupported is
 * false. Literal strings are stored hex-encoded and restored by decode.
 */
package cn.zenbedex.android.deviceid.provider.vendor;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.zenbedex.android.deviceid.provider.BaseIdProvider;
import cn.zenbedex.android.util.SystemProps;
import oaidservice.IdService;

public final class AidlIdProviderA extends BaseIdProvider {
  static {
    decode("162c35373821", 27);
  }

  private IdService service;

  public AidlIdProviderA(Context context, cn.zenbedex.android.deviceid.provider.ServiceConfig serviceConfig) {
    super(context, serviceConfig);
  }

  // Decodes a hex string whose bytes are chained with XOR against the previous byte and the key.
  private static String decode(String cipherText, int key) {
    try {
      // Each byte takes two hex digits, so an odd trailing digit is ignored; the pair "a3" gives
      // (10 << 4) | 3 = 163, stored as byte -93.
      int size = cipherText.length() / 2;
      char[] ciphers = cipherText.toCharArray();
      byte[] plains = new byte[size];
      for (int idx = 0; idx < size; ++idx) {
        char ch0 = ciphers[idx << 1];
        char ch1 = ciphers[(idx << 1) + 1];
        plains[idx] = (byte) (("0123456789abcdef".indexOf(ch0) << 4) | ("0123456789abcdef".indexOf(ch1)));
      }
      byte reference = (byte) (key ^ 0x29);
      plains[0] ^= 65;
      byte prev = plains[0];
      // Each byte is unmasked with the already-decoded previous byte and the key-derived
      // reference, so bytes must be processed in order from index 1.
      for (int idx = 1; idx < size; ++idx) {
        plains[idx] ^= prev ^ reference;
        prev = plains[idx];
      }
      return new String(plains, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // An empty input makes plains[0] throw, which is caught and yields an empty string.
    return "";
  }

  @Override
  public final String getUdid() {
    return null;
  }

  @Override
  public final String getProviderName() {
    return decode("09656c6e6a74", 81);
  }

  @Override
  public final String getOaid() {
    try {
      // Any failure of the remote call, such as a dead binder, is swallowed and reported as null.
      if (service != null) {
        return service.getOaid();
      }
    } catch (Throwable e) {
    }
    return null;
  }

  @Override
  public final String getVaid() {
    return null;
  }

  @Override
  protected final Intent getServiceIntent() {
    Intent intent = new Intent(decode("227977362e6f7e786f28346a607e7f74666a7f733e146a607e72786279796362716a7f73",
        92));
    intent.setPackage(decode("22151b5a5f040d0f0b155e5f060714", 48));
    return intent;
  }

  @Override
  protected final void onServiceBound(IBinder service) {
    this.service = IdService.Stub.asInterface(service);
    // The provider is registered only after the field is set, so from then on its getters reach
    // the service.
    serviceRegistry.register(this);
  }

  @Override
  public final boolean isSupported() {
    return !TextUtils.isEmpty(getOaid());
  }

  @Override
  @Nullable
  public final String getIdentity() {
    return SystemProps.getProp(decode("332a767b202b323f7d6f2420362d3136777c3f2f2b", 30));
  }
}
