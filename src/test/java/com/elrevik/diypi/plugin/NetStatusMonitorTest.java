/*
 * Robolectric tests of the network status monitor, set to level 1 through position 1 of the new
 * settings group. The main looper's clock is advanced to produce ticks, and the tests count how
 * often replay was logged. Each test opens the player before choosing the level, and the level can
 * also be restored when a new player opens.
 */
package com.elrevik.diypi.plugin;

import static org.junit.Assert.assertEquals;

import com.elrevik.diypi.ui.PlayerActivity;
import com.player.diyp2020.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

import app.strings.table.StringTable;

/** Slow ticks make the player replay; stopped players are not polled. */
@RunWith(RobolectricTestRunner.class)
public class NetStatusMonitorTest {
    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due in that time.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void restoredLevelReplaysAfterItsSlowTicks() {
        ActivityController<PlayerActivity> first = Player.open();
        // level 1: under 30 KB a tick, replay on the sixth slow tick
        Player.click(Player.menu(), StringTable.getNewSettingName(), 1);
        // The level chosen in a destroyed activity still applies to the new one.
        first.pause().stop().destroy();
        Player.open();
        idle(5500);
        // 5.5 s of slow ticks give no replay, and one more second gives the first replay.
        assertEquals(0, Player.logged("replay"));
        idle(1000);
        assertEquals(1, Player.logged("replay"));
    }

    @Test
    public void aFastTickStartsTheCountAgain() {
        Player.open();
        Player.click(Player.menu(), StringTable.getNewSettingName(), 1);
        idle(1024 + 4000);
        // A jump of 100 KB counts as a fast tick and restarts the count, so the replay comes only
        // six slow ticks after it.
        ShadowTrafficStats.setTotalRxBytes(100 * 1024);
        idle(1000);
        idle(5000);
        assertEquals(0, Player.logged("replay"));
        idle(1000);
        assertEquals(1, Player.logged("replay"));
    }

    @Test
    public void stoppedPlayerIsNotPolledUntilResumed() {
        ActivityController<PlayerActivity> player = Player.open();
        Player.click(Player.menu(), StringTable.getNewSettingName(), 1);
        player.pause().stop();
        // Twenty seconds while stopped log no replay; after resuming, 6.5 s give one.
        idle(20000);
        assertEquals(0, Player.logged("replay"));
        player.start().resume();
        idle(6500);
        assertEquals(1, Player.logged("replay"));
    }
}
