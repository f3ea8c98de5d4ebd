/*
 * On app start, after the superclass setup, it turns off automatic EPG in TelecastHotfix and
 * registers three plugins under StringTable names: network status, a special plugin with a nested
 * config, and EPG loading. Registration happens once here, so the plugins are available to
 * Platform lookups for the rest of the run.
 */
package com.player.diyp2020.absent;

import android.util.ArrayMap;

import com.elrevik.dev2.droid.AndroidEmbrace;
import com.elrevik.diypi.plugin.EpgLoadPlugin;
import com.elrevik.diypi.plugin.NetStatusPlugin;
import com.elrevik.diypi.plugin.SpecialPlugin;
import com.player.diyp2020.hotfix.TelecastHotfix;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.text.strings.StringTable;

public final class StdEmbraceImpl extends AndroidEmbrace {
    @Override
    public void onAppInit() {
        super.onAppInit();
        // 关闭自动EPG
        TelecastHotfix.setAutoEpg(false);

        // 网络状态
        NetStatusPlugin netStatusPlugin = new NetStatusPlugin();
        register(StringTable.netStatusPluginName(), netStatusPlugin);

        // 特殊插件
        SpecialPlugin specialPlugin = new SpecialPlugin();
        // The top-level map lists both keys under one entry and stores a separate option map under
        // each key: the first key gets one option set to an empty string, the second an option
        // value and a flag set to true.
        Map<String, Object> configs = new ArrayMap<>();
        String firstKey = StringTable.specialFirstKey();
        String secondKey = StringTable.specialSecondKey();
        List<String> keys = Arrays.asList(firstKey, secondKey);
        configs.put(StringTable.specialKeysConfigKey(), keys);

        Map<String, Object> values = new ArrayMap<>();
        values.put(StringTable.specialFirstOptionKey(), "");
        configs.put(firstKey, values);

        values = new ArrayMap<>();
        values.put(StringTable.specialSecondOptionKey(), StringTable.specialSecondOptionValue());
        values.put(StringTable.specialSecondFlagKey(), true);
        configs.put(secondKey, values);

        specialPlugin.setConfigs(configs);
        register(StringTable.specialPluginName(), specialPlugin);

        // EPG加载
        EpgLoadPlugin epgLoadPlugin = new EpgLoadPlugin();
        Map<String, Object> configMap = new ArrayMap<>();
        configMap.put(StringTable.epgLoadConfigKey(), -1);
        epgLoadPlugin.setConfigs(configMap);
        register(StringTable.epgLoadPluginName(), epgLoadPlugin);
    }
}
