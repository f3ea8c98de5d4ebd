/*
 * Answers the net status plugin's strings through stateless static methods. The plugin name is
 * NetStatusPlugin's constant. getSettingName and getDisplaySettingName return getNewSettingName,
 * so the menu title looked up by name can never differ between them. The ten level labels run from
 * 0 to 9.
 */
package app.strings.table;

import com.elrevik.diypi.plugin.NetStatusPlugin;

/**
 * The strings of the net status plugin. A value that must match another is that other by
 * reference; the colours are #RRGGBB; any other is the method's own name, an opaque key.
 */
public class StringTable {
    public static String getPluginName() {
        return NetStatusPlugin.PLUGIN_NAME;
    }

    public static String getNewSettingName() {
        return "getNewSettingName";
    }

    public static String getSettingName() {
        return getNewSettingName();
    }

    public static String getDisplaySettingName() {
        return getNewSettingName();
    }

    public static String getLevelLabel0() {
        return "getLevelLabel0";
    }

    public static String getLevelLabel1() {
        return "getLevelLabel1";
    }

    public static String getLevelLabel2() {
        return "getLevelLabel2";
    }

    public static String getLevelLabel3() {
        return "getLevelLabel3";
    }

    public static String getLevelLabel4() {
        return "getLevelLabel4";
    }

    public static String getLevelLabel5() {
        return "getLevelLabel5";
    }

    public static String getLevelLabel6() {
        return "getLevelLabel6";
    }

    public static String getLevelLabel7() {
        return "getLevelLabel7";
    }

    public static String getLevelLabel8() {
        return "getLevelLabel8";
    }

    public static String getLevelLabel9() {
        return "getLevelLabel9";
    }

    public static String getLevelLoadKey() {
        return "getLevelLoadKey";
    }

    /**
     * Returns the load key, so a level stored is found again when loaded.
     */
    public static String getLevelStoreKey() {
        return getLevelLoadKey();
    }

    /**
     * Opaque colours without an alpha byte: the selected level's colour, and white for the others.
     */
    public static String getSelectedColor() {
        return "#FFC107";
    }

    public static String getNormalColor() {
        return "#FFFFFF";
    }

    public static String getLevelTextPrefix() {
        return "getLevelTextPrefix";
    }

    public static String getLevelTextSuffix() {
        return "getLevelTextSuffix";
    }

    public static String getEnabledLogPrefix() {
        return "getEnabledLogPrefix";
    }

    public static String getEnabledLogSuffix() {
        return "getEnabledLogSuffix";
    }

    public static String getOffLogMessage() {
        return "getOffLogMessage";
    }
}
