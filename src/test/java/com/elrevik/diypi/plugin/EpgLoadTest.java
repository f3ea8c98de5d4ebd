/*
 * Robolectric tests of EPG loading against a LocalServer. setUp points the player's EPG URL at the
 * server and turns the EPG list on. For any date not in answers, the server replies with one
 * programme titled by that date, which lets tests read which day landed in which slot. The gate
 * latch holds every request except the one for the date in open, so a test can look at the state
 * while loads are still in flight. tearDown releases the latch before it closes the server.
 * request and several tests treat the 1004 log message as the mark of a finished load.
 */
package com.elrevik.diypi.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.elrevik.dev2.Platform;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.player.diyp2020.OkDiyp;
import com.player.diyp2020.LocalServer;
import com.player.diyp2020.Player;

import core.player.model.EpgList;
import core.player.model.TvChannel;
import core.player.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import setting.MySettings;

/** EPG requests against a server on 127.0.0.1, and the cache's pruning. */
@RunWith(RobolectricTestRunner.class)
public class EpgLoadTest {
    private LocalServer server;
    /** Answers by date; a date not here gets a programme titled with the date. */
    private final Map<String, String> answers = new HashMap<>();
    private List<URI> requests;
    private CountDownLatch gate;
    /** A date that the gate lets through. */
    private String open;

    @Before
    public void setUp() throws IOException {
        server = new LocalServer(uri -> {
            // The date is everything after "&date=" in the query, and 6 is that marker's length.
            String date = uri.getQuery().substring(uri.getQuery().indexOf("&date=") + 6);
            try {
                // With a gate set, every date except open blocks until the test counts the latch
                // down.
                if (gate != null && !date.equals(open)) {
                    gate.await();
                }
            } catch (InterruptedException ignored) {
            }
            return answers.getOrDefault(date, "{\"epg_data\":[{\"start\":\"08:00\",\"end\":\"09:00\",\"title\":\""
                    + date + "\"}]}").getBytes(StandardCharsets.UTF_8);
        });
        requests = server.requests;
        // commit writes the settings synchronously, before the player opens.
        MySettings.get().ed.putString(MySettings.KEY_EPG_URL, server.url("/"))
                .putBoolean(MySettings.KEY_SHOW_EPG_LIST, true).commit();
        Player.open();
    }

    @After
    public void tearDown() {
        // Frees any handler thread still waiting, so none stays blocked after the test.
        if (gate != null) {
            gate.countDown();
        }
        server.close();
    }

    private static TvChannel channel(String name, String id) {
        TvChannel channel = new TvChannel();
        channel.name = name;
        channel.id = id;
        return channel;
    }

    private static void request(TvChannel channel) {
        // Counts the 1004 messages before the call and waits for one more, so request returns only
        // after this load has been reported.
        long told = Player.logged("message 1004");
        OkDiyp.getDiyp().requestEpg(channel);
        Player.await(() -> Player.logged("message 1004") > told);
    }

