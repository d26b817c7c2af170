package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.plugin.PluginRegistry;
import cn.zenbedex.android.core.plugin.SensorPlugin;

import java.util.ServiceLoader;

/**
 * Registers the optional modules the app bundles, so the collectors find them by name.
 */
final class CollectorBootstrap {

    CollectorBootstrap() {
        // Plugins are found through META-INF/services entries. Each construction loads them anew
        // and registers every one again.
        for (SensorPlugin plugin : ServiceLoader.load(SensorPlugin.class)) {
            PluginRegistry.register(plugin);
        }
    }
}
