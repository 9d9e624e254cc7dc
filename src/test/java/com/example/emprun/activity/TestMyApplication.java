package com.example.emprun.activity;

import com.facebook.soloader.SoLoader;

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
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
