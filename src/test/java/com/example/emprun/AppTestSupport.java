package com.example.emprun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.emprun.activity.MyApplication;
import com.example.emprun.bean.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Shared steps of the app's tests: waiting for network answers, starting the next screen, typing. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Runs the main looper, its clock moving on 50 ms a turn (so delayed posts run), until the
     * condition holds (network answers arrive there); fails after 15 s of real time.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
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

    /** Waits for a toast with this text. */
    public static void waitToast(String text) throws Exception {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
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

    private static final String HOME = "com.example.emprun.activity.MainActivity";

    /** Starts the app at its launcher, logs in through the form and returns the home screen. */
    public static Activity home() throws Exception {
        Activity login = launch();
        type(login, R.id.username, LOGIN_NAME);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.btn_login);
        return next(login, Class.forName(HOME).asSubclass(Activity.class));
    }

    /**
     * Logs in, taps the home tile and returns the screen it starts. Interim, while the home screen
     * is not yet in the build (it needs every tile's screen): the seeded user is set as a login
     * sets it and the screen is started directly.
     */
    public static <T extends Activity> T openFromHome(int tile, Class<T> type) throws Exception {
        try {
            Class.forName(HOME);
        } catch (ClassNotFoundException interim) {
            UserInfo user = new UserInfo();
            user.id = "u001";
            user.loginName = LOGIN_NAME;
            user.name = "张伟";
            MyApplication.user = user;
            return Robolectric.buildActivity(type).setup().get();
        }
        Activity main = home();
        openTile(main, tile);
        return next(main, type);
    }

    /** Taps the home menu's tile at this position (MainActivity.setListener's numbering). */
    public static void openTile(Activity main, int position) {
        GridView grid = (GridView) main.findViewById(R.id.gv_home);
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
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
