package com.elrevik.diypi.util;

import android.webkit.URLUtil;

import com.elrevik.dev2.droid.Dev2App;

import java.io.File;

public class Utils {
    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static int dp2px(int dp) {
        return Math.round(dp * Dev2App.app().getResources().getDisplayMetrics().density);
    }

    /**
     * True for http and https URLs.
     */
    public static boolean isHttpUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }
}
