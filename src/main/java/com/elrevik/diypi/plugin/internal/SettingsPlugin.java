package com.elrevik.diypi.plugin.internal;

import com.elrevik.diypi.adapter.ViewHolder;
import com.elrevik.diypi.settings.SettingOption;

/**
 * Plugin that adds a group to the player's menu, rewrites groups, draws rows and hears clicks.
 */
public interface SettingsPlugin {
    /** The plugin's own group, or null for none. */
    SettingOption newSetting();

    /** Rewrites the group's items; true when it changed them. */
    boolean updateSetting(SettingOption option);

    void displaySetting(ViewHolder holder, SettingOption option, int position);

    /** True when the click was handled. */
    boolean onSettingClicked(SettingOption option, int position);
}
