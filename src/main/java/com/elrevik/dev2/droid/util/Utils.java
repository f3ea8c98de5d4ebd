/*
 * Decides whether the calling process is the app's main process. It finds its own pid among the
 * running processes reported by the activity manager and compares that entry's process name with
 * the package name.
 */
package com.elrevik.dev2.droid.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.Iterator;
import java.util.List;

import app.strings.StringTable;

public class Utils {
    public static boolean isUiProcess(Context context) {
        int myPid = Process.myPid();
        ActivityManager am = (ActivityManager)context.getSystemService(StringTable.getActivityService());
        List<ActivityManager.RunningAppProcessInfo> procInfo = am.getRunningAppProcesses();
        if (procInfo != null && !procInfo.isEmpty()) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = procInfo.iterator();

            while(iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.pid == myPid) {
                    // Returns on the first pid match, so only a process named exactly like the
                    // package counts; other processes of the same app with other names get false.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }

        // Also reached when the process list is null or empty, or when no entry has this pid.
        return false;
    }
}
