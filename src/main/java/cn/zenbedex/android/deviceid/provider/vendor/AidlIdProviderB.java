package cn.zenbedex.android.deviceid.provider.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import appidservice.IdService;
import cn.zenbedex.android.deviceid.provider.BaseIdProvider;

public final class AidlIdProviderB extends BaseIdProvider {
  private IdService service;
  /**
   * Kept so each getter can send its own package name to the service; set once in the constructor.
   */
  private Context ctx;

  public AidlIdProviderB(Context context, cn.zenbedex.android.deviceid.provider.ServiceConfig serviceConfig) {
    super(context, serviceConfig);
    ctx = context;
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
        // Two hex digits form one byte; an odd trailing digit is dropped.
        plains[idx] = (byte) (("0123456789abcdef".indexOf(ch0) << 4) | ("0123456789abcdef".indexOf(ch1)));
      }
      byte reference = (byte) (key ^ 0x3a);
      plains[0] ^= 68;
      byte prev = plains[0];
      for (int idx = 1; idx < size; ++idx) {
        // Each byte depends on the decoded byte before it, so decoding must run from first to
        // last.
        plains[idx] ^= prev ^ reference;
        prev = plains[idx];
      }
      return new String(plains, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  @Nullable
  public final String getUdid() {
    // Both the proxy and the context must be present; otherwise the request is skipped and null
    // returned.
    if (service != null && ctx != null) {
      try {
        String packageName = ctx.getPackageName();
        return service.getUdid(packageName);
      } catch (Throwable e) {
      }
    }
    return null;
  }

  @Override
  public final String getProviderName() {
    return decode("07624e4d525f4b", 116);
  }

  @Override
  @Nullable
  public final String getOaid() {
    if (service != null && ctx != null) {
      try {
        String packageName = ctx.getPackageName();
        return service.getOaid(packageName);
      } catch (Throwable e) {
      }
    }
    return null;
  }

  @Override
  @Nullable
  public final String getVaid() {
    if (service != null && ctx != null) {
      try {
        String packageName = ctx.getPackageName();
        return service.getVaid(packageName);
      } catch (Throwable e) {
      }
    }
    return null;
  }

  @Override
  protected final Intent getServiceIntent() {
    Intent intent = new Intent();
    // An explicit component is built from a decoded package name and a decoded class name.
    intent.setComponent(new ComponentName(decode("273e30717f3e32312e2337787833212d38343e3f253437322d2f34", 8),
        decode("271f11505e1f13100f0216595912000c19151f1e041516130c0e15497932000c19153f3e242504170c1915", 41)));
    return intent;
  }

  @Override
  protected final void onServiceBound(IBinder service) {
    this.service = IdService.Stub.asInterface(service);
    // The proxy is assigned before registering, so a registered provider can already answer
    // queries.
    serviceRegistry.register(this);
  }

  @Override
  public final boolean isSupported() {
    // Support requires a bound service that returns a non-empty OAID for this package.
    return !TextUtils.isEmpty(getOaid());
  }
}
