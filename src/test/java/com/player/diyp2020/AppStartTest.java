/*
 * Checks that the application Robolectric builds from the manifest is StdEmbraceImpl and that it
 * registered the network status, special bench mark and EPG load plugins, each of which can be
 * fetched by name. The test then reads their configs: the EPG max request value, and the special
 * plugin's list of two keys, each of which maps to its own options map.
 */
package com.player.diyp2020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrevik.dev2.Platform;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.plugin.EpgLoadPlugin;
import com.elrevik.diypi.plugin.NetStatusPlugin;
import com.elrevik.diypi.plugin.SpecialBenchMark;
import com.elrevik.diypi.plugin.SpecialPlugin;
import com.player.diyp2020.absent.StdEmbraceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import app.text.strings.StringTable;

/** The app, started from its manifest, registers its plugins with their configs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startRegistersThePluginsWithTheirConfigs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StdEmbraceImpl);
        EnhancePlugin net = Platform.obtain(NetStatusPlugin.PLUGIN_NAME);
        SpecialPlugin special = (SpecialPlugin) Platform.obtain(SpecialBenchMark.PLUGIN_NAME);
        EpgLoadPlugin epg = (EpgLoadPlugin) Platform.obtain(EpgLoadPlugin.PLUGIN_NAME);
        assertTrue(net instanceof NetStatusPlugin);
        // These three plugins come first, in this order; copyOf looks only at the first three, so
        // plugins registered after them do not matter.
        assertArrayEquals(new EnhancePlugin[]{net, special, epg}, Arrays.copyOf(Platform.get().plugins(), 3));

        assertEquals(-1, epg.getConfigs().get(EpgLoadPlugin.CONF_MAX_REQUEST));
        Map<String, Object> configs = special.getConfigs();
        assertEquals(Arrays.asList(StringTable.specialFirstKey(), StringTable.specialSecondKey()),
                configs.get(StringTable.specialKeysConfigKey()));
        assertEquals("", ((Map<?, ?>) configs.get(StringTable.specialFirstKey())).get(StringTable.specialFirstOptionKey()));
        // The second key's map holds a set option value and a flag set to true.
        Map<?, ?> second = (Map<?, ?>) configs.get(StringTable.specialSecondKey());
        assertEquals(StringTable.specialSecondOptionValue(), second.get(StringTable.specialSecondOptionKey()));
        assertEquals(true, second.get(StringTable.specialSecondFlagKey()));
    }
}
