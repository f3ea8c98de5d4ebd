/*
 * Makes sure the target file and its parent directory exist, then starts an external process. The
 * six-part command comes from the string table, and its fourth argument is the file's absolute
 * path. Every failure, including a directory that cannot be created, returns without notice.
 */
package com.elrevik.diypi.log;

import android.content.Context;

import java.io.File;

import app.strings.StringTable;

public class Logcat {
    public static void init(Context context, File dir, String filename) {
        File file = new File(dir, filename);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return;
            }
            if (file.exists() || file.createNewFile()) {
                String[] cmd = {
                        StringTable.getCmdPart1(),
                        StringTable.getCmdPart2(),
                        StringTable.getCmdPart3(),
                        file.getAbsolutePath(),
                        StringTable.getCmdPart5(),
                        StringTable.getCmdPart6()
                };
                // The started process is neither waited on nor kept.
                Runtime.getRuntime().exec(cmd);
            }
        } catch (Exception e) {
            // Ignore
        }
    }
}
