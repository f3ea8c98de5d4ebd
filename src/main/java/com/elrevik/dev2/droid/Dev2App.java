package com.elrevik.dev2.droid;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The module's application: reachable from anywhere once created.
 */
public class Dev2App extends Application {
    private static Application app;

    public static Application app() {
        return app;
    }

    /**
     * True when the app is built debuggable.
     */
    public static boolean isLoggable() {
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
