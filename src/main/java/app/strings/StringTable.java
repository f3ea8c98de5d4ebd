/*
 * Answers fixed strings through static methods with no state, so each call returns the same value.
 * Plugin names, method names and config keys come from the plugin classes' constants, and aliases
 * such as the save keys return their load keys, so paired values cannot drift apart. Format words
 * are literals, and the rest are literals equal to their method names.
 */
package app.strings;

import android.content.Context;
import android.os.Environment;
import com.elrevik.diypi.plugin.EpgLoadPlugin;
import com.elrevik.diypi.plugin.SpecialBenchMark;

/**
 * The strings of the plugins and helpers. A value that must match another is that other by
 * reference; one that a format or protocol fixes is written out; any other is the method's own
 * name, an opaque key.
 */
public class StringTable {
    public static String getActivityService() {
        return Context.ACTIVITY_SERVICE;
    }

    public static String getNullText() {
        return "getNullText";
    }

    public static String getVoidText() {
        return "getVoidText";
    }

    /**
     * Words of the logcat tool: -v time sets the line format, -f names the output file and -r
     * gives the rotation size in kilobytes, here 1024.
     */
    public static String getCmdPart1() {
        return "logcat";
    }

    public static String getCmdPart2() {
        return "-vtime";
    }

    public static String getCmdPart3() {
        return "-f";
    }

    public static String getCmdPart5() {
        return "-r";
    }

    public static String getCmdPart6() {
        return "1024";
    }

    /**
     * Compare with Environment.getExternalStorageState(); only MEDIA_MOUNTED means storage can be
     * read and written.
     */
    public static String getUsableStorageState() {
        return Environment.MEDIA_MOUNTED;
    }

    public static String getEpgCacheDirName() {
        return "epg";
    }

    public static String getCacheFileSuffix() {
        return ".json";
    }

    /**
     * A SimpleDateFormat pattern of four-digit year, two-digit month and two-digit day joined by
     * hyphens; MM is the month, while mm would be minutes.
     */
    public static String getHistoryDatePattern() {
        return "yyyy-MM-dd";
    }

    /** The special menu group: the value of AbsSpecialPlugin.PARENT_MENU_NAME, not visible here. */
    public static String getSpecialSettingName() {
        return "扩展菜单";
    }

    /**
     * Also the separator of app.text.strings.StringTable, which returns this method's value.
     */
    public static String getMethodSeparator() {
        return "#";
    }

    public static String getPluginName() {
        return EpgLoadPlugin.PLUGIN_NAME;
    }

    public static String getLoadEpgMethod() {
        return EpgLoadPlugin.METHOD_LOAD_EPG;
    }

    public static String getCanExecuteMethod() {
        return EpgLoadPlugin.METHOD_CAN_EXECUTE;
    }

    public static String getMaxRequestConfigKey() {
        return EpgLoadPlugin.CONF_MAX_REQUEST;
    }

    /**
     * Keys of the guide list and of each programme's fields, written out because the answer's
     * format fixes them.
     */
    public static String getEpgListKey() {
        return "epg_data";
    }

    public static String getStartKey() {
        return "start";
    }

    public static String getEndKey() {
        return "end";
    }

    public static String getItemNameKey() {
        return "title";
    }

    /**
     * Query fragments: the first opens a query with a ch parameter, the second adds a date
     * parameter after it.
     */
    public static String getEpgApiPath() {
        return "?ch=";
    }

    public static String getQueryKey() {
        return "&date=";
    }

    /**
     * A space encoded as + becomes %20, so News+24 turns into News%2024.
     */
    public static String getReplaceTarget() {
        return "+";
    }

    public static String getReplacement() {
        return "%20";
    }

    public static String getLogTag() {
        return "getLogTag";
    }

    public static String getLogSeparator() {
        return "getLogSeparator";
    }

    public static String getCacheLogPrefix() {
        return "getCacheLogPrefix";
    }

    public static String getRemoteLogPrefix() {
        return "getRemoteLogPrefix";
    }

    public static String benchMarkPluginName() {
        return SpecialBenchMark.PLUGIN_NAME;
    }

    public static String benchMarkMethodPrefix() {
        return "benchMarkMethodPrefix";
    }

    public static String isActiveMethod() {
        return SpecialBenchMark.METHOD_IS_ACTIVE;
    }

    public static String benchMarkEnabledConfigKey() {
        return SpecialBenchMark.SHOW_PLAYER_CONTROLLER_BENCH_MARK;
    }

    public static String benchMarkModeKey() {
        return "benchMarkModeKey";
    }

    /**
     * The save key returns the load key, so a value saved is read back under the same name.
     */
    public static String benchMarkModeSaveKey() {
        return benchMarkModeKey();
    }

    public static String hiddenChannelKey() {
        return "hiddenChannelKey";
    }

    public static String hiddenChannelSaveKey() {
        return hiddenChannelKey();
    }

    public static String benchMarkDirName() {
        return "logo";
    }

    /**
     * With the logo/ prefix the index's asset path would be logo/index.txt.
     */
    public static String indexFileName() {
        return "index.txt";
    }

    public static String indexAssetPrefix() {
        return benchMarkDirName() + "/";
    }

    public static String imageAssetPrefix() {
        return benchMarkDirName() + "/";
    }

    public static String indexEntrySeparator() {
        return "=";
    }

    public static String indexAliasSeparator() {
        return ",";
    }

    public static String indexImageSuffix() {
        return ".png";
    }

    /**
     * External entries reuse the index separators and suffix by reference, so both formats stay
     * the same.
     */
    public static String externalEntrySeparator() {
        return indexEntrySeparator();
    }

    public static String externalAliasSeparator() {
        return indexAliasSeparator();
    }

    public static String externalImageSuffix() {
        return indexImageSuffix();
    }

    public static String extensionSeparator() {
        return ".";
    }

    /**
     * Labels of the setting item, its dialog and its options.
     */
    public static String settingItemName() {
        return "settingItemName";
    }

    public static String settingDialogTitle() {
        return "settingDialogTitle";
    }

    public static String modeNoneLabel() {
        return "modeNoneLabel";
    }

    public static String modeMatchLabel() {
        return "modeMatchLabel";
    }

    public static String modeRandomLabel() {
        return "modeRandomLabel";
    }

    public static String hiddenOptionsLabel() {
        return "hiddenOptionsLabel";
    }

    public static String hideChannelNameLabel() {
        return "hideChannelNameLabel";
    }

    public static String hideChannelEpgLabel() {
        return "hideChannelEpgLabel";
    }

    public static String hidePlayerBenchMarkLabel() {
        return "hidePlayerBenchMarkLabel";
    }
}
