/*
 * Robolectric tests of small helpers. Logcat creates its log file together with any missing
 * folders, and isUiProcess is true only for the process named after the package. A plugin answers
 * an unknown method with EnhancePlugin.NULL. Diyp forwards television info and telecast updates to
 * plugins registered under two names. The last test calls Diyp once before registering the
 * recording plugins and once after, then checks the method names and arguments that were recorded.
 */
package com.player.diyp2020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import b.l.c.s;

import com.elrevik.dev2.Platform;
import com.elrevik.dev2.droid.util.Utils;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.log.Logcat;
import com.elrevik.diypi.plugin.internal.BaseEnhancePlugin;
import com.elrevik.diypi.ui.PlayerActivity;

import core.player.model.TvChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.strings.ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb;

/** Logcat, the process check, the plugins' null, and the forwarded calls. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void logcatInitCreatesTheFile() {
        // logs/today does not exist yet, so init has to create the folders as well as the file.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/today");
        Logcat.init(RuntimeEnvironment.getApplication(), dir, "log.txt");
        assertTrue(new File(dir, "log.txt").isFile());
    }

    @Test
    public void uiProcessIsTheOneNamedAfterThePackage() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.processName = app.getPackageName();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager reports only this process, so the result depends on the
        // process name alone.
        shadowOf(manager).setProcesses(Collections.singletonList(info));
        assertTrue(Utils.isUiProcess(app));
        // A ":remote" suffix makes it a separate process, not the UI one.
        info.processName = app.getPackageName() + ":remote";
        assertFalse(Utils.isUiProcess(app));
    }

    @Test
    public void pluginsAnswerNullForUnknownMethods() {
        Object answer = Platform.get().plugins()[0].invoke(null, "unknown");
        // The answer is a real object, yet it compares equal to null.
        assertTrue(answer.equals(null));
        assertEquals(EnhancePlugin.NULL, answer);
    }

    @Test
    public void televisionInfoAndTelecastReachTheirPlugins() {
        List<Object[]> calls = new ArrayList<>();
        Diyp diyp = OkDiyp.getDiyp();
        PlayerActivity activity = Player.open().get();
        TvChannel channel = new TvChannel();
        diyp.setTelevisionInfo(activity);
        diyp.updateTelecast(channel, null, 1);
        // Nothing is recorded here, since the recording plugins are registered only further down.
        assertTrue(calls.isEmpty());
        assertNull(diyp.createPlayer(0));

        for (String name : new String[]{ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.ISohAⁱᵔﾞˏᵔיᴵˉˎⁱˑˑᵔٴʼⁱᵎʻʽʻnBxst(),
                ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.wSwGAˏﹶﾞᐧˆʿـʿˎʻـˋﾞᵔʼˏʻٴmvJzI()}) {
            // Each recorder stores its name, the method and the arguments, and answers NULL.
            Platform.get().register(name, new BaseEnhancePlugin<Void>() {
                @Override
                public Object invoke(String method, Object... args) {
                    calls.add(new Object[]{name, method, args});
                    return NULL;
                }

                @Override
                public String pluginName() {
                    return name;
                }
            });
        }
        s.z item = new s.z();
        diyp.setTelevisionInfo(activity);
        // This time the update passes a real item instead of null.
        diyp.updateTelecast(channel, item, 1);
        assertEquals(2, calls.size());
        assertEquals(OkDiyp.genSpecialMethod(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.iwzKVˊʾᵔʾˈـˉˆʽˊᵔXrBtJ(),
                ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.SSbDuﹳــⁱﹶﾞʻⁱˈˉᵔʽٴﹶEDzwe()), calls.get(0)[1]);
        // The first recorded call carries the activity as its only argument.
        assertArrayEquals(new Object[]{activity}, (Object[]) calls.get(0)[2]);
        assertEquals(OkDiyp.genSpecialMethod(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.VWlpHᵎˊˉﹶˎـــﹳﾞٴﾞʼᵔnrIxd(),
                ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.RyrzxﾞٴʿˎʼﾞﾞʻʾᵢـˎʻﾞʻʾˊˉeOFQl()), calls.get(1)[1]);
        // The telecast call passes the channel, the item and 1 through unchanged.
        assertArrayEquals(new Object[]{channel, item, 1}, (Object[]) calls.get(1)[2]);
    }
}
