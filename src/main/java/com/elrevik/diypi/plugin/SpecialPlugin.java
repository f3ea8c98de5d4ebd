package com.elrevik.diypi.plugin;

import android.widget.ImageView;

import com.elrevik.diypi.settings.SettingOption;

import app.strings.StringTable;

/**
 * The bench mark plugin as the app registers it: its item sits in the special menu group, and
 * the player's channel list asks it for logos through invoke.
 */
public class SpecialPlugin extends SpecialBenchMark {
    @Override
    public SettingOption newSetting() {
        return new SettingOption(PARENT_MENU_NAME);
    }

    @Override
    public boolean updateSetting(SettingOption option) {
        return !isNotSpecial(option) && super.updateSetting(option);
    }

    @Override
    public boolean onSettingClicked(SettingOption option, int position) {
        return !isNotSpecial(option) && StringTable.settingItemName().equals(option.getChildName(position))
                && super.onSettingClicked(option, position);
    }

    /**
     * Also answers the set-bench-mark method, with (ImageView, channel name, index).
     */
    @Override
    public Object invoke(String method, Object... args) {
        if (this.method(METHOD_SET_BM).equals(method)) {
            return this.setBenchMark((ImageView) args[0], (String) args[1], (Integer) args[2]);
        }
        return super.invoke(method, args);
    }
}
