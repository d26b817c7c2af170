package cn.zenbedex.android.bugly.appinfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;

public class AppInfo {

    private static String appId = "";
    private static String sdkPackage = "";
    private static String packageName = "";
    private static String channel = "";

    /**
     * Returns the ABI list as text, e.g. "[arm64-v8a, armeabi-v7a]"; below Lollipop it is built
     * from the two legacy fields.
     */
    public static String getSupportedAbis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Arrays.toString(Build.SUPPORTED_ABIS);
        }
        return Arrays.toString(new String[]{Build.CPU_ABI, Build.CPU_ABI2});
    }

    /**
     * 记录SDK包名、宿主应用包名及其余标识
     */
    public static void init(Context context, String sdkPackage, String appId, String channel) {
        // Fields stay "" until init runs, so getters return empty strings before that.
        AppInfo.appId = appId;
        AppInfo.sdkPackage = sdkPackage;
        AppInfo.packageName = context.getPackageName();
        AppInfo.channel = channel;
    }

    /**
     * 包名一致时返回1，否则返回2
     */
    public static int packageMatchCode() {
        // Returns 1 when isSamePackage is true, otherwise 2.
        if (isSamePackage()) {
            return 1;
        }
        return 2;
    }

    public static String getSdkPackage() {
        return sdkPackage;
    }

    public static boolean isSamePackage() {
        // An empty SDK package never counts as a match, even when the host package name is also
        // empty.
        return (!TextUtils.isEmpty(sdkPackage)) && (sdkPackage.equals(packageName));
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAppId() {
        return appId;
    }
}
