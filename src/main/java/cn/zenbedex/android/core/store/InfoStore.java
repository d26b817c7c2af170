package cn.zenbedex.android.core.store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the collected fields by name, in the order they were first set. The collection pass and
 * the background task write it while a payload may be packed from another thread, so every access
 * holds the store's lock.
 */
public class InfoStore {

    /**
     * Holder returned by getEntry. Each setStatus makes a new one, so an Entry already handed out
     * keeps the value it was made with. Writing its value does not change the map.
     */
    public static class Entry {
        public Object value;
    }

    /**
     * Insertion-ordered: setting a field again replaces its value but keeps its first position. A
     * null value is kept as a present key.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();
    /**
     * Null until setStatus is first called.
     */
    private Entry status = null;

    /**
     * The public setters are not synchronized themselves. They rely on this method for the lock.
     */
    private synchronized void put(String name, Object value) {
        fields.put(name, value);
    }

    /**
     * A shallow copy taken under the lock, so callers can iterate while writers go on. The values
     * themselves are shared.
     */
    public synchronized Map<String, Object> snapshot() {
        return new LinkedHashMap<>(fields);
    }

    public synchronized Entry getEntry() {
        return status;
    }

    /**
     * The nested put re-enters the lock already held, so the entry and the map field change
     * together with no reader in between.
     */
    public synchronized void setStatus(Object value) {
        Entry entry = new Entry();
        entry.value = value;
        status = entry;
        put("status", value);
    }

    /**
     * Each setter writes one fixed key. The key string, not the method name, is what a snapshot
     * holds, so changing a key changes the packed field name.
     */
    public void setAccelerometer(Object value) {
        put("accelerometer", value);
    }

    public void setAccessibility(Object value) {
        put("accessibility", value);
    }

    public void setAccounts(Object value) {
        put("accounts", value);
    }

    public void setAppList(Object value) {
        put("appList", value);
    }

    public void setAudio(Object value) {
        put("audio", value);
    }

    public void setBattery(Object value) {
        put("battery", value);
    }

    public void setBluetooth(Object value) {
        put("bluetooth", value);
    }

    public void setBootTime(Object value) {
        put("bootTime", value);
    }

    public void setBrightness(Object value) {
        put("brightness", value);
    }

    public void setBuild(Object value) {
        put("build", value);
    }

    public void setCamera(Object value) {
        put("camera", value);
    }

    public void setCarrier(Object value) {
        put("carrier", value);
    }

    public void setCell(Object value) {
        put("cell", value);
    }

    public void setCodec(Object value) {
        put("codec", value);
    }

    public void setConnectivity(Object value) {
        put("connectivity", value);
    }

    public void setCpu(Object value) {
        put("cpu", value);
    }

    public void setDebug(Object value) {
        put("debug", value);
    }

    public void setDevicePolicy(Object value) {
        put("devicePolicy", value);
    }

    public void setDisplay(Object value) {
        put("display", value);
    }

    public void setDns(Object value) {
        put("dns", value);
    }

    public void setDrm(Object value) {
        put("drm", value);
    }

    public void setEmulator(Object value) {
        put("emulator", value);
    }

    public void setFiles(Object value) {
        put("files", value);
    }

    public void setFingerprint(Object value) {
        put("fingerprint", value);
    }

    public void setFonts(Object value) {
        put("fonts", value);
    }

    public void setGateway(Object value) {
        put("gateway", value);
    }

    public void setGps(Object value) {
        put("gps", value);
    }

    public void setGpu(Object value) {
        put("gpu", value);
    }

    public void setGyroscope(Object value) {
        put("gyroscope", value);
    }

    public void setHook(Object value) {
        put("hook", value);
    }

    public void setInputMethods(Object value) {
        put("inputMethods", value);
    }

    public void setInstallInfo(Object value) {
        put("installInfo", value);
    }

    public void setJavaVm(Object value) {
        put("javaVm", value);
    }

    public void setKernel(Object value) {
        put("kernel", value);
    }

    public void setLight(Object value) {
        put("light", value);
    }

    public void setLocale(Object value) {
        put("locale", value);
    }

    public void setLocation(Object value) {
        put("location", value);
    }

    public void setMagnetometer(Object value) {
        put("magnetometer", value);
    }

    public void setMemory(Object value) {
        put("memory", value);
    }

    public void setMounts(Object value) {
        put("mounts", value);
    }

    public void setNetwork(Object value) {
        put("network", value);
    }

    public void setNetworkInterfaces(Object value) {
        put("networkInterfaces", value);
    }

    public void setNfc(Object value) {
        put("nfc", value);
    }

    public void setPackage(Object value) {
        put("package", value);
    }

    public void setPermissions(Object value) {
        put("permissions", value);
    }

    public void setProcesses(Object value) {
        put("processes", value);
    }

    public void setProperties(Object value) {
        put("properties", value);
    }

    public void setProxy(Object value) {
        put("proxy", value);
    }

    public void setRingtone(Object value) {
        put("ringtone", value);
    }

    public void setRoot(Object value) {
        put("root", value);
    }

    public void setRunningServices(Object value) {
        put("runningServices", value);
    }

    public void setRuntime(Object value) {
        put("runtime", value);
    }

    public void setSensorData(Object value) {
        put("sensorData", value);
    }

    public void setSettings(Object value) {
        put("settings", value);
    }

    public void setSignature(Object value) {
        put("signature", value);
    }

    public void setSim(Object value) {
        put("sim", value);
    }

    public void setStorage(Object value) {
        put("storage", value);
    }

    public void setStorageVolumes(Object value) {
        put("storageVolumes", value);
    }

    public void setTelephony(Object value) {
        put("telephony", value);
    }

    public void setThermal(Object value) {
        put("thermal", value);
    }

    public void setTimeZone(Object value) {
        put("timeZone", value);
    }

    public void setUptime(Object value) {
        put("uptime", value);
    }

    public void setUsb(Object value) {
        put("usb", value);
    }

    public void setUsers(Object value) {
        put("users", value);
    }

    public void setVirtualApp(Object value) {
        put("virtualApp", value);
    }

    public void setVpn(Object value) {
        put("vpn", value);
    }

    public void setWallpaper(Object value) {
        put("wallpaper", value);
    }

    public void setWifi(Object value) {
        put("wifi", value);
    }

    public void setWifiConfig(Object value) {
        put("wifiConfig", value);
    }

    public void setWifiScan(Object value) {
        put("wifiScan", value);
    }

    /**
     * Stored like any other field. It sits last in a snapshot only if it was not set before any
     * other field.
     */
    public void setDuration(Object value) {
        put("duration", value);
    }
}
