package cn.zenbedex.android.deviceid.provider.vendor;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.zenbedex.android.deviceid.provider.BaseIdProvider;
import deviceidservice.IdService;

public final class AidlIdProviderC extends BaseIdProvider {
  /**
   * AIDL proxy assigned in onServiceBound; null before binding.
   */
  private IdService service;

  public AidlIdProviderC(Context context, cn.zenbedex.android.deviceid.provider.ServiceConfig serviceConfig) {
    super(context, serviceConfig);
  }

  // Decodes a hex string whose bytes are chained with XOR against the previous byte and the key.
  private static String decode(String cipherText, int key) {
    try {
      int size = cipherText.length() / 2;
      char[] ciphers = cipherText.toCharArray();
      byte[] plains = new byte[size];
      for (int idx = 0; idx < size; ++idx) {
        char ch0 = ciphers[idx << 1];
        char ch1 = ciphers[(idx << 1) + 1];
        // Two hex digits per byte, so the pair "7f" becomes (7 << 4) | 15 = 127.
        plains[idx] = (byte) (("0123456789abcdef".indexOf(ch0) << 4) | ("0123456789abcdef".indexOf(ch1)));
      }
      byte reference = (byte) (key ^ 0x7d);
      plains[0] ^= 90;
      byte prev = plains[0];
      for (int idx = 1; idx < size; ++idx) {
        // Chained unmasking: every byte uses the previously decoded byte, so order matters and one
        // wrong byte corrupts the rest.
        plains[idx] ^= prev ^ reference;
        prev = plains[idx];
      }
      return new String(plains, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached when decoding throws, for example on empty input where plains[0] does not exist.
    return "";
  }

  @Override
  @Nullable
  public final String getUdid() {
    if (service != null) {
      String packageName = context.getPackageName();
      try {
        return service.getUdid(packageName);
      } catch (Throwable e) {
        // The failure is logged rather than rethrown, so callers only see null.
        log(decode("1c466964686025357a2e266370353776696c2527757c632c327776657e6b67", 28));
      }
    }
    return null;
  }

  @Override
  public final String getProviderName() {
    return decode("090f11031b0614", 96);
  }

  @Override
  @Nullable
  public final String getOaid() {
    if (service != null) {
      try {
        // This service's OAID call takes no package name, unlike the UDID and VAID calls.
        return service.getOaid();
      } catch (Throwable e) {
        log(decode("1c547b767a723727683c347162273c7d7b7e3735676e713e206564776c7975", 14));
      }
    }
    return null;
  }

  @Override
  @Nullable
  public final String getVaid() {
    if (service != null) {
      String packageId = context.getPackageName();
      try {
        return service.getVaid(packageId);
      } catch (Throwable e) {
        log(decode("1c4c636e626a2f3f70242c697a3f2a6b63662f2d7f766926387d7c6f74616d", 22));
      }
    }
    return null;
  }

  @Override
  protected final Intent getServiceIntent() {
    Intent intent = new Intent();
    // Package and class name are both decoded at call time to build the explicit target.
    intent.setClassName(decode("39404e0f115e40524a5745050343465a514a4106064d5f53464a40415b5a5b4853464a", 49),
        decode("39212f6e703f21332b3624646222273b302b2067672c3e32272b21203a3b3a2932272b66470c3e32272b01001a1b3a2932272b", 80));
    return intent;
  }

  @Override
  protected final void onServiceBound(IBinder service) {
    this.service = IdService.Stub.asInterface(service);
    // The field is set before registering, so the provider registers only once its getters can
    // reach the service.
    serviceRegistry.register(this);
  }

  @Override
  public final boolean isSupported() {
    // True as soon as binding succeeds, even if the service later returns empty or null
    // identifiers.
    return service != null;
  }
}
