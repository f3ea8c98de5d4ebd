/*
 * Two background tasks run through AsyncTask. DownloadImageTask finds an image in the cache, over
 * HTTP or in the external directory, passes one Drawable or null to its callback, and keeps a
 * cached copy in step. PermissionsResultTask fills LoginSession's static fields with channel
 * content, device identity and the decoded user config, then reports null on success or the error
 * message.
 */
package com.player.diyp2020.hotfix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import core.player.model.DeviceIdentity;
import core.player.util.AppUtils;
import core.player.util.LoginSession;

import com.elrevik.diypi.function.Function;
import com.elrevik.diypi.plugin.http.HttpUtils;
import com.elrevik.diypi.settings.Settings;
import com.elrevik.diypi.task.AsyncTask;
import com.elrevik.diypi.util.Utils;
import com.player.diyp2020.OkDiyp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;

import setting.MySettings;

import app.text.strings.StringTable;

public class LoginActivityHotfix {

    /**
     * 图片下载线程
     */
    static class DownloadImageTask implements Runnable {
        private final Function<Drawable, Void> callback;
        private final Context context;
        private final String url;
        /**
         * Makes the callback fire at most once per task; later bitmaps, such as a download after a
         * cached image, only update the cache.
         */
        private boolean done;

        /**
         * @param url      图片路径, 支持http路径以及本地文件名字
         * @param callback 图片回调
         */
        public DownloadImageTask(String url, @NotNull Function<Drawable, Void> callback) {
            this.url = url;
            this.callback = callback;
            // init must have run before a task is built, since context is used with no null check.
            this.context = OkDiyp.getDiyp().getContext();
        }

        /**
         * Returns true once the file exists and was read, even when decoding gave null, in which
         * case the callback receives null; any exception gives false.
         */
        private boolean loadExternalImage(String filename) {
            try {
                File file = new File(Settings.get().getExternalDir(), filename);
                if (file.exists()) {
                    try (FileInputStream in = new FileInputStream(file)) {
                        applyBitmap(BitmapFactory.decodeStream(in), true);
                    }
                    return true;
                }
            } catch (Exception ignored) {
            }
            return false;
        }

        /**
         * 最上层的图片回调
         *
         * @param bitmap 图片数据
         * @param saveCache 是否缓存
         */
        private void applyBitmap(Bitmap bitmap, boolean saveCache) {
            if (!done) {
                callback.apply(bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap));
                done = true;
            }
            if (!saveCache) {
                return;
            }
            File cacheDir = context.getCacheDir();
            File cacheFile = new File(cacheDir, StringTable.imageCacheFileName());
            // A null bitmap removes the cache file instead of writing it.
            if (bitmap == null) {
                cacheFile.delete();
                return;
            }

            // Written only when the cache directory exists or can be created; PNG is lossless, so
            // the quality value of 100 has no effect, and write errors are ignored.
            if (cacheDir.exists() || cacheDir.mkdirs()) {
                try (FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * HTTP urls show any cached image first without rewriting it, then download with 5-second
         * timeouts; only if the download fails is the external fallback tried, and only if that
         * fails too is null applied, which also deletes the cache.
         */
        public void run() {
            boolean httpUrl = Utils.isHttpUrl(url);
            String imageName = StringTable.imageFileName();
            if (httpUrl) {
                // 首先查找是否存在本地缓存, 如果有直接应用缓存资源
                File cacheFile = new File(context.getCacheDir(), imageName);
                if (cacheFile.exists()) {
                    try (FileInputStream in = new FileInputStream(cacheFile)) {
                        applyBitmap(BitmapFactory.decodeStream(in), false);
                    } catch (IOException ignored) {
                    }
                }
                // 开始下载
                HttpURLConnection connection = null;
                boolean downloaded = false;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestMethod(StringTable.imageRequestMethod());
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        try (InputStream in = connection.getInputStream()) {
                            applyBitmap(BitmapFactory.decodeStream(in), true);
                            // Set even when decoding returned null, so a non-image 200 response
                            // deletes the cache and skips the fallback.
                            downloaded = true;
                        }
                    }
                } catch (IOException ignored) {
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                if (!downloaded) {
                    if (!loadExternalImage(imageName)) {
                        applyBitmap(null, true);
                    }
                }
            } else {
                // 本地文件和备用图片都不存在时回调空图片
                if (!loadExternalImage(url) && !loadExternalImage(imageName)) {
                    applyBitmap(null, true);
                }
            }
        }
    }

    /**
     * 下载图片
     *
     * @param url      图片路径, 支持http和本地的路径
     * @param callback 接收图片数据的回调函数
     */
    public static void downloadImage(String url, Function<Drawable, Void> callback) {
        // A null callback starts no task.
        if (callback == null) {
            return;
        }
        AsyncTask.execute(new DownloadImageTask(url, callback));
    }

    /**
     * 权限完成 网络下载
     */
    static class PermissionsResultTask implements Runnable {
        private final LoginSession listener;

        PermissionsResultTask(LoginSession listener) {
            this.listener = listener;
        }

        public void run() {
            try {
                // 首先下载远程频道配置
                String url = MySettings.get().getChannelUrl();
                if (Utils.isHttpUrl(url)) {
                    String channel = HttpUtils.get(url);
                    LoginSession.channelContent = channel == null ? "" : channel;
                }
                LoginSession.deviceIdentity = new DeviceIdentity(listener.context);
                // The stored config is Base64-decoded, passed through AppUtils.decode and read as
                // UTF-8; a failure here or earlier skips the remaining steps, keeps fields already
                // set and reports e.getMessage(), which may be null.
                LoginSession.userConfig = new String(AppUtils.decode(Base64.decode(MySettings.get().getEncodedConfig().getBytes(), Base64.DEFAULT)), StandardCharsets.UTF_8);
                // 成功时回调null, 失败时回调错误信息
                listener.callback.onResult(null);
            } catch (Exception e) {
                listener.callback.onResult(e.getMessage());
            }
        }
    }

    /**
     * 申请多项权限的返回函数逻辑
     */
    public static void onRequestPermissionsResult(LoginSession listener) {
        // The callback runs on the background thread, not the caller's.
        AsyncTask.execute(new PermissionsResultTask(listener));
    }
}
