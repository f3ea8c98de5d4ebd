/*
 * Answers the strings used at the app's start, by the player bridge and by the hotfixes, through
 * stateless static methods. Plugin names, method names and config keys return the plugin classes'
 * constants, and the method separator returns the one in app.strings.StringTable.
 */
package app.text.strings;

import com.elrevik.diypi.plugin.EpgLoadPlugin;
import com.elrevik.diypi.plugin.NetStatusPlugin;
import com.elrevik.diypi.plugin.SpecialBenchMark;

/**
 * The strings of the app's start, the player bridge and the hotfixes. A value that must match
 * another is that other by reference; one that a protocol fixes is written out; any other is the
 * method's own name, an opaque key.
 */
public class StringTable {
    public static String netStatusPluginName() {
        return NetStatusPlugin.PLUGIN_NAME;
    }

    public static String specialPluginName() {
        return SpecialBenchMark.PLUGIN_NAME;
    }

    public static String specialKeysConfigKey() {
        return "specialKeysConfigKey";
    }

    public static String specialFirstKey() {
        return "specialFirstKey";
    }

    public static String specialSecondKey() {
        return "specialSecondKey";
    }

    public static String specialFirstOptionKey() {
        return "specialFirstOptionKey";
    }

    public static String specialSecondOptionKey() {
        return "specialSecondOptionKey";
    }

    public static String specialSecondOptionValue() {
        return "specialSecondOptionValue";
    }

    public static String specialSecondFlagKey() {
        return "specialSecondFlagKey";
    }

    /**
     * Both epgLoadPluginName and epgPluginName return EpgLoadPlugin.PLUGIN_NAME, so either finds
     * the same plugin.
     */
    public static String epgLoadPluginName() {
        return EpgLoadPlugin.PLUGIN_NAME;
    }

    public static String epgLoadConfigKey() {
        return EpgLoadPlugin.CONF_MAX_REQUEST;
    }

    public static String epgPluginName() {
        return EpgLoadPlugin.PLUGIN_NAME;
    }

    public static String epgRefreshCheckMethod() {
        return EpgLoadPlugin.METHOD_CAN_EXECUTE;
    }

    public static String loadEpgMethod() {
        return EpgLoadPlugin.METHOD_LOAD_EPG;
    }

    /**
     * Returns #, the separator from app.strings.StringTable.
     */
    public static String specialMethodSeparator() {
        return app.strings.StringTable.getMethodSeparator();
    }

    public static String extraFilesPluginName() {
        return "extraFilesPluginName";
    }

    public static String extraFilesMethodPrefix() {
        return "extraFilesMethodPrefix";
    }

    public static String extraFilesMethodName() {
        return "extraFilesMethodName";
    }

    public static String imageFileName() {
        return "imageFileName";
    }

    /**
     * Returns imageFileName's value, so the cache file and the image file share one name.
     */
    public static String imageCacheFileName() {
        return imageFileName();
    }

    /**
     * The HTTP method of the image request.
     */
    public static String imageRequestMethod() {
        return "GET";
    }
}
