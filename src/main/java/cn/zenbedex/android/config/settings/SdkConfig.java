package cn.zenbedex.android.config.settings;

/**
 * Switches and defaults of the collection pass. The app may change them before the first pass.
 */
public final class SdkConfig {

    /**
     * Volatile so that a change made on the app's thread is seen by a pass running on a pool
     * thread.
     */
    public static volatile boolean sensorEnabled = true;
    public static volatile boolean backgroundEnabled = true;
    public static volatile boolean extendedEnabled = true;
    // Used when the option carries no partner code; empty until the app sets one.
    public static volatile String defaultPartnerCode = "";
    public static volatile String sdkChannel = "";

    private SdkConfig() {
    }
}
