package cn.zenbedex.android.core.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Optional modules by the name of their class. A module is there only when the app bundles it.
 */
public final class PluginRegistry {

    private static final Map<String, Object> plugins = new ConcurrentHashMap<>();

    private PluginRegistry() {
    }

    public static void register(Object plugin) {
        // Keyed by the concrete class name, not an interface, so get must be given that name. A
        // second plugin of the same class replaces the first.
        plugins.put(plugin.getClass().getName(), plugin);
    }

    public static Object get(String name) {
        return plugins.get(name);
    }
}
