/*
 * Gathers device, app, network and environment facts into one InfoStore, then packs that store
 * into a byte payload through a native helper. getInstance creates the single instance, whose
 * constructor looks up the Android system services once. collect then runs a long fixed sequence
 * of collectors, each writing into the store, with native helper calls at set points between them.
 * A CountDownLatch given to collect is released after the first group of collectors, so a waiting
 * caller can go on while the rest of the sequence keeps running. getDeviceId and getDeviceBytes
 * read the store back through getBytes, which packs it under a private lock; the many static
 * getters only forward to DeviceProbe, AppInspector or a sensor plugin.
 */
package cn.zenbedex.android.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import cn.zenbedex.android.config.TaskRunner;
import cn.zenbedex.android.config.settings.SdkConfig;
import cn.zenbedex.android.core.collect.AppInspector;
import cn.zenbedex.android.core.collect.CollectSession;
import cn.zenbedex.android.core.collect.CollectState;
import cn.zenbedex.android.core.collect.PayloadPacker;
import cn.zenbedex.android.core.collect.PhaseMarker;
import cn.zenbedex.android.core.plugin.PluginRegistry;
import cn.zenbedex.android.core.plugin.SensorPlugin;
import cn.zenbedex.android.core.store.InfoStore;
import cn.zenbedex.android.readphone.telephony.TelephonyCollector;
import cn.zenbedex.android.runtime.RuntimeMonitor;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.ErrorReporter;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Instances come only from getInstance, because the constructor is private, so every caller in the
 * process shares one store and one set of service handles.
 */
public class DeviceInfo {

    /**
     * volatile lets the double-checked locking in getInstance work: without it, a thread could see
     * a non-null reference to an object whose constructor has not finished.
     */
    private static volatile DeviceInfo instance;

    /**
     * Holds the Context from the first getInstance call; contexts passed on later calls are
     * ignored, so every collector in collect sees this one.
     */
    Context context;
    /**
     * Assigned once in the constructor; collect and recordCollectTime still test it for null and
     * do nothing when it is missing.
     */
    InfoStore dataStore = null;

    /**
     * All managers are filled in the constructor, inside one try; any lookup not reached after an
     * exception stays null, and collect passes these fields to the collectors as they are, null
     * included.
     */
    private TelephonyManager telephonyManager = null;
    private WifiManager wifiManager = null;
    private ActivityManager activityManager = null;
    private WindowManager windowManager = null;
    private ConnectivityManager connectivityManager = null;
    /**
     * Only looked up when SdkConfig.sensorEnabled is true at construction time; otherwise
     * DisplayCollector gets null for it.
     */
    private SensorManager sensorManager = null;
    private LocationManager locationManager = null;

    /**
     * Reset at the start of each collect run; recordCollectTime measures the duration from this
     * value.
     */
    private long startTime = 0;
    /**
     * Guards only getBytes. collect locks on the instance monitor instead, so packing through
     * getBytes can run while collect is still writing later fields, for example after the latch
     * has released a waiting caller.
     */
    private final Object lock = new Object();

    private DeviceInfo(Context context) {
        this.context = context;
        dataStore = new InfoStore();
        // The new object is not kept; only what its constructor does matters, and that runs before
        // any system service is looked up.
        new CollectorBootstrap();
        // A failing lookup skips every lookup after it and reports one SYSTEM_SERVICE error;
        // construction still succeeds, with the remaining managers left null.
        try {
            telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            if (SdkConfig.sensorEnabled) {
                sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
            }
        } catch(Exception e){
            ErrorReporter.reportMessage(ErrorReporter.ErrorCode.SYSTEM_SERVICE,
                    "get system service error" );
        }
    }

    static String getSensorInfo() {
        // The four sensor getters all fetch the same plugin key from PluginRegistry; with no
        // plugin registered they return "[]", an empty JSON array, so callers get a parseable
        // value rather than null.
        SensorPlugin sensor = (SensorPlugin) PluginRegistry.get("cn.tongdun.android.sensor.\u20a3PPPPPPP\u20b1P\u20a3\u20a3\u20b1\u20b1\u20a3P\u20b1PP\u20a3\u20b1_SN");
        return sensor != null ? sensor.getSensorInfo() : "[]";
    }

