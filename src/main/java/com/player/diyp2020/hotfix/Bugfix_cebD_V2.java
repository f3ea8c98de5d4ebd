/*
 * Lists a directory and appends the files of an extra directory that an optional plugin returns.
 */
package com.player.diyp2020.hotfix;

import com.elrevik.dev2.Platform;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.player.diyp2020.OkDiyp;

import java.io.File;

import app.text.strings.StringTable;

public class Bugfix_cebD_V2 {

    public static File[] files(File parentFile) {
        EnhancePlugin plugin = Platform.obtain(StringTable.extraFilesPluginName());
        // Without the plugin, or when its result is not a File, only parentFile.listFiles() is
        // returned, which may be null.
        Object result = plugin == null ? null : plugin.invoke(null,
                OkDiyp.genSpecialMethod(StringTable.extraFilesMethodPrefix(), StringTable.extraFilesMethodName()));
        File extraFile = result instanceof File ? (File) result : null;
        File[] files = parentFile.listFiles();
        if (extraFile == null) {
            return files;
        }
        File[] extraFiles = extraFile.listFiles();
        // When both listings are null or empty the result is null or empty; otherwise parent
        // entries come first, so 3 and 2 files give a 5-element array with extra files at indices
        // 3 and 4.
        if (files == null || files.length == 0) {
            return extraFiles;
        } else if (extraFiles == null || extraFiles.length == 0) {
            return files;
        } else {
            File[] newFiles = new File[files.length + extraFiles.length];
            System.arraycopy(files, 0, newFiles, 0, files.length);
            System.arraycopy(extraFiles, 0, newFiles, files.length, extraFiles.length);
            return newFiles;
        }
    }
}
