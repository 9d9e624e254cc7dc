package com.example.emprun.activity;

import android.support.v4.content.FileProvider;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;
import java.util.Map;

import stub.server.StubServer;

/**
 * Robolectric creates this in place of MyApplication: the replacement server starts (once) with
 * fresh data, the app's static state is dropped as a new process would have it (tests share one
 * class loader), and Fresco's native loader is told it runs in a test, before the app's own start.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            StubServer.start();
            StubServer.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        user = null;
        dictMap = null;
        distinctListModel = null;
        try {
            // FileProvider caches each authority's roots (the last test's folders) statically.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
