package com.elrevik.diypi.plugin.internal;

import android.app.Application;

import com.elrevik.dev2.plugin.EnhancePlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Plugin with configs, whose invoke hands on to {@link #invoke(String, Object...)}.
 *
 * @param <T> the type of the plugin's host
 */
public abstract class BaseEnhancePlugin<T> implements EnhancePlugin {
    private Map<String, Object> configs = new HashMap<>();

    public Map<String, Object> getConfigs() {
        return configs;
    }

    /**
     * A null map leaves the plugin with no configs.
     */
    public void setConfigs(Map<String, Object> configs) {
        this.configs = configs == null ? new HashMap<>() : configs;
    }

    @Override
    public void init() {
    }

    @Override
    public Object invoke(Object object, String method, Object... parameters) {
        return invoke(method, parameters);
    }

    /**
     * Answers {@link #NULL} for every method.
     */
    public Object invoke(String method, Object... args) {
        return NULL;
    }

    @Override
    public void onAppInit(Application application) {
    }
}
