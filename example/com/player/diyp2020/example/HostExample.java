/*
 * Drives the player module the way its host would, inside Robolectric, and prints each answer
 * instead of asserting anything. It initializes the Diyp bridge, builds the player screen and lets
 * the bridge fill a menu list. It then clicks items through click, which keeps its position in the
 * static fields of MenuChildClick, and queries the bench mark plugin by a generated method name.
 * Last, it requests a guide into a TvChannel, downloads an image through a callback and lists a
 * folder. Each step that posts work to the main thread is followed by idling the main looper
 * before its result is read.
 */
package com.player.diyp2020.example;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RadioGroup;

import c.e.c.MenuChildClick;
import c.e.c.MenuGroup;

import com.elrevik.dev2.Platform;
import com.elrevik.diypi.plugin.SpecialBenchMark;
import com.elrevik.diypi.ui.PlayerActivity;
import com.player.diyp2020.Diyp;
import com.player.diyp2020.OkDiyp;
import com.player.diyp2020.hotfix.Bugfix_cebD_V2;
import com.player.diyp2020.hotfix.LoginActivityHotfix;

import core.player.model.EpgList;
import core.player.model.TvChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.strings.StringTable;
import setting.MySettings;

/**
 * The host player's part, as an example (not a test): it starts the app from its manifest, opens
 * the player screen and uses the module as the player would, printing what the module answers.
 * Inputs, as -D properties: channel (a logo name), epgChannel, epgUrl, imageUrl, folder.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Searches groups from the start for the first title equal to title, leaving the index in the
     * static MenuChildClick.groupIndex, then sets the child and dispatches. With titles [A, B] and
     * title B, groupIndex ends at 1; with no match the search runs past the end and groups.get
     * throws IndexOutOfBoundsException.
     */
    private static void click(ArrayList<MenuGroup> groups, String title, int child) {
        MenuChildClick click = new MenuChildClick();
        click.groups = groups;
        for (MenuChildClick.groupIndex = 0; !title.equals(groups.get(MenuChildClick.groupIndex).title); MenuChildClick.groupIndex++) {
        }
        MenuChildClick.childIndex = child;
        OkDiyp.getDiyp().onMenuChildClicked(click);
        // Runs whatever the click posted, such as a toast or a dialog, so the caller can read it
        // straight after.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void run() throws Exception {
        Diyp diyp = OkDiyp.getDiyp();
        diyp.init(RuntimeEnvironment.getApplication());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();

        ArrayList<MenuGroup> groups = new ArrayList<>();
        diyp.onMenuCreate(groups);
        for (MenuGroup group : groups) {
            System.out.println("menu group: " + group.title + " " + group.items);
        }
        // Child 3 of the net status group; the toast it posts is what gets printed.
        click(groups, app.strings.table.StringTable.getNewSettingName(), 3);
        System.out.println("net status level 3: " + ShadowToast.getTextOfLatestToast());
        click(groups, StringTable.getSpecialSettingName(), 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // the dialog's mode group (id 2066) and its random mode button (4132 + 2)
        ((RadioGroup) dialog.findViewById(2066)).check(4134);
        // Confirming the dialog applies the checked mode, and idling the looper lets that work run
        // before the plugin is asked whether it is active.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Object active = Platform.obtain(SpecialBenchMark.PLUGIN_NAME).invoke(null,
                OkDiyp.genSpecialMethod(StringTable.benchMarkMethodPrefix(), SpecialBenchMark.METHOD_IS_ACTIVE));
        System.out.println("bench mark active: " + active);

        String channel = System.getProperty("channel", "News 24");
        Object shown = null;
        // Polls up to 20 times, 100 ms apart, until the plugin answers the Integer 1; null or any
        // other answer keeps the loop going, and the last answer is printed either way.
        for (int i = 0; i < 20 && !Integer.valueOf(1).equals(shown); i++) {
            Thread.sleep(100);
            shown = Platform.obtain(SpecialBenchMark.PLUGIN_NAME).invoke(null,
                    OkDiyp.genSpecialMethod(StringTable.benchMarkMethodPrefix(), SpecialBenchMark.METHOD_SET_BM),
                    new ImageView(player), channel, 0);
        }
        System.out.println("logo of " + channel + ": " + shown + " (0 hidden, 1 image, 2 placeholder)");

        String epgUrl = System.getProperty("epgUrl", "");
        // The URL and the list flag are written before requestEpg so the request sees them; with
        // the default empty URL the wait below is skipped.
        MySettings.get().ed.putString(MySettings.KEY_EPG_URL, epgUrl).putBoolean(MySettings.KEY_SHOW_EPG_LIST, true).commit();
        TvChannel tv = new TvChannel();
        tv.name = System.getProperty("epgChannel", "News 24");
        tv.id = "1";
        diyp.requestEpg(tv);
        // Waits at most 100 × 100 ms, that is 10 s, until nine days are in.
        for (int i = 0; i < 100 && !epgUrl.isEmpty() && tv.epgs.size() < 9; i++) {
            Thread.sleep(100);
            // the days reach tv.epgs on the main thread
            ShadowLooper.idleMainLooper();
        }
        ArrayList<Integer> counts = new ArrayList<>();
        for (EpgList day : tv.epgs) {
            counts.add(day.size());
        }
        System.out.println("EPG of " + tv.name + " by day (6 before, today, 2 after): " + counts);
        // Today is index 6 of nine days, so its first programme is read only when all nine arrived
        // and today is not empty.
        if (tv.epgs.size() == 9 && !tv.epgs.get(6).isEmpty()) {
            System.out.println("today first: " + tv.epgs.get(6).get(0).start + "-" + tv.epgs.get(6).get(0).end
                    + " " + tv.epgs.get(6).get(0).title);
        }

        // The future turns the callback into a blocking wait: get throws TimeoutException if the
        // callback has not run within 15 s, and a null drawable is printed as none.
        CompletableFuture<Drawable> image = new CompletableFuture<>();
        LoginActivityHotfix.downloadImage(System.getProperty("imageUrl", "login.png"), drawable -> {
            image.complete(drawable);
            return null;
        });
        Drawable drawable = image.get(15, TimeUnit.SECONDS);
        System.out.println("login image: " + (drawable == null ? "none"
                : drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight()));

        File[] files = Bugfix_cebD_V2.files(new File(System.getProperty("folder", ".")));
        System.out.println("files: " + (files == null ? "none" : Arrays.toString(files)));
    }
}
