package cn.zenbedex.android.deviceid.provider.vendor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

/**
 * Reads this app's package info with its signing certificates.
 */
public final class PackageInfoCall implements Callable<PackageInfo> {
   private final Context context;

   public PackageInfoCall(Context context) {
      this.context = context;
   }

   @Override
   public final PackageInfo call() throws PackageManager.NameNotFoundException {
      // A missing package throws NameNotFoundException to the caller rather than giving null. Run
      // through an executor, it arrives wrapped in ExecutionException.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
   }
}
