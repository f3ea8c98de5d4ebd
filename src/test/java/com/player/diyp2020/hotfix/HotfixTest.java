/*
 * Exercises LoginActivityHotfix's image download and login handling and Bugfix_cebD_V2.files under
 * Robolectric, after the module is initialised with the application. Image tests serve PNGs from a
 * LocalServer whose handler reads a one-element array, so a test can change or null the response
 * between requests, and they wait on the cache file since it may change after the download
 * returns. Login tests store a config in MySettings, run the permission-result hook with a
 * LoginSession whose callback completes a future, and read what was loaded from LoginSession's
 * static fields.
 */
package com.player.diyp2020.hotfix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.elrevik.dev2.Platform;
import com.elrevik.diypi.plugin.internal.BaseEnhancePlugin;
import com.elrevik.diypi.settings.Settings;
import com.player.diyp2020.LocalServer;
import com.player.diyp2020.OkDiyp;
import com.player.diyp2020.Player;

import core.player.util.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.text.strings.StringTable;
import setting.MySettings;

/** The login image, the login data and the file listing. */
@RunWith(RobolectricTestRunner.class)
public class HotfixTest {
    private Application app;
    private File cache;
    private File external;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the host's login screen inits the module first
        OkDiyp.getDiyp().init(app);
        // The tests treat cache as the module's saved copy of the image and external as the file
        // it falls back to.
        cache = new File(app.getCacheDir(), StringTable.imageCacheFileName());
        external = new File(Settings.get().getExternalDir(), StringTable.imageFileName());
    }

    private static byte[] png(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a blank size-by-size bitmap as PNG; only the width is checked, so different
        // sizes tell images apart.
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void write(File file, byte[] data) throws IOException {
        // Creates missing parent folders so tests can write into folders that do not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private static Drawable download(String url) throws Exception {
        CompletableFuture<Drawable> result = new CompletableFuture<>();
        // Completes the future with whatever drawable arrives, null included; the null return only
        // satisfies the callback's function type.
        LoginActivityHotfix.downloadImage(url, drawable -> {
            result.complete(drawable);
            return null;
        });
        // Waits at most ten seconds; a callback that never fires ends in a TimeoutException.
        return result.get(10, TimeUnit.SECONDS);
    }

    private static int width(Drawable drawable) {
        // Assumes a BitmapDrawable; any other drawable gives a ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap().getWidth();
    }

    /** The width of the cached image once it is written whole, else -1. */
    private int cached() {
        try {
            // decodeFile gives null for a missing or half-written file, so getWidth throws and the
            // catch turns that into -1.
            return BitmapFactory.decodeFile(cache.getPath()).getWidth();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Test
    public void loginImageIsDownloadedCachedAndFallsBack() throws Exception {
        byte[][] image = {png(8)};
        try (LocalServer server = new LocalServer(uri -> image[0])) {
            // A first call with no callback starts the download; the second call must still get
            // the 8-pixel image while the server has seen one request in total.
            LoginActivityHotfix.downloadImage(server.url("/login.png"), null);
            assertEquals(8, width(download(server.url("/login.png"))));
            assertEquals(1, server.requests.size());
            Player.await(() -> cached() == 8);

            // With the server now answering null, the download must still return the earlier
            // 8-pixel image, and the cache must then be replaced by the 3-pixel external file.
            image[0] = null;
            write(external, png(3));
            assertEquals(8, width(download(server.url("/login.png"))));
            Player.await(() -> cached() == 3);

            // With no external file either, the 3-pixel image from the cache must be returned and
            // the cache file then removed.
            external.delete();
            assertEquals(3, width(download(server.url("/login.png"))));
            Player.await(() -> !cache.exists());
        }
    }

    @Test
    public void localImageIsLoadedAndAMissingOneGivesNull() throws Exception {
        write(new File(Settings.get().getExternalDir(), "local.png"), png(5));
        // A bare file name is read from the Settings external dir, and the loaded image must also
        // end up in the cache.
        assertEquals(5, width(download("local.png")));
        Player.await(() -> cached() == 5);
        // A missing local file must give a null drawable and remove the cache file.
        assertNull(download("missing.png"));
        Player.await(() -> !cache.exists());
    }

    private static String login(String config) throws Exception {
        // commit writes synchronously, so the login below reads this config.
        MySettings.get().ed.putString(MySettings.KEY_CONFIG, config).commit();
        CompletableFuture<String> result = new CompletableFuture<>();
        // The callback hands its error string to the future; null means the login succeeded.
        LoginActivityHotfix.onRequestPermissionsResult(new LoginSession(RuntimeEnvironment.getApplication(), result::complete));
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void loginLoadsChannelsIdentityAndConfig() throws Exception {
        try (LocalServer server = new LocalServer(uri -> "CCTV1,http://tv/1".getBytes())) {
            MySettings.get().ed.putString(MySettings.KEY_CHANNEL_URL, server.url("/channels")).commit();
            // The config is the Base64 of a small JSON object; the login must report no error,
            // keep the server's channel text, set a device identity and store the decoded JSON.
            assertNull(login(Base64.encodeToString("{\"vip\":0}".getBytes(), Base64.DEFAULT)));
            assertEquals("CCTV1,http://tv/1", LoginSession.channelContent);
            assertNotNull(LoginSession.deviceIdentity);
            assertEquals("{\"vip\":0}", LoginSession.userConfig);
        }
    }

    @Test
    public void configThatIsNotBase64IsReported() throws Exception {
        // A single Base64 character cannot be decoded, so the callback must get the error message
        // instead of null.
        assertEquals("bad base-64", login("A"));
    }

    @Test
    public void filesListsTheFolderAndAPluginsExtraFolder() throws Exception {
        File folder = new File(app.getFilesDir(), "list");
        File extra = new File(app.getFilesDir(), "extra");
        write(new File(folder, "a"), new byte[0]);
        // Without the plugin, files lists only the folder's own entry.
        assertArrayEquals(new File[]{new File(folder, "a")}, Bugfix_cebD_V2.files(folder));

        write(new File(extra, "b"), new byte[0]);
        String method = OkDiyp.genSpecialMethod(StringTable.extraFilesMethodPrefix(), StringTable.extraFilesMethodName());
        Platform.get().register(StringTable.extraFilesPluginName(), new BaseEnhancePlugin<Void>() {
            @Override
            public Object invoke(String name, Object... args) {
                // Returns the extra folder only for the name built by OkDiyp.genSpecialMethod, and
                // NULL for any other name.
                return method.equals(name) ? extra : NULL;
            }

            @Override
            public String pluginName() {
                return StringTable.extraFilesPluginName();
            }
        });
        // With the plugin registered, the folder's entry must come first and the extra folder's
        // entry after it.
        assertArrayEquals(new File[]{new File(folder, "a"), new File(extra, "b")}, Bugfix_cebD_V2.files(folder));
    }
}
