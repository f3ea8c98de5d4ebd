package com.elrevik.diypi.settings;

import com.elrevik.dev2.droid.Dev2App;

import java.io.File;
import java.util.Collections;
import java.util.List;

import setting.MySettings;

/**
 * The module's view of the player's settings.
 */
public class Settings {
    private static final Settings INSTANCE = new Settings();

    public static Settings get() {
        return INSTANCE;
    }

    /**
     * The EPG base URLs: the one the player is set to.
     */
    public List<String> getEpgUrl() {
        return Collections.singletonList(MySettings.get().getEpgUrl());
    }

    /**
     * The app's external files folder, or null when there is none.
     */
    public String getExternalDir() {
        File dir = Dev2App.app().getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath();
    }
}
