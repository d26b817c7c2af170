package cn.zenbedex.android.core.device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import cn.zenbedex.android.readphone.telephony.TelephonyCollector;
import cn.zenbedex.android.runtime.RuntimeMonitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads each fingerprint value from Android. Most values come back as a JSON array string; a
 * missing value is "". A read that fails throws, and the collector that asked reports it.
 */
final class DeviceProbe {

    private DeviceProbe() {
    }

    /**
     * A null becomes "" so every position stays present for readers that index by position.
     * Numbers and booleans keep their JSON type.
     */
    private static String array(Object... values) {
        JSONArray array = new JSONArray();
        for (Object value : values) {
            array.put(value == null ? "" : value);
        }
        return array.toString();
    }

    /**
     * Reads a system property through reflection; any failure gives "".
     */
    private static String prop(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the first line that starts with prefix, trimmed; an empty prefix takes the first
     * line. A missing file or no matching line gives "".
     */
    private static String readLine(String path, String prefix) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith(prefix)) {
                    return line.trim();
                }
            }
        } catch (IOException e) {
            // a file the device does not have gives ""
        }
        return "";
    }

    /**
     * A missing or empty file gives null. Text that is not an integer throws NumberFormatException
     * to the caller.
     */
    private static Integer readInt(String path) {
        String line = readLine(path, "");
        return line.isEmpty() ? null : Integer.valueOf(line);
    }

    /**
     * The app's own package is expected to be found, so the checked exception becomes unchecked
     * and reaches the collector.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<NetworkInterface> interfaces() {
        try {
            return Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (SocketException e) {
            throw new IllegalStateException(e);
        }
    }

    static String getModelInfo() {
        // Order: model, brand, manufacturer, device, product, SDK level.
        return array(Build.MODEL, Build.BRAND, Build.MANUFACTURER, Build.DEVICE, Build.PRODUCT, Build.VERSION.SDK_INT);
    }

    static String getSystemInfo() {
        return array(System.getProperty("os.name"), System.getProperty("os.version"), System.getProperty("os.arch"));
    }

    static String getCpuInfo() {
        // ABIs are joined with commas in the platform's order of preference.
        return array(Build.HARDWARE, String.join(",", Build.SUPPORTED_ABIS), Runtime.getRuntime().availableProcessors());
    }

    static String getMemoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        return array(runtime.maxMemory(), runtime.totalMemory(), runtime.freeMemory());
    }

    static String getUptime() {
        // uptimeMillis leaves out deep sleep; elapsedRealtime includes it.
        return array(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
    }

    static String getAllInfo() {
        return array(Build.FINGERPRINT, Build.DISPLAY, Build.ID, Build.TAGS, Build.TYPE);
    }

    static String getProcessInfo() {
        return array(Process.myPid(), Process.myUid(), Process.myTid());
    }

    static String getAppInfo() {
        return array(Process.myUserHandle().toString(), Process.is64Bit());
    }

    static String getStorageInfo() {
        // Sizes are in bytes for the data partition.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return array(stat.getTotalBytes(), stat.getAvailableBytes(), Environment.getExternalStorageState());
    }

    static String getSerialInfo() {
        // "" when the file is absent.
        return readLine("/sys/devices/soc0/serial_number", "");
    }

    static String getMacInfo() {
        JSONArray array = new JSONArray();
        try {
            // One "name=aa:bb:..." entry per interface. An interface without a hardware address
            // gives just "name=".
            for (NetworkInterface nif : interfaces()) {
                byte[] mac = nif.getHardwareAddress();
                StringBuilder hex = new StringBuilder();
                for (int i = 0; mac != null && i < mac.length; i++) {
                    // Formatter treats a byte as unsigned for %x, so the byte -1 prints as "ff".
                    hex.append(String.format(Locale.US, i == 0 ? "%02x" : ":%02x", mac[i]));
                }
                array.put(nif.getName() + "=" + hex);
            }
        } catch (SocketException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    static String getNetworkInfo() {
        JSONArray array = new JSONArray();
        try {
            for (NetworkInterface nif : interfaces()) {
                // Only interfaces that are up are listed.
                if (nif.isUp()) {
                    array.put(nif.getName());
                }
            }
        } catch (SocketException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    static String getIpInfo(Context context) {
        JSONArray array = new JSONArray();
        for (NetworkInterface nif : interfaces()) {
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                // Loopback addresses are left out. IPv6 addresses may carry a scope suffix after
                // "%".
                if (!address.isLoopbackAddress()) {
                    array.put(address.getHostAddress());
                }
            }
        }
        return array.toString();
    }

    static String getSimInfo() {
        return array(prop("gsm.sim.state"), prop("gsm.sim.operator.numeric"));
    }

    static String getCellInfo() {
        return array(prop("gsm.network.type"), prop("gsm.operator.numeric"));
    }

    static String getBuildSerial() {
        return Build.SERIAL;
    }

    static int getBatteryLevel() {
        Integer level = readInt("/sys/class/power_supply/battery/capacity");
        // -1 when the file is missing or empty.
        return level == null ? -1 : level;
    }

    static String getAccountInfo() {
        return array(System.getProperty("user.name"), Build.USER);
    }

    static String getDisplayInfo() {
        // The system resources are used, so the values do not follow the app's own configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return array(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, metrics.xdpi, metrics.ydpi);
    }

    static Integer getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    static String getLanguageInfo() {
        // The default locale first, then the whole locale list, comma separated.
        return array(Locale.getDefault().toLanguageTag(), LocaleList.getDefault().toLanguageTags());
    }

    static String getLocationInfo() {
        return array(TimeZone.getDefault().getID(), Locale.getDefault().getCountry());
    }

    /**
     * Unlike prop(), a failure here throws to the caller.
     */
    static String getTimeInfo() throws Throwable {
        Object zone = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                .invoke(null, "persist.sys.timezone");
        long now = System.currentTimeMillis();
        // The second value is the wall clock minus the time since boot: now 1,000,000 and elapsed
        // 400,000 give 600,000.
        return array(now, now - SystemClock.elapsedRealtime(), TimeZone.getDefault().getID(), zone);
    }

    static String getBluetoothInfo() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // "" when the device has no Bluetooth adapter.
        return adapter == null ? "" : array(adapter.getState(), adapter.isEnabled());
    }

    static String getAndroidInfo(Context context) {
        PackageInfo info = packageInfo(context);
        // getLongVersionCode needs API 28 or later.
        return array(info.packageName, info.versionName, info.getLongVersionCode(),
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    static String getBootInfo(Context context) {
        // -1 when the boot count setting is absent.
        return array(Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, -1),
                SystemClock.elapsedRealtime());
    }

    static long getStartTime(Context context) {
        // Milliseconds since the epoch; an unknown package throws IllegalStateException.
        return packageInfo(context).firstInstallTime;
    }

    static int getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return array(manager.getNetworkOperatorName(), manager.getNetworkOperator());
    }

    static String getCpuModel(Context context) {
        // The whole trimmed line is kept, label and colon included. "model name" is read only when
        // there is no "Hardware" line.
        String model = readLine("/proc/cpuinfo", "Hardware");
        return array(Build.HARDWARE, model.isEmpty() ? readLine("/proc/cpuinfo", "model name") : model);
    }

    static String getCpuAbi(Context context) {
        return array(String.join(",", Build.SUPPORTED_ABIS), context.getApplicationInfo().nativeLibraryDir);
    }

    static String getDeviceInfo(Context context) {
        return array(Build.DEVICE, Build.BOARD, context.getResources().getConfiguration().uiMode);
    }

    static String getHardwareInfo(Context context) {
        JSONArray array = new JSONArray();
        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
        // A null array gives an empty list. Entries without a name are skipped.
        for (int i = 0; features != null && i < features.length; i++) {
            FeatureInfo feature = features[i];
            if (feature.name != null) {
                array.put(feature.name);
            }
        }
        return array.toString();
    }

    static String getHostInfo(Context context) {
        return array(Build.HOST, Build.USER, context.getApplicationInfo().dataDir);
    }

    static String getOsVersion(Context context) {
        return array(Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.VERSION.SECURITY_PATCH,
                Build.VERSION.INCREMENTAL);
    }

    static boolean isEmulator(Context context) {
        // Any one of these signs counts.
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.MODEL.contains("sdk") || Build.PRODUCT.contains("sdk");
    }

    static boolean isRooted(Context context) {
        // Any su binary at these paths, or a build signed with test-keys, counts as rooted.
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    static String getUserInfo(Context context) {
        UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        // isSystemUser needs API 23 or later.
        return array(Process.myUserHandle().toString(), manager.getUserProfiles().size(), manager.isSystemUser());
    }

    static String getWindowInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return array(metrics.widthPixels, metrics.heightPixels, context.getResources().getConfiguration().orientation);
    }

    static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // "" when there is no active network.
        return info == null ? "" : array(info.getTypeName(), info.getSubtypeName());
    }

    static String getRomInfo(Context context) {
        return array(Build.DISPLAY, Build.VERSION.INCREMENTAL, Build.TYPE, Build.TAGS);
    }

    static String getBatteryInfo(Context context) {
        // A null receiver reads the last sticky battery broadcast without registering anything.
        // Temperature is in tenths of a degree, so 312 means 31.2 °C.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "";
        }
        return array(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1), battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1),
                battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1), battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1),
                battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
    }

    static String getKernelInfo(Context context) {
        return array(System.getProperty("os.version"), readLine("/proc/version", ""));
    }

    static String getInputInfo(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        JSONArray array = new JSONArray();
        // String.valueOf turns a missing setting into the text "null".
        array.put(String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)));
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            array.put(info.getId());
        }
        return array.toString();
    }

    static String getAudioInfo(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return array(manager.getRingerMode(), manager.getMode(), manager.getStreamVolume(AudioManager.STREAM_MUSIC),
                manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    static String getCameraInfo(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            return new JSONArray(manager.getCameraIdList()).toString();
        } catch (CameraAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String getVendorInfo() {
        return array(Build.MANUFACTURER, Build.BRAND, prop("ro.product.vendor.brand"));
    }

    static Integer getCpuFreq(Context context) {
        // In kHz as the kernel reports it; null when the file is unreadable.
        return readInt("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    static String getFontInfo(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return array(configuration.getLocales().toLanguageTags(), configuration.fontScale);
    }

    static String getBasebandInfo() {
        return array(Build.getRadioVersion());
    }

    static String getBootloaderInfo() {
        return array(Build.BOOTLOADER);
    }

    static String getSettingsInfo(Context context) {
        // Each setting reads as 0 when unset, the same as off.
        return array(Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0),
                Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0),
                Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0));
    }

    static String getAccessibilityInfo(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The first entry tells whether accessibility is on; then comes the id of each enabled
        // service.
        JSONArray array = new JSONArray().put(manager.isEnabled());
        for (AccessibilityServiceInfo info : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            array.put(info.getId());
        }
        return array.toString();
    }

    static Integer getWifiSignalLevel(Context context, WifiManager manager) {
        // Level on a 0 to 4 scale; a strong signal such as -50 dBm gives 4.
        return WifiManager.calculateSignalLevel(manager.getConnectionInfo().getRssi(), 5);
    }

    static String getWifiInfo(Context context, WifiManager manager) {
        WifiInfo info = manager.getConnectionInfo();
        // The SSID comes as the platform gives it, usually in double quotes.
        return array(manager.isWifiEnabled(), info.getSSID(), info.getBSSID(), info.getRssi(), info.getLinkSpeed());
    }

    static String getWifiScanInfo(Context context, WifiManager manager) {
        JSONArray array = new JSONArray();
        List<ScanResult> results = manager.getScanResults();
        for (int i = 0; results != null && i < results.size(); i++) {
            ScanResult result = results.get(i);
            // One "SSID|BSSID|level" string per network, with the level in dBm.
            array.put(result.SSID + "|" + result.BSSID + "|" + result.level);
        }
        return array.toString();
    }

    static String getRunningAppInfo(ActivityManager manager) {
        JSONArray array = new JSONArray();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null list gives an empty array.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                array.put(info.processName);
            }
        }
        return array.toString();
    }

    static int getLocationMode(Context context, LocationManager manager) {
        // Only three modes are told apart: off, high accuracy when GPS is on, and battery saving
        // otherwise. isLocationEnabled needs API 28 or later.
        if (!manager.isLocationEnabled()) {
            return Settings.Secure.LOCATION_MODE_OFF;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY : Settings.Secure.LOCATION_MODE_BATTERY_SAVING;
    }

    static String getLocationProviders(Context context, LocationManager manager) {
        // Only providers that are enabled are listed.
        return new JSONArray(manager.getProviders(true)).toString();
    }

    static String getTelephonyInfo(Context context, TelephonyManager manager) {
        return TelephonyCollector.collect(context, manager);
    }

    static String getNetworkState(Context context, ConnectivityManager manager) {
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // "" when there is no active network or it has no capabilities.
        if (caps == null) {
            return "";
        }
        return array(caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR),
                caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN),
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
    }

    static String getConnectionInfo(Context context, ConnectivityManager manager, WifiManager wifi) {
        DhcpInfo dhcp = wifi.getDhcpInfo();
        // Gateway and DNS are written as the raw ints DhcpInfo holds, not as dotted text; "" when
        // there is no DHCP info.
        return array(manager.isActiveNetworkMetered(), dhcp == null ? "" : dhcp.gateway,
                dhcp == null ? "" : dhcp.dns1, dhcp == null ? "" : dhcp.dns2);
    }

    static String getNetworkSummary(Context context, WifiManager wifi, ConnectivityManager connectivity,
            TelephonyManager telephony) {
        // Any manager may be null; its part is then "" or false.
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return array(info == null ? "" : info.getTypeName(), wifi != null && wifi.isWifiEnabled(),
                telephony == null ? "" : telephony.getDataState(), telephony == null ? "" : telephony.getNetworkOperator());
    }

    static String getSensorDisplayInfo(SensorManager manager, WindowManager window) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bars, unlike getDisplayMetrics.
        window.getDefaultDisplay().getRealMetrics(metrics);
        // the sensor manager is null when sensors are off
        int sensors = manager == null ? -1 : manager.getSensorList(Sensor.TYPE_ALL).size();
        return array(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
                window.getDefaultDisplay().getRefreshRate(), sensors);
    }

    static String getRuntimeInfo(RuntimeMonitor monitor) {
        // The second value is milliseconds since the monitor's init time. Thread.activeCount
        // counts only the current thread's group.
        return array(monitor.getProcessName(), SystemClock.elapsedRealtime() - monitor.getInitTime(),
                monitor.getInitCount(), Thread.activeCount());
    }
}
