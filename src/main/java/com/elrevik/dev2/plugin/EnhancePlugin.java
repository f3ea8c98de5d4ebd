package com.elrevik.dev2.plugin;

import android.app.Application;

import com.elrevik.dev2.lang.CNull;

/**
 * A plugin of the module: told of the app's start, then called by method name.
 */
public interface EnhancePlugin {
    /** What invoke answers when it has nothing to give; equal to null. */
    Object NULL = CNull.INST;

    void init();

    Object invoke(Object object, String method, Object... parameters);

    void onAppInit(Application application);

    String pluginName();
}
