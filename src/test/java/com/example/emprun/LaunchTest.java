/*
 * Starts the app the way Android launches it and checks that it lands on the login screen, with
 * visible username and password text fields and a login button.
 */
package com.example.emprun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started as Android starts it shows the login form. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        Activity activity = AppTestSupport.launch();
        assertEquals("com.example.emprun.activity.LoginActivity", activity.getClass().getName());
        // isShown also requires every parent to be visible, so hidden containers would fail this
        // check.
        for (int id : new int[] {R.id.username, R.id.password, R.id.btn_login}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.username) instanceof EditText);
        assertTrue(activity.findViewById(R.id.password) instanceof EditText);
        assertTrue(activity.findViewById(R.id.btn_login) instanceof Button);
    }
}
