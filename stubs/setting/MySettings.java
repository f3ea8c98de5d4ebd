/*
 * Every get builds a fresh wrapper, with its own editor, over the app's private settings
 * preferences.
 */
package setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrevik.dev2.droid.Dev2App;

/**
 * Stand-in for the host player's settings, kept in the app's SharedPreferences under the keys
 * below; {@code ed} edits them.
 */
public class MySettings {
    public static final String KEY_SHOW_EPG_LIST = "showEpgList";
    public static final String KEY_EPG_URL = "epgUrl";
    public static final String KEY_CHANNEL_URL = "channelUrl";
    public static final String KEY_CONFIG = "config";
    private final SharedPreferences preferences;
    public final SharedPreferences.Editor ed;

    private MySettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.ed = preferences.edit();
    }

    public static MySettings get() {
        return new MySettings(Dev2App.app().getSharedPreferences("settings", Context.MODE_PRIVATE));
    }

    public boolean isShowEpgList() {
        return preferences.getBoolean(KEY_SHOW_EPG_LIST, true);
    }

    public String getEpgUrl() {
        return preferences.getString(KEY_EPG_URL, "");
    }

    public String getChannelUrl() {
        return preferences.getString(KEY_CHANNEL_URL, "");
    }

    public String getEncodedConfig() {
        return preferences.getString(KEY_CONFIG, "");
    }
}