    /**
     * This getter and most of the static getters below hold no logic and simply forward to
     * DeviceProbe; the few that go to AppInspector or the sensor plugin are marked where they
     * differ.
     */
    static String getAndroidInfo(Context context) {
        return DeviceProbe.getAndroidInfo(context);
    }

    static String getSensorSerial() {
        SensorPlugin sensor = (SensorPlugin) PluginRegistry.get("cn.tongdun.android.sensor.\u20a3PPPPPPP\u20b1P\u20a3\u20a3\u20b1\u20b1\u20a3P\u20b1PP\u20a3\u20b1_SN");
        return sensor != null ? sensor.getSensorSerial() : "[]";
    }

    static String getBootInfo(Context context) {
        return DeviceProbe.getBootInfo(context);
    }

    static String getAllInfo() {
        return DeviceProbe.getAllInfo();
    }

    static String getAppInfo() {
        return DeviceProbe.getAppInfo();
    }

    static String getBluetoothInfo() {
        return DeviceProbe.getBluetoothInfo();
    }

    static String getCellInfo() {
        return DeviceProbe.getCellInfo();
    }

    static String getCpuInfo() {
        return DeviceProbe.getCpuInfo();
    }

    static long getStartTime(Context context) {
        return DeviceProbe.getStartTime(context);
    }

    static String getDisplayInfo() {
        return DeviceProbe.getDisplayInfo();
    }

    static String getLanguageInfo() {
        return DeviceProbe.getLanguageInfo();
    }

    static String getBuildSerial() {
        return DeviceProbe.getBuildSerial();
    }

    static Integer getCpuCount() {
        return DeviceProbe.getCpuCount();
    }

    static int getScreenDensity(Context context) {
        return DeviceProbe.getScreenDensity(context);
    }

    static String getLocationInfo() {
        return DeviceProbe.getLocationInfo();
    }

    static String getMemoryInfo() {
        return DeviceProbe.getMemoryInfo();
    }

    static String getProcessInfo() {
        return DeviceProbe.getProcessInfo();
    }

    static String getSerialInfo() {
        return DeviceProbe.getSerialInfo();
    }

    static String getSimInfo() {
        return DeviceProbe.getSimInfo();
    }

    static String getCarrierInfo(Context context) {
        // Carrier details come from AppInspector here, while getCarrier just below asks
        // DeviceProbe instead.
        return AppInspector.getCarrierInfo(context);
    }

    static String getCarrier(Context context) {
        return DeviceProbe.getCarrier(context);
    }

    static int getBatteryLevel() {
        return DeviceProbe.getBatteryLevel();
    }

    static String getStorageInfo() {
        return DeviceProbe.getStorageInfo();
    }

    static String getSensorList() {
        SensorPlugin sensor = (SensorPlugin) PluginRegistry.get("cn.tongdun.android.sensor.\u20a3PPPPPPP\u20b1P\u20a3\u20a3\u20b1\u20b1\u20a3P\u20b1PP\u20a3\u20b1_SN");
        return sensor != null ? sensor.getSensorList() : "[]";
    }

    static String getSensorState() {
        SensorPlugin sensor = (SensorPlugin) PluginRegistry.get("cn.tongdun.android.sensor.\u20a3PPPPPPP\u20b1P\u20a3\u20a3\u20b1\u20b1\u20a3P\u20b1PP\u20a3\u20b1_SN");
        return sensor != null ? sensor.getSensorState() : "[]";
    }

    static String getTimeInfo() throws Throwable {
        return DeviceProbe.getTimeInfo();
    }

    static String getSystemInfo() {
        return DeviceProbe.getSystemInfo();
    }

