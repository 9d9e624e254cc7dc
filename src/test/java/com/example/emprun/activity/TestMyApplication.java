package com.example.emprun.activity;

import android.support.v4.content.FileProvider;

import com.facebook.soloader.SoLoader;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import stub.server.StubServer;

/**
 * Robolectric creates this in place of MyApplication: the replacement server starts (once) with
 * fresh data, the app's static state is dropped as a new process would have it (tests share one
 * class loader), and Fresco's native loader is told it runs in a test, before the app's own start.
 */
public class TestMyApplication extends MyApplication {
    /**
     * One external storage folder for the whole run: the app keeps its photo folder in a static
     * (FileUtils.DIR_PHOTO), as a process may, while Robolectric gives each test a new folder.
     */
    private static final File EXTERNAL = new File(System.getProperty("java.io.tmpdir"), "emprun-external-" + ProcessHandle.current().pid());

    @Override
    public void onCreate() {
        EXTERNAL.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL.toPath());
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
