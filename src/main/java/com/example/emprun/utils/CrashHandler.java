/*
 * Installs itself as the process-wide default handler, remembering the previous one. Each uncaught
 * exception is logged first and then passed to that previous handler.
 */
package com.example.emprun.utils;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception before handing it on to the default handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily under the class lock, so every caller shares one handler.
     */
    private static CrashHandler sInstance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static synchronized CrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
        }
        return sInstance;
    }

    public void init(Context context) {
        // The check keeps a repeated init from recording this handler as its own predecessor,
        // which would make it call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught in " + thread.getName(), ex);
        // With no earlier handler, the exception is only logged.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
