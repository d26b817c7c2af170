package cn.zenbedex.android.core.plugin;

/**
 * The optional sensor module. Each method returns a JSON array string.
 */
public interface SensorPlugin {

    String getSensorInfo();

    String getSensorSerial();

    String getSensorList();

    String getSensorState();
}
