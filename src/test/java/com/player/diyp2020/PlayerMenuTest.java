/*
 * Checks the module's work on the player screen and its menu through the Player helper. The tests
 * cover what screen creation sets up, the order and contents of the menu groups, the flag and
 * group tied to play history, and the NET group: which row is marked, what a click toasts, whether
 * a main-looper task is left scheduled, and that a chosen level carries over to a new screen.
 */
package com.player.diyp2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import SF9.QQ452040613.R;

import c.e.b.PlayHistory;
import c.e.c.MenuGroup;
import c.e.c.MenuPage;

import com.elrevik.dev2.Platform;
import com.elrevik.diypi.plugin.NetStatusPlugin;
import com.elrevik.diypi.plugin.SpecialBenchMark;
import com.elrevik.diypi.plugin.SpecialPlugin;
import com.elrevik.diypi.ui.PlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.strings.table.StringTable;
import app.strings.ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb;
import setting.MySettings;

/** The player screen, and the menu built, shown and clicked. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMenuTest {
    /**
     * Titles of the two groups the tests expect at indexes 8 and 9.
     */
    private static final String NET = StringTable.getNewSettingName();
    private static final String SPECIAL = app.strings.StringTable.getSpecialSettingName();

    @After
    public void tearDown() {
        // PlayHistory.entries is static, so entries added by one test would otherwise change the
        // menu built by the next.
        PlayHistory.entries.clear();
    }

    @Test
    public void playerScreenCreateRunsThePluginsAndPlays() {
        PlayerActivity activity = Player.open().get();
        TextView name = activity.findViewById(R.id.id0185);
        // The text size is read in pixels, so at density 2.0 the name must measure 20 px.
        assertEquals(10 * activity.getResources().getDisplayMetrics().density, name.getTextSize(), 0.01);
        assertEquals(1, Player.logged("play"));
        // Both plugins fetched from the Platform registry must report this activity as their host.
        assertSame(activity, ((SpecialPlugin) Platform.obtain(SpecialBenchMark.PLUGIN_NAME)).getHost());
        assertSame(activity, ((NetStatusPlugin) Platform.obtain(NetStatusPlugin.PLUGIN_NAME)).getHost());
    }

    @Test
    public void menuHasBuiltInGroupsThenPluginGroups() {
        Player.open();
        ArrayList<MenuGroup> groups = Player.menu();
        // Ten groups: indexes 0 to 7 come first, NET is at 8 and SPECIAL at 9.
        assertEquals(10, groups.size());
        assertEquals(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.lZSwjˏˎᵢˆᵢˋᵔʻʾJEmgd(), groups.get(0).title);
        assertEquals(NET, groups.get(8).title);
        // Item 9 of NET must be the label from getLevelLabel9, so NET holds at least ten items.
        assertEquals(StringTable.getLevelLabel9(), groups.get(8).items.get(9));
        assertEquals(SPECIAL, groups.get(9).title);
        assertEquals(Arrays.asList(app.strings.StringTable.settingItemName()), groups.get(9).items);
        // SPECIAL's single item must appear in none of the nine groups before it.
        for (MenuGroup group : groups.subList(0, 9)) {
            assertFalse(group.items.contains(app.strings.StringTable.settingItemName()));
        }
    }

    @Test
    public void historyGroupOnlyWithEntriesElseFlagCleared() {
        String flag = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.QatIIˊˆᴵﹶﹳˑˆˑﹶٴʽٴˊﹳﹳיeOUPe();
        // Setting the flag true first lets the check below see menu building reset it.
        MySettings.get().ed.putBoolean(flag, true).commit();
        Player.menu();
        // Reading with a default of true means this passes only when the key is stored as false,
        // not when it is merely removed.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getBoolean(flag, true));

        // With one entry the history group must sit at index 4, with the entry as its item at
        // index 1.
        PlayHistory.entries.add("News");
        ArrayList<MenuGroup> groups = Player.menu();
        MenuGroup history = Player.group(groups, ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.XCqXtˈˋˏʿᴵʾˏʻˋـᵔיٴˆـˆʼʿʽᵢIbKHM());
        assertEquals(4, groups.indexOf(history));
        assertEquals("News", history.items.get(1));
    }

    @Test
    public void displayMarksTheCurrentLevelRowOnlyAndCachesTheHolder() {
        Player.open();
        ArrayList<MenuGroup> groups = Player.menu();
        // Clicking child 2 of NET makes level 2 the current one before any row is drawn.
        Player.click(groups, NET, 2);
        MenuGroup net = Player.group(groups, NET);
        // Row 2, the clicked one, must get the selected color and the text built from prefix,
        // level 2's label and suffix.
        MenuPage.MenuItem row = Player.display(net, 2, null);
        int selected = Color.parseColor(StringTable.getSelectedColor());
        assertEquals(selected, row.view.getCurrentTextColor());
        assertEquals(StringTable.getLevelTextPrefix() + StringTable.getLevelLabel2() + StringTable.getLevelTextSuffix(), row.view.getText().toString());
        // The holder tagged under id00d7 must be the same object after the view is reused for row
        // 3, so display reuses it; row 3 goes back to the normal color.
        Object holder = row.view.getTag(R.id.id00d7);
        Player.display(net, 3, row.view);
        assertSame(holder, row.view.getTag(R.id.id00d7));
        assertEquals(Color.parseColor(StringTable.getNormalColor()), row.view.getCurrentTextColor());
        // rows of other groups are left alone
        assertNotEquals(selected, Player.display(Player.group(groups, SPECIAL), 2, null).view.getCurrentTextColor());
    }

    @Test
    public void clickingALevelStoresItAndTheNextScreenRestoresIt() {
        Player.open();
        ArrayList<MenuGroup> groups = Player.menu();
        // Level 4 must toast the enabled prefix, level 4's label and the suffix, and leave a task
        // scheduled on the main looper.
        Player.click(groups, NET, 4);
        assertEquals(StringTable.getEnabledLogPrefix() + StringTable.getLevelLabel4() + StringTable.getEnabledLogSuffix(),
                ShadowToast.getTextOfLatestToast());
        assertTrue(pollingScheduled());

        // A second screen, built after the click, must still mark row 4 of a freshly built menu as
        // selected.
        Player.open();
        assertEquals(Color.parseColor(StringTable.getSelectedColor()),
                Player.display(Player.group(Player.menu(), NET), 4, null).view.getCurrentTextColor());
    }

    @Test
    public void levelZeroStopsPolling() {
        Player.open();
        ArrayList<MenuGroup> groups = Player.menu();
        Player.click(groups, NET, 4);
        // Level 0 after level 4 must show the off message and leave no task scheduled on the main
        // looper.
        Player.click(groups, NET, 0);
        assertEquals(StringTable.getOffLogMessage(), ShadowToast.getTextOfLatestToast());
        assertFalse(pollingScheduled());
    }

    private static boolean pollingScheduled() {
        // A zero Duration means the main looper has no pending task; any pending task counts here,
        // not only polling.
        return !ShadowLooper.getShadowMainLooper().getNextScheduledTaskTime().isZero();
    }
}
