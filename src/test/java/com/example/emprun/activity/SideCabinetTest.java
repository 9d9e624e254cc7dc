/*
 * Tests the side-cabinet screens reached from home menu items 0 and 1, with a camera prepared
 * before each test through ScanTestSupport. scanFor carries a scan back to the screen that asked
 * for it, and confirm acknowledges the server's reply dialog. Activation keeps the text after the
 * last slash of a scanned URL, clears both fields after a refusal and finishes after success.
 * Debugging opens a web view for a known device and shows the server's message on home for an
 * unknown one.
 */
package com.example.emprun.activity;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.home;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.next;
import static com.example.emprun.AppTestSupport.openFromHome;
import static com.example.emprun.AppTestSupport.openTile;
import static com.example.emprun.AppTestSupport.returnTo;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.scan.ScanTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Side-cabinet activation (menu 0) and side-cabinet debugging (menu 1), against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SideCabinetTest {

    @Before
    public void camera() {
        ScanTestSupport.camera();
    }

    /** The scanner the screen opened reads the code; its answer goes back to the screen. */
    private static void scanFor(Activity caller, String code) throws Exception {
        // scanFor must follow the click that opens the scanner, since it picks up the ScanActivity
        // started by the caller.
        ScanActivity scanner = next(caller, ScanActivity.class);
        ScanTestSupport.scan(scanner, code);
        // The scanner finishes on its own after reading a code. Robolectric does not hand its
        // result to the caller, so receiveResult passes the original request intent with the
        // scanner's result code and data.
        idleUntil(scanner::isFinishing);
        shadowOf(caller).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
    }

    /** Waits for the server's message in a dialog and confirms it. */
    private static void confirm(String message) throws Exception {
        // The wait is met only by a showing dialog whose message equals the expected text exactly,
        // so an older dialog with another message does not count. Idling after the click runs
        // whatever the click posts.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activatesWithScannedCodesKeepingTheTextAfterTheLastSlash() throws Exception {
        EquipActive active = openFromHome(0, EquipActive.class);
        click(active, R.id.iv_scan1);
        scanFor(active, "http://scan.example/d/RX7Q2K9A");
        click(active, R.id.iv_scan2);
        scanFor(active, "BG10020077");
        assertEquals("RX7Q2K9A", text(active, R.id.et_scanId));
        assertEquals("BG10020077", text(active, R.id.et_scanCode));
        click(active, R.id.tv_OpenActive);
        confirm("成功");
        assertTrue(active.isFinishing());
    }

    @Test
    public void refusesAnUnknownDeviceAndACodeInUseAndClearsTheFields() throws Exception {
        EquipActive active = openFromHome(0, EquipActive.class);
        // Each case is an id, a code and the message the server answers with. After each refusal
        // the two fields joined together must be empty.
        String[][] cases = {{"RX0000000", "BG10020078", "随机ID不存在"}, {"RX7Q2K9A", "BG10020001", "边柜编码已被使用"}};
        for (String[] c : cases) {
            type(active, R.id.et_scanId, c[0]);
            type(active, R.id.et_scanCode, c[1]);
            click(active, R.id.tv_OpenActive);
            confirm(c[2]);
            assertEquals("", text(active, R.id.et_scanId) + text(active, R.id.et_scanCode));
        }
        // A valid pair then succeeds on the same screen, after the refusals.
        type(active, R.id.et_scanId, "RX5M8T3C");
        type(active, R.id.et_scanCode, "BG10020078");
        click(active, R.id.tv_OpenActive);
        confirm("成功");
    }

    @Test
    public void debugsAKnownScannedDevice() throws Exception {
        // Menu 1 opens the scanner directly. The id after the last slash is passed to the web view
        // both inside the device URL and on its own as "code".
        ScanActivity scanner = openFromHome(1, ScanActivity.class);
        ScanTestSupport.scan(scanner, "http://scan.example/d/RX3B6W1D");
        OaWebViewActivity web = next(scanner, OaWebViewActivity.class);
        assertEquals("http://oemp.company.example/a/device?deviceId=RX3B6W1D", web.getIntent().getStringExtra("url"));
        assertEquals("RX3B6W1D", web.getIntent().getStringExtra("code"));
    }

    @Test
    public void showsTheServersMessageOnHomeForAnUnknownDevice() throws Exception {
        MainActivity main = home();
        // Waits for start-up data before using the tile. It then hands the scanner's result back
        // to home, where an unknown device shows the server's message as a toast.
        idleUntil(() -> ((MyApplication) main.getApplication()).areaVoModel != null);
        openTile(main, 1);
        ScanActivity scanner = next(main, ScanActivity.class);
        ScanTestSupport.scan(scanner, "http://scan.example/d/RX0000000");
        returnTo(main, scanner);
        View shown = ShadowToast.getLatestToast().getView();
        assertEquals("设备不存在", ((TextView) shown.findViewById(R.id.textview)).getText().toString());
    }
}
