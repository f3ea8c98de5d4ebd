/*
 * Plays the host player's part toward the module in Robolectric tests: open builds a
 * PlayerActivity, menu collects the groups the module adds, click and display hand the module the
 * click and row objects the host would pass, and logged and await let tests read the outcome. Each
 * helper fetches the module through OkDiyp.getDiyp() itself.
 */
package com.player.diyp2020;

import static org.junit.Assert.fail;

import android.widget.TextView;

import c.e.c.MenuChildClick;
import c.e.c.MenuGroup;
import c.e.c.MenuPage;

import com.elrevik.diypi.ui.PlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Test helper: does what the host player does with the module. */
public class Player {
    public static ActivityController<PlayerActivity> open() {
        // setup() takes the activity through create, start and resume, so its onCreate has already
        // run the module's hooks when the caller gets it.
        return Robolectric.buildActivity(PlayerActivity.class).setup();
    }

    public static ArrayList<MenuGroup> menu() {
        ArrayList<MenuGroup> groups = new ArrayList<>();
        OkDiyp.getDiyp().onMenuCreate(groups);
        return groups;
    }

    public static MenuGroup group(ArrayList<MenuGroup> groups, String title) {
        for (MenuGroup group : groups) {
            if (title.equals(group.title)) {
                return group;
            }
        }
        // No match gives null; click then passes indexOf(null), which is -1, as the group index.
        return null;
    }

    public static void click(ArrayList<MenuGroup> groups, String title, int child) {
        MenuChildClick click = new MenuChildClick();
        click.groups = groups;
        // Both indexes are static, so each click overwrites them for every MenuChildClick.
        MenuChildClick.groupIndex = groups.indexOf(group(groups, title));
        MenuChildClick.childIndex = child;
        OkDiyp.getDiyp().onMenuChildClicked(click);
    }

    public static MenuPage.MenuItem display(MenuGroup group, int position, TextView view) {
        MenuPage page = new MenuPage();
        page.group = group;
        MenuPage.MenuItem item = new MenuPage.MenuItem();
        // Passing the view from an earlier call lets a test see what display keeps on a reused
        // row.
        item.view = view != null ? view : new TextView(RuntimeEnvironment.getApplication());
        OkDiyp.getDiyp().displayMenu(page, item, position);
        return item;
    }

    public static long logged(String message) {
        // Counts exact matches only, so a message logged twice gives 2.
        return ShadowLog.getLogsForTag(PlayerActivity.TAG).stream().filter(l -> l.msg.equals(message)).count();
    }

    /** Waits for work of background threads, running the main looper meanwhile. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs tasks posted to the main looper on each round, so results that background
            // threads post there can change the condition.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
