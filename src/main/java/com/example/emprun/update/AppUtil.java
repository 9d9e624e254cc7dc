package com.example.emprun.update;

import android.app.Application;

/**
 * Holds the running Application for the update classes, which are called without a context. It is
 * taken from the framework's current ActivityThread when this class is first used.
 */
class AppUtil {

    static final Application sApp;

    static {
        try {
            sApp = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    private AppUtil() {
    }
}
