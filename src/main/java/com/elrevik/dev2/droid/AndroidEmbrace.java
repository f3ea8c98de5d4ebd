package com.elrevik.dev2.droid;

import com.elrevik.dev2.Platform;
import com.elrevik.dev2.plugin.EnhancePlugin;

/**
 * Application that registers its plugins in {@link #onAppInit()} when it is created.
 */
public class AndroidEmbrace extends Dev2App {
    @Override
    public void onCreate() {
        super.onCreate();
        onAppInit();
    }

    public void onAppInit() {
    }

    /**
     * Adds the plugin to the platform under the name, then hands it the application.
     */
    public void register(String name, EnhancePlugin plugin) {
        Platform.get().register(name, plugin);
        plugin.onAppInit(this);
    }
}