    /**
     * A fixed pause that gives any unexpected request time to reach the server before the counts
     * are checked.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(300);
    }

    @Test
    public void firstRequestOfTheDayLoadsNineDays() throws InterruptedException {
        TvChannel channel = channel("News 24+", "1");
        request(channel);
        // Nine slots: slot 6 holds today and slot 0 six days back, so slots run from six days ago
        // to two days ahead, with slot 8 at plus two.
        assertEquals(9, channel.epgs.size());
        assertEquals(AppUtils.formatDate(0), channel.epgs.get(6).get(0).title);
        assertEquals(AppUtils.formatDate(-6), channel.epgs.get(0).get(0).title);
        assertEquals("09:00", channel.epgs.get(8).get(0).end);
        // One request per day, including the one for two days ahead with the channel name
        // URL-encoded.
        assertEquals(9, requests.size());
        assertTrue(requests.contains(URI.create("/?ch=News%2024%2B&date=" + AppUtils.formatDate(2))));

        // A second request for the same channel on the same day sends nothing more.
        OkDiyp.getDiyp().requestEpg(channel);
        settle();
        assertEquals(9, requests.size());
    }

    @Test
    public void theScreenKeepsItsDaysUntilAllNewOnesAreIn() {
        TvChannel channel = channel("Shown", "8");
        // The channel already shows one day, and the gate lets only today's request through.
        channel.epgs.add(new EpgList());
        open = AppUtils.formatDate(0);
        gate = new CountDownLatch(1);
        long told = Player.logged("message 1004");
        OkDiyp.getDiyp().requestEpg(channel);
        // With one request answered and one held, the channel still has its single old day, so the
        // new days replace it only once all of them are in.
        Player.await(() -> requests.size() == 2);
        assertEquals(1, channel.epgs.size());
        gate.countDown();
        Player.await(() -> Player.logged("message 1004") > told);
        assertEquals(9, channel.epgs.size());
    }

    @Test
    public void noUrlNoShowOrNoIdLoadsNothing() throws InterruptedException {
        // An empty id, a hidden EPG list and an empty URL each stop the load before any request is
        // sent.
        OkDiyp.getDiyp().requestEpg(channel("No id", ""));
        MySettings.get().ed.putBoolean(MySettings.KEY_SHOW_EPG_LIST, false).commit();
        OkDiyp.getDiyp().requestEpg(channel("Hidden", "2"));
        MySettings.get().ed.putBoolean(MySettings.KEY_SHOW_EPG_LIST, true).putString(MySettings.KEY_EPG_URL, "").commit();
        OkDiyp.getDiyp().requestEpg(channel("No url", "3"));
        settle();
        assertEquals(0, requests.size());
    }

    @Test
    public void badAnswersAreSkippedAndPastDaysComeFromTheCache() {
        // Day -3 gets invalid JSON, day -2 JSON without epg_data and day +1 an empty list, so
        // slots 3, 4 and 7 stay empty while slot 2 (day -4) fills.
        answers.put(AppUtils.formatDate(-3), "not json");
        answers.put(AppUtils.formatDate(-2), "{\"other\":[]}");
        answers.put(AppUtils.formatDate(1), "{\"epg_data\":[]}");
        TvChannel channel = channel("Cached", "4");
        request(channel);
        assertEquals(AppUtils.formatDate(-4), channel.epgs.get(2).get(0).title);
        assertTrue(channel.epgs.get(3).isEmpty());
        assertTrue(channel.epgs.get(4).isEmpty());
        assertTrue(channel.epgs.get(7).isEmpty());

        // With the server closed, a channel with the same name but another id still gets slots 0
        // and 6 from the cache, while slot 8 (day +2) stays empty.
        server.close();
        TvChannel again = channel("Cached", "5");
        request(again);
        assertEquals(AppUtils.formatDate(-6), again.epgs.get(0).get(0).title);
        assertEquals(AppUtils.formatDate(0), again.epgs.get(6).get(0).title);
        assertTrue(again.epgs.get(8).isEmpty());
    }

    @Test
    public void maxRequestConfigBoundsTheLoadsInFlight() throws InterruptedException {
        EnhancePlugin plugin = Platform.obtain(EpgLoadPlugin.PLUGIN_NAME);
        ((EpgLoadPlugin) plugin).getConfigs().put(EpgLoadPlugin.CONF_MAX_REQUEST, 1);
        // onAppInit is run again so that the plugin takes the limit of 1.
        plugin.onAppInit(RuntimeEnvironment.getApplication());
        gate = new CountDownLatch(1);
        OkDiyp.getDiyp().requestEpg(channel("Slow", "6"));
        Player.await(() -> requests.size() == 1);
        // While one load is held, canExecute reports false, so the second channel's request is
        // refused.
        assertEquals(false, plugin.invoke(null, EpgLoadPlugin.METHOD_CAN_EXECUTE));
        OkDiyp.getDiyp().requestEpg(channel("Refused", "7"));
        gate.countDown();
        // Only one load is reported and only its nine requests reach the server, so the refused
        // channel sent none; once that load ends, the plugin can execute again.
        Player.await(() -> Player.logged("message 1004") == 1);
        settle();
        assertEquals(9, requests.size());
        assertEquals(true, plugin.invoke(null, EpgLoadPlugin.METHOD_CAN_EXECUTE));
    }

    @Test
    public void startPrunesUndatedAndOldCacheEntries() {
        Application application = RuntimeEnvironment.getApplication();
        // The cache folder sits under the external cache when external storage is mounted, and
        // under the internal cache otherwise.
        File cache = new File(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? application.getExternalCacheDir() : application.getCacheDir(), app.strings.StringTable.getEpgCacheDirName());
        // Entries dated nine days back must stay, while entries dated eleven days back and undated
        // ones must go.
        File recent = new File(cache, AppUtils.formatDate(-9));
        File old = new File(cache, AppUtils.formatDate(-11));
        File undated = new File(cache, "misc");
        for (File dir : new File[]{recent, old, undated}) {
            assertTrue(new File(dir, "entry").mkdirs());
        }
        // onCreate starts the pruning, and the await allows for it finishing later.
        application.onCreate();
        Player.await(() -> !old.exists() && !undated.exists());
        assertTrue(new File(recent, "entry").exists());
    }
}
