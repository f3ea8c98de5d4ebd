/*
 * Caches guide responses as text files, one per channel, inside a directory named by the date. The
 * directory sits in the external cache when the storage state matches the usable state from the
 * string table, and in the internal cache otherwise. Construction starts a background sweep that
 * removes date directories older than ten days or with unparsable names. get returns a file's text
 * or null, and set replaces the file.
 */
package com.elrevik.diypi.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.elrevik.diypi.util.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.strings.StringTable;

public class EpgLocalStore {
    private final File cacheDir;
    public EpgLocalStore(Context context) {
        String state = Environment.getExternalStorageState();
        boolean check = StringTable.getUsableStorageState().equals(state);
        String dir = StringTable.getEpgCacheDirName();
        // The location is chosen once per instance, so a later change in storage state does not
        // move the cache.
        cacheDir = check ? new File(context.getExternalCacheDir(), dir) : new File(context.getCacheDir(), dir);
        // The sweep runs off the calling thread, so get and set may run before it finishes; set
        // recreates any date directory the sweep has removed.
        AsyncTask.execute(new ClearHistory(cacheDir));
    }

    protected String filename(String value) {
        // URL-safe and unwrapped, so the name holds no '/' or line break. For example, "abc"
        // becomes "YWJj" plus the suffix.
        String encode = Base64.encodeToString(value.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        return encode + StringTable.getCacheFileSuffix();
    }

    /**
     * Returns null for an empty name or date, a missing directory or file, or a read error.
     */
    public String get(String channelName, String date) {
        if (!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(date)) {
            File dir = new File(cacheDir, date);
            if (!dir.exists()) {
                return null;
            } else {
                File file = new File(dir, this.filename(channelName));
                if (!file.exists()) {
                    return null;
                } else {
                    try {
                        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                            StringBuilder builder = new StringBuilder();
                            String tmp;
                            while((tmp = reader.readLine()) != null) {
                                // readLine strips the line terminators, so a multi-line response
                                // comes back joined as one line.
                                builder.append(tmp);
                            }
                            return builder.toString();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        } else {
            return null;
        }
    }

    public void set(String channelName, String date, String result) {
        if (!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(date)) {
            File dir = new File(cacheDir, date);
            // Gives up without notice if the date directory cannot be created.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }

            File file = new File(dir, this.filename(channelName));
            // Deletes the old file first; if that fails, the old content stays and the new result
            // is dropped.
            if (file.exists() && !file.delete()) {
                return;
            }

            // FileWriter uses the default charset; on an error the trace is printed and the file
            // may be left empty or partial.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                writer.write(result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Background sweep over the date directories under the cache root, given the root at
     * construction.
     */
    static class ClearHistory implements Runnable {
        private final File dir;
        ClearHistory(File dir) {
            this.dir = dir;
        }

        @Override
        public void run() {
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files == null) {
                    return;
                }

                // Directory names are parsed with the string-table pattern under the China locale;
                // names in any other form fail to parse.
                Locale sys = Locale.CHINA;
                String pattern = StringTable.getHistoryDatePattern();
                SimpleDateFormat df = new SimpleDateFormat(pattern, sys);
                Calendar calendar = Calendar.getInstance();
                // The threshold is now minus ten days at the current time of day. Run at noon on
                // the 20th, a directory parsed as midnight on the 10th falls before noon on the
                // 10th and is removed, while the 11th is kept.
                calendar.add(Calendar.DATE, -10);
                Date threshold = calendar.getTime();
                for (File entry : files) {
                    try {
                        Date date = df.parse(entry.getName());
                        if (date == null || date.before(threshold)) {
                            Utils.delete(entry);
                        }
                    } catch (Exception e) {
                        // Any parse failure, including a stray file, also passes the entry to
                        // Utils.delete.
                        Utils.delete(entry);
                    }
                }
            }
        }
    }
}
