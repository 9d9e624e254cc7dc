/*
 * Drives LoginActivity and MainActivity against the replacement server. Logging out from home
 * clears MyApplication.user, writes a null into the saved "user" file and returns to the form. A
 * fresh application start with a saved user passes straight from LoginActivity to MainActivity.
 * Blank, wrong or refused credentials leave the form in place with a toast, no started activity
 * and no user.
 */
package com.example.emprun.activity;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.home;
import static com.example.emprun.AppTestSupport.launch;
import static com.example.emprun.AppTestSupport.next;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.type;
import static com.example.emprun.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.GridView;

import com.example.emprun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/** Login through the form against the replacement server, logout, and a restart with a saved user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginReachesTheHomeMenuAndLogoutReturnsToTheForm() throws Exception {
        MainActivity main = home();
        // The home grid shows 11 tiles for this user.
        assertEquals(11, ((GridView) main.findViewById(R.id.gv_home)).getAdapter().getCount());
        assertEquals("u001", MyApplication.user.id);
        assertEquals("张伟", MyApplication.user.name);

        // Here tv_total_num is the logout control: it raises a confirm dialog, and its positive
        // button logs out.
        click(main, R.id.tv_total_num);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(MyApplication.user);
        // After logout the saved-user file still exists but holds a serialized null, so a later
        // start finds no saved user.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(main.getFilesDir(), "user")))) {
            assertNull(in.readObject());
        }
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void aRestartWithASavedUserSkipsTheForm() throws Exception {
        home();
        MyApplication.user = null;
        // Clearing the static user and rerunning onCreate imitates a new process. The only source
        // of the user is then what home() saved, and the launched LoginActivity finishes at once.
        RuntimeEnvironment.getApplication().onCreate();
        LoginActivity login = (LoginActivity) launch();
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);
        assertEquals("staff01", MyApplication.user.loginName);
    }

    @Test
    public void emptyFieldsAndRefusedLoginsStayOnTheForm() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        click(login, R.id.btn_login);
        waitToast("输入用户名为空");
        // A padded username passes the empty check, but a password of only spaces is reported
        // empty. So the password is judged after trimming or as blank.
        type(login, R.id.username, " staff01 ");
        type(login, R.id.password, "   ");
        click(login, R.id.btn_login);
        waitToast("输入密码为空");
        // A null latest dialog means no request was started for the blank password.
        assertNull("nothing is sent", ShadowDialog.getLatestDialog());

        type(login, R.id.password, "wrong");
        click(login, R.id.btn_login);
        waitToast("用户名或密码错误");
        type(login, R.id.username, "frozen01");
        type(login, R.id.password, "123456");
        click(login, R.id.btn_login);
        waitToast("该帐号已禁止登录");
        // Idling the main looper lets any activity start posted after the last toast be recorded
        // before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(MyApplication.user);
        assertEquals("frozen01", text(login, R.id.username));
    }
}
