/*
 * A process-wide uncaught exception handler with one shared instance. Once init has installed it,
 * each uncaught throwable is logged and its stack trace is written to a timestamped file under the
 * cache directory's crash folder. It is then handed to whichever handler was the default before
 * init.
 */
package com.dalveza.blswlm.customer;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常捕获：把崩溃日志写到缓存目录 crash/ 下，再交给系统原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // Installing twice must not make this handler its own default.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            // Keeps the earlier handler so the platform's usual crash handling still runs after
            // the log is saved.
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaughtException in " + thread.getName(), ex);
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        File dir = new File(mContext.getCacheDir(), "crash");
        // If the folder cannot be made, nothing is saved, but uncaughtException still passes the
        // crash on.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The name resolves to the second, so a second crash within the same second writes to the
        // same file name and replaces its contents.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e(TAG, "saveCrashInfo", e);
        }
    }
}
