/*
 * Tells whether the calling code runs in the app's main process by finding the current pid among
 * the running processes and comparing its name with the package name.
 */
package com.dalveza.blswlm.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 进程判断
 */
public final class NIMUtil {

    private NIMUtil() {
    }

    /**
     * 是否主进程：当前进程名与包名相同
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // If the system returns no process list, or the pid is not found, the result is false.
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    // A secondary process, named like the package plus a ":suffix", fails this
                    // test.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return false;
    }
}
