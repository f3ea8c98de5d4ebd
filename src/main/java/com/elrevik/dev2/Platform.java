package com.elrevik.dev2;

import com.elrevik.dev2.plugin.EnhancePlugin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The registered plugins by name, in registration order.
 */
public class Platform {
    private static final Platform INSTANCE = new Platform();
    private final Map<String, EnhancePlugin> plugins = new LinkedHashMap<>();

    public static Platform get() {
        return INSTANCE;
    }

    /**
     * Returns the plugin registered under the name, or null.
     */
    public static EnhancePlugin obtain(String name) {
        return INSTANCE.plugins.get(name);
    }

    public void register(String name, EnhancePlugin plugin) {
        plugins.put(name, plugin);
    }

    public EnhancePlugin[] plugins() {
        return plugins.values().toArray(new EnhancePlugin[0]);
    }
}