    /**
     * Packs the store in "demotion" mode. getBytes returns base64 text bytes for that mode, which
     * are plain ASCII, so decoding them as UTF-8 gives the encoded string unchanged. Returns null
     * when the native helper yields no bytes, or after reporting any Throwable as a COLLECT error.
     */
    @Nullable
    public final String getDeviceId() {
        try {
            byte[] bytes = getBytes(dataStore, "demotion");
            if (bytes != null) {
                return new String(bytes, "utf-8");
            }
        } catch (Throwable th) {
            JSONObject object = ErrorReporter.describe(th);
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, object);
        }
        return null;
    }

    static String getUptime() {
        return DeviceProbe.getUptime();
    }

    static String getBrandInfo() {
        // Brand info also comes from AppInspector rather than DeviceProbe.
        return AppInspector.getBrandInfo();
    }

    static String getCpuModel(Context context) {
        return DeviceProbe.getCpuModel(context);
    }

    static String getCpuAbi(Context context) {
        return DeviceProbe.getCpuAbi(context);
    }

    static String getDeviceInfo(Context context) {
        return DeviceProbe.getDeviceInfo(context);
    }

    static String getHardwareInfo(Context context) {
        return DeviceProbe.getHardwareInfo(context);
    }

    static String getHostInfo(Context context) {
        return DeviceProbe.getHostInfo(context);
    }

    static String getModelInfo() {
        return DeviceProbe.getModelInfo();
    }

    static String getIpInfo(Context context) {
        return DeviceProbe.getIpInfo(context);
    }

    static String getOsVersion(Context context) {
        return DeviceProbe.getOsVersion(context);
    }

    static boolean isEmulator(Context context) {
        return DeviceProbe.isEmulator(context);
    }

    static boolean isRooted(Context context) {
        return DeviceProbe.isRooted(context);
    }

    static String getAccountInfo() {
        return DeviceProbe.getAccountInfo();
    }

    static String getUserInfo(Context context) {
        return DeviceProbe.getUserInfo(context);
    }

    static String getWindowInfo(Context context) {
        return DeviceProbe.getWindowInfo(context);
    }

    static String getNetworkType(Context context) {
        return DeviceProbe.getNetworkType(context);
    }

    static String getRomInfo(Context context) {
        return DeviceProbe.getRomInfo(context);
    }

    /**
     * Double-checked locking: the outer test skips the class lock once the instance exists, and
     * the inner test stops two threads that both saw null from building two instances.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    public static String getBatteryInfo(Context context) {
        return DeviceProbe.getBatteryInfo(context);
    }

    static String getNetworkInfo() {
        return DeviceProbe.getNetworkInfo();
    }

    static String getMacInfo() {
        return DeviceProbe.getMacInfo();
    }

    static String getKernelInfo(Context context) {
        return DeviceProbe.getKernelInfo(context);
    }

    static String getInputInfo(Context context) {
        return DeviceProbe.getInputInfo(context);
    }

    static String getAudioInfo(Context context) {
        return DeviceProbe.getAudioInfo(context);
    }

    static String getCameraInfo(Context context) {
        return DeviceProbe.getCameraInfo(context);
    }

    /**
     * The "complete" mode returns the packed bytes as produced, without base64. The result is null
     * when there are no bytes or when a Throwable is caught; the error is reported as COLLECT
     * first.
     */
    @Nullable
    public final byte[] getDeviceBytes() {
        try {
            return getBytes(dataStore, "complete");
        } catch (Throwable th) {
            JSONObject object = ErrorReporter.describe(th);
            ErrorReporter.reportJson(ErrorReporter.ErrorCode.COLLECT, object);
            return null;
        }
    }

    static String getVendorInfo(Context context) {
        return DeviceProbe.getVendorInfo();
    }

    static Integer getCpuFreq(Context context) {
        return DeviceProbe.getCpuFreq(context);
    }

    static String getFontInfo(Context context) {
        return DeviceProbe.getFontInfo(context);
    }

    static String getBasebandInfo(Context context) {
        return DeviceProbe.getBasebandInfo();
    }

    static String getBootloaderInfo(Context context) {
        return DeviceProbe.getBootloaderInfo();
    }

    static String getSettingsInfo(Context context) {
        return DeviceProbe.getSettingsInfo(context);
    }

    static Integer getWifiSignalLevel(Context context, WifiManager manager) {
        return DeviceProbe.getWifiSignalLevel(context, manager);
    }

    static String getWifiScanInfo(Context context, WifiManager manager) {
        return DeviceProbe.getWifiScanInfo(context, manager);
    }

    static String getRunningAppInfo(Context context, ActivityManager manager) {
        return DeviceProbe.getRunningAppInfo(manager);
    }

    static int getLocationMode(Context context, LocationManager manager) {
        return DeviceProbe.getLocationMode(context, manager);
    }

    /**
     * synchronized on the instance, so two collect runs never interleave their writes to the
     * shared store. The steps run in a fixed order: session and state reset, runtime monitor set
     * up, optional background task, then the collectors in their groups. Nothing is collected when
     * dataStore is null, and the latch is not released in that case.
     */
    public final synchronized void collect(TDOption option, CountDownLatch latch) {
        if (dataStore == null) {
            return;
        }
        startTime = System.currentTimeMillis();
        String partnerCode;
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the
        // configured default partner code.
        if (TextUtils.isEmpty(option.getPartnerCode())) {
            partnerCode = SdkConfig.defaultPartnerCode;
        } else {
            partnerCode = option.getPartnerCode();
        }
        // Session start and state reset come before any collector or native call, so values left
        // from an earlier run are not mixed into this one.
        CollectSession.begin();
        CollectState.reset();
        RuntimeMonitor runtimeMonitor = RuntimeMonitor.getInstance();
        // The monitor is initialised here, at the start, and only read by RuntimeCollector near
        // the end of collect, so it covers the whole run in between.
        runtimeMonitor.init(context);
        if (SdkConfig.backgroundEnabled) {
            // The background task gets this instance and runs through TaskRunner alongside the
            // rest of collect rather than before it.
            TaskRunner.execute(new BackgroundCollectTask(this));
        }
        // Each native helper call passes a numeric code and an argument array. These first two
        // send the SDK channel and a fixed version string before any store field is written.
        HelperJNI.₵₲₲₵₲₵¢(59, new Object[]{SdkConfig.sdkChannel});
        HelperJNI.₵₲₲₵₲₵¢(60, new Object[]{"4.1.6.2"});
        dataStore.setBuild(BuildCollector.collect());
        HelperJNI.₵₲₲₵₲₵¢(55, new Object[]{context});
        dataStore.setPackage(PackageCollector.collect(context));
        dataStore.setSignature(SignatureCollector.collect(context));
        dataStore.setInstallInfo(InstallCollector.collect(context));
        dataStore.setPermissions(PermissionCollector.collect(context));
        // Codes 50, 54 and 37 each receive the context, the resolved partnerCode and the option
        // mask, at three separate points in the sequence.
        HelperJNI.₵₲₲₵₲₵¢(50, new Object[]{context, partnerCode, option.getMask()});
        dataStore.setStorage(StorageCollector.collect(context));
        dataStore.setKernel(KernelCollector.collect());
        dataStore.setDisplay(DisplayCollector.collect(sensorManager, windowManager));
        dataStore.setCpu(CpuCollector.collect());
        dataStore.setMemory(MemoryCollector.collect());
        dataStore.setProcesses(ProcessCollector.collect(context, activityManager));
        dataStore.setLocale(LocaleCollector.collect(context));
        dataStore.setTimeZone(TimeZoneCollector.collect(context));
        dataStore.setUptime(UptimeCollector.collect());
        // The duration is stored before the latch is released, so it covers only the first group
        // of collectors, from build info through uptime.
        recordCollectTime();
        // A null latch is allowed. Otherwise the waiting caller is released here, while telephony,
        // network, sensors and the other later fields are still being written.
        if (latch != null) {
            latch.countDown();
        }
        dataStore.setTelephony(TelephonyCollector.collect(context, telephonyManager));
        dataStore.setWifi(WifiCollector.collect(context, wifiManager));
        dataStore.setBluetooth(BluetoothCollector.collect(context));
        dataStore.setAccounts(AccountCollector.collect(context));
        dataStore.setProperties(PropertyCollector.collect());
        dataStore.setRoot(RootCollector.collect(context));
        dataStore.setEmulator(EmulatorCollector.collect(context));
        HelperJNI.₵₲₲₵₲₵¢(54, new Object[]{context, partnerCode, option.getMask()});
        dataStore.setHook(HookCollector.collect());
        dataStore.setDebug(DebugCollector.collect(context));
        dataStore.setVirtualApp(VirtualAppCollector.collect());
        dataStore.setMounts(MountCollector.collect());
        dataStore.setInputMethods(InputMethodCollector.collect(context));
        dataStore.setFiles(FileCollector.collect());
        dataStore.setSettings(SettingsCollector.collect(context));
        // With background collection on, a status from StatusCollector (argument 308) is written
        // only while the store's entry is null or its value is empty. The same test runs again at
        // the end of collect, because the entry can still be empty at that point.
        if (SdkConfig.backgroundEnabled) {
            InfoStore.Entry entry = dataStore.getEntry();
            if (entry == null || TextUtils.isEmpty((CharSequence) entry.value)) {
                dataStore.setStatus(StatusCollector.collect(context, 308));
            }
        }
        dataStore.setNetworkInterfaces(InterfaceCollector.collect());
        dataStore.setProxy(ProxyCollector.collect(context));
        dataStore.setVpn(VpnCollector.collect());
        dataStore.setDns(DnsCollector.collect(context));
        // Network collection gets the wifi, connectivity and telephony managers together, any of
        // which may be null if its lookup failed in the constructor.
        dataStore.setNetwork(NetworkCollector.collect(context, wifiManager, connectivityManager, telephonyManager));
        dataStore.setCarrier(CarrierCollector.collect(context));
        dataStore.setSim(SimCollector.collect(context));
        dataStore.setCell(CellCollector.collect(context));
        dataStore.setWifiScan(WifiScanCollector.collect(context, wifiManager));
        dataStore.setLocation(LocationCollector.collect(context, locationManager));
        dataStore.setBattery(BatteryCollector.collect(context));
        dataStore.setAudio(AudioCollector.collect());
        dataStore.setWifiConfig(WifiConfigCollector.collect(context, wifiManager));
        dataStore.setCamera(CameraCollector.collect(context));
        dataStore.setUsb(UsbCollector.collect());
        dataStore.setNfc(NfcCollector.collect(context));
        dataStore.setFingerprint(FingerprintCollector.collect(context));
        dataStore.setBootTime(BootTimeCollector.collect());
        dataStore.setConnectivity(ConnectivityCollector.collect(context, connectivityManager));
        dataStore.setThermal(ThermalCollector.collect());
        dataStore.setGateway(GatewayCollector.collect(context, connectivityManager, wifiManager));
        dataStore.setAccessibility(AccessibilityCollector.collect(context));
        // Running services are collected only when SdkConfig.extendedEnabled is set; otherwise
        // that field is never written by this run.
        if (SdkConfig.extendedEnabled) {
            dataStore.setRunningServices(ServiceCollector.collect(context, activityManager));
        }
        dataStore.setDevicePolicy(DevicePolicyCollector.collect(context));
        dataStore.setDrm(DrmCollector.collect());
        dataStore.setGpu(GpuCollector.collect());
        dataStore.setCodec(CodecCollector.collect());
        dataStore.setWallpaper(WallpaperCollector.collect(context));
        dataStore.setFonts(FontCollector.collect());
        dataStore.setRingtone(RingtoneCollector.collect(context));
        dataStore.setBrightness(BrightnessCollector.collect(context));
        dataStore.setStorageVolumes(VolumeCollector.collect());
        dataStore.setGps(GpsCollector.collect(context, locationManager));
        dataStore.setJavaVm(VmCollector.collect());
        dataStore.setUsers(UserCollector.collect(context));
        // The same sensorEnabled flag that decided whether sensorManager was looked up in the
        // constructor also decides whether these five sensor fields are collected.
        if (SdkConfig.sensorEnabled) {
            dataStore.setSensorData(SensorDataCollector.collect());
            dataStore.setAccelerometer(AccelerometerCollector.collect());
            dataStore.setGyroscope(GyroscopeCollector.collect());
            dataStore.setMagnetometer(MagnetometerCollector.collect());
            dataStore.setLight(LightSensorCollector.collect());
        }
        // The phase mark and native code 37 come after every device, network and sensor field is
        // written and before the runtime and app-list fields.
        PhaseMarker.mark();
        HelperJNI.₵₲₲₵₲₵¢(37, new Object[]{context, partnerCode, option.getMask()});
        // Reads the monitor that was initialised at the start of this collect run.
        dataStore.setRuntime(RuntimeCollector.collect(runtimeMonitor));
        dataStore.setAppList(AppListCollector.collect(context));
        if (SdkConfig.backgroundEnabled) {
            InfoStore.Entry entry = dataStore.getEntry();
            if (entry == null || TextUtils.isEmpty((CharSequence) entry.value)) {
                dataStore.setStatus(StatusCollector.collect(context, 308));
            }
        }
    }

    /**
     * Reads dataStore into a local and does nothing when it is null. It uses whatever startTime
     * the last collect set.
     */
    public final void recordCollectTime() {
        InfoStore store = dataStore;
        if (store != null) {
            store.setDuration(DurationCollector.collect(startTime));
        }
    }

    @Nullable
    private byte[] getBytes(InfoStore store, String mode) throws Throwable {
        // Packing and reading back happen under one lock, so two callers cannot pack concurrently
        // and each read the other's output.
        synchronized (lock) {
            PayloadPacker.pack(store, mode, null);
            byte[] bytes = (byte[]) HelperJNI.₵₲₲₵₲₵¢(12, new Object[]{"demotion".equals(mode)});
            if (bytes != null) {
                // full payload is returned raw, the reduced one as url-safe base64
                if ("complete".equals(mode)) {
                    return bytes;
                }
                // Flags 11 are URL_SAFE (8) plus NO_WRAP (2) plus NO_PADDING (1), so the output
                // has no line breaks and no trailing '=' characters.
                return Base64.encode(bytes, 11);
            }
            return null;
        }
    }

    static String getTelephonyInfo(Context context, TelephonyManager manager) {
        return DeviceProbe.getTelephonyInfo(context, manager);
    }

    static String getWifiInfo(Context context, WifiManager manager) {
        return DeviceProbe.getWifiInfo(context, manager);
    }

    static String getConnectionInfo(Context context, ConnectivityManager manager, WifiManager wifi) {
        return DeviceProbe.getConnectionInfo(context, manager, wifi);
    }

    static String getNetworkState(Context context, ConnectivityManager manager) {
        return DeviceProbe.getNetworkState(context, manager);
    }

    static String getActivityInfo(Context context, ActivityManager manager) {
        // Activity info comes from AppInspector; the StringBuilder only copies its string into a
        // new one.
        return new StringBuilder(AppInspector.getActivityInfo(context, manager)).toString();
    }

    static String getSensorDisplayInfo(SensorManager manager, WindowManager window) {
        return DeviceProbe.getSensorDisplayInfo(manager, window);
    }

    static String getLocationProviders(Context context, LocationManager manager) {
        return DeviceProbe.getLocationProviders(context, manager);
    }

    /**
     * Clamps the result so it is never zero or negative. For example, time 1000 with the clock now
     * at 900 gives -100, which becomes 1; a call in the same millisecond gives 0, which also
     * becomes 1.
     */
    static Long elapsedSince(long time) {
        long elapsed = System.currentTimeMillis() - time;
        return elapsed <= 0L ? 1L : elapsed;
    }

    static String getNetworkSummary(Context context, WifiManager wifi, ConnectivityManager connectivity,
            TelephonyManager telephony) {
        // Forwards all three managers as given; as in collect, any of them may be null.
        return DeviceProbe.getNetworkSummary(context, wifi, connectivity, telephony);
    }

    static String getRuntimeInfo(RuntimeMonitor monitor) {
        // Forwards the monitor as given; the summary depends on what the monitor holds when this
        // is called.
        return DeviceProbe.getRuntimeInfo(monitor);
    }

    static String getAccessibilityInfo(Context context) {
        // The last forwarding getter; like the others it keeps no state in this class.
        return DeviceProbe.getAccessibilityInfo(context);
    }
}
