/*
 * Base for player-settings plugins that keeps the application as its context. It tells a special
 * settings option apart by its name, and it builds method names from the subclass prefix, a
 * separator and the name.
 */
package com.elrevik.diypi.plugin;

import android.app.Application;
import android.content.Context;

import com.elrevik.diypi.plugin.internal.BasePlayerActivitySettingsPlugin;
import com.elrevik.diypi.settings.SettingOption;

import app.strings.StringTable;

abstract class AbsSpecialPlugin extends BasePlayerActivitySettingsPlugin {
    protected static final String PARENT_MENU_NAME = "扩展菜单";
    protected Context context;

    /**
     * True for every option whose name differs from the string-table name, including an option
     * with a null name.
     */
    protected boolean isNotSpecial(SettingOption option) {
        String name = option.name;
        return !StringTable.getSpecialSettingName().equals(name);
    }
    protected String method(String name) {
        String prefix = prefixMethod();
        String separator = StringTable.getMethodSeparator();
        return prefix + separator + name;
    }

    protected abstract String prefixMethod();
    @Override
    public void onAppInit(Application application) {
        super.onAppInit(application);
        // Set after the parent init, so context stays null until onAppInit runs.
        this.context = application;
    }

    protected AbsSpecialPlugin() {}
}
