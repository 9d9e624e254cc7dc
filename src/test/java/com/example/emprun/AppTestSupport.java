package com.example.emprun;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.example.emprun.activity.MainActivity;
import com.example.emprun.activity.MyApplication;
import com.bigkoo.pickerview.lib.WheelView;
import com.example.emprun.utils.FileUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Shared steps of the app's tests: waiting for network answers, starting the next screen, typing. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Runs the main looper, its clock moving on 50 ms a turn (so delayed posts run), until the
     * condition holds (network answers arrive there); fails after 30 s of real time.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the activity has started another one, and creates that one as Android would. */
    public static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it for a result, as Android does. */
    public static void returnTo(Activity caller, Activity finished) throws Exception {
        idleUntil(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text (shown since the last ShadowToast.reset, if any). */
    public static void waitToast(String text) throws Exception {
        idleUntil(() -> ShadowToast.showedToast(text));
    }

    /** The seeded staff account of the replacement server (stubs/server/data/account.json). */
    public static final String LOGIN_NAME = "staff01";
    public static final String PASSWORD = "123456";

    /** Starts the app as Android does: the manifest's launcher activity (the application first). */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app at its launcher, logs in through the form (once) and returns the home screen. */
    public static MainActivity home() throws Exception {
        Activity login = launch();
        // A user saved by an earlier login skips the form: the launcher opens home at once.
        if (!login.isFinishing()) {
            type(login, R.id.username, LOGIN_NAME);
            type(login, R.id.password, PASSWORD);
            click(login, R.id.btn_login);
        }
        return next(login, MainActivity.class);
    }

    /** Logs in, taps the home tile and returns the screen it starts. */
    public static <T extends Activity> T openFromHome(int tile, Class<T> type) throws Exception {
        MainActivity main = home();
        // Home's start calls answer first (the province one toasts), as the user sees them settle.
        // That toast ("成功", in the shared CustomerToast) is home's: the tile screen's waits start clear.
        idleUntil(() -> ((MyApplication) main.getApplication()).areaVoModel != null);
        ShadowToast.reset();
        openTile(main, tile);
        return next(main, type);
    }

    /** Taps the home menu's tile at this position (MainActivity.setListener's numbering). */
    public static void openTile(Activity main, int position) {
        GridView grid = (GridView) main.findViewById(R.id.gv_home);
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The media store of a device with legacy storage, which the photo screens were written for: a
     * new row may name its file (_data). Robolectric's own one refuses that, as Android 11+ does.
     */
    public static class LegacyMediaStore extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static LegacyMediaStore media;

    /** A device for taking photos: camera and storage granted, a legacy media store (call before the test). */
    public static void photoDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        media = new LegacyMediaStore();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
    }

    /**
     * Taps a photo slot; the camera writes a small picture where the screen asked (a media store
     * row's file, or TakePhotoUtils' file in FileUtils.DIR_PHOTO) and answers OK.
     */
    public static void photo(Activity activity, int slot) throws Exception {
        click(activity, slot);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        if (capture == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction())) {
            throw new AssertionError("no camera started: " + capture);
        }
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String path = MediaStore.AUTHORITY.equals(out.getAuthority())
                ? media.rows.get(media.rows.size() - 1).getAsString(MediaStore.Images.Media.DATA)
                : FileUtils.DIR_PHOTO + out.getLastPathSegment();
        try (FileOutputStream file = new FileOutputStream(path)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** The view of a pager tab's fragment, once it has one. */
    public static View tab(FragmentActivity activity, Class<? extends Fragment> tab) throws Exception {
        final View[] found = new View[1];
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the list of the tab's fragment to show a row holding this text; returns the row. */
    public static View row(FragmentActivity activity, Class<? extends Fragment> tab, String text) throws Exception {
        return row(tab(activity, tab), text);
    }

    /** Waits for the list (R.id.recycler) inside this view to show a row holding this text; returns the row. */
    public static View row(View screen, String text) throws Exception {
        RecyclerView recycler = (RecyclerView) screen.findViewById(R.id.recycler);
        final View[] found = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (holds(recycler.getChildAt(i), text)) {
                    found[0] = recycler.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Turns the open picker's wheel to this row and taps its finish button. */
    public static void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(index);
        picker.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick()) {
            throw new AssertionError("nothing handles the click on " + activity.getResources().getResourceEntryName(id));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
