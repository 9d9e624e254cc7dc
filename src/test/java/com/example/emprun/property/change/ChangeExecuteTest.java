/*
 * Executes and accepts pending equipment changes under Robolectric, from the change list opened at
 * home tile 10. Each test finds a pending row by its texts with row(), taps its handle button
 * through handle(), and steps through the screen it opens. Scans are answered through the result
 * popup, and options are picked from wheel dialogs. Photos are picked from files created in the
 * temporary folder. Results are checked both on screen and in the records that ChangeApi holds for
 * each application id.
 */
package com.example.emprun.property.change;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.next;
import static com.example.emprun.AppTestSupport.openFromHome;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.type;
import static com.example.emprun.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.lib.WheelView;
import com.example.emprun.AppTestSupport;
import com.example.emprun.R;
import com.example.emprun.property.change.check_accept.AllReduceCheckAcceptActivity;
import com.example.emprun.property.change.check_accept.CheckAcceptOtherActivity;
import com.example.emprun.property.change.execute_operation.SummitExecuteActivity;
import com.example.emprun.property.change.execute_operation.SummitExecuteAllAdd2Activity;
import com.example.emprun.property.change.execute_operation.SummitExecuteAllAddActivity;
import com.example.emprun.property.change.execute_operation.SummitExecuteOtherAcitivity;
import com.example.emprun.property.change.execute_operation.SummitExecuteScanActivity;
import com.example.emprun.scan.ScanTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.server.ChangeApi;

/** Equipment change execution and acceptance: pending changes executed (state 7) and accepted (state 9) from the change list (tile 10). */
@RunWith(RobolectricTestRunner.class)
public class ChangeExecuteTest {

    /**
     * Holds the picked image files, one new file per photo() call, and is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void device() {
        // Grants storage read and write to the application, and the camera is set up for the scan
        // steps.
        ScanTestSupport.camera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A whole-set add: every asset scanned, the new device's settings (device/insert), checklist and photo. */
    @Test
    public void executesWholeSetAdd() throws Exception {
        Activity list = openList();
        // The pending row must show the place, the change kind and "待执行" together.
        Activity execute = handle(list, SummitExecuteActivity.class, "翠湖小区", "增加", "待执行");
        idleUntil(() -> "北门岗亭旁".equals(text(execute, R.id.tv_equip_commitexecute_position)));
        // The execute screen lists the two assets that are scanned next.
        assertEquals(2, ((RecyclerView) execute.findViewById(R.id.lv_equip_commitexecute)).getAdapter().getItemCount());
        click(execute, R.id.tv_commitexecute_next);
        SummitExecuteScanActivity scan = next(execute, SummitExecuteScanActivity.class);
        // With one of the two assets still unscanned, the scan screen refuses to move on. The
        // second scan completes the set and opens the add screen.
        scan(scan, "100200301");
        waitToast("还有未扫描设备，请核对后扫描");
        scan(scan, "100200302");
        Activity add = next(scan, SummitExecuteAllAddActivity.class);
        // Waits for the latest dialog to close before the pickers open their own dialogs.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        choose(add, R.id.tv_summitexecute_alladd_equpversion, 0);
        choose(add, R.id.tv_summitexecute_alladd_equpversion, 1); // a changed pick counts
        choose(add, R.id.tv_summitexecute_alladd_nettype, 0);
        choose(add, R.id.tv_summitexecute_alladd_routetype, 1);
        choose(add, R.id.tv_summitexecute_alladd_simtype, 2);
        // Typing 2138001 shows the "必须以数字1开头" toast and leaves 138001, with the leading 2 removed.
        type(add, R.id.tv_summitexecute_alladd_simcode, "2138001");
        waitToast("必须以数字1开头");
        assertEquals("138001", text(add, R.id.tv_summitexecute_alladd_simcode));
        type(add, R.id.tv_summitexecute_alladd_ip, "10.0.0.8");
        // With every other field filled, Next still refuses until a route brand is picked.
        click(add, R.id.tv_summitexecute_alladd_next);
        waitToast("选择路由品牌");
        choose(add, R.id.tv_summitexecute_alladd_routebrand, 0);
        click(add, R.id.tv_summitexecute_alladd_next);
        Activity add2 = next(add, SummitExecuteAllAdd2Activity.class);
        // The second add screen shows the device code SZ3001, which the application record later
        // holds as deviceId.
        idleUntil(() -> "SZ3001".equals(text(add2, R.id.tv_equip_change_accept_code)));
        click(add2, R.id.tv_summitexecute_alladd2_next);
        waitToast("请选择整套设备全景图片");
        photo(add2, R.id.iv_summitexecute_alladd2_photo, true);
        click(add2, R.id.tv_summitexecute_alladd2_next);
        waitToast("提交成功");
        // A successful submit finishes all three screens in the chain.
        assertTrue(add2.isFinishing() && add.isFinishing() && execute.isFinishing());
        // The same row now shows "待验收" instead of "待执行".
        row(list, "翠湖小区", "增加", "待验收");
        JSONObject applied = ChangeApi.application("A3001");
        assertEquals("SZ3001", applied.getString("deviceId"));
        assertEquals("2", applied.getJSONObject("equipmentContent").getJSONArray("array").getJSONObject(0).getString("value"));
    }

    /** Another kind (parts add): codes not of the application are refused; a failed upload is no photo. */
    @Test
    public void executesPartsAdd() throws Exception {
        Activity list = openList();
        Activity execute = handle(list, SummitExecuteActivity.class, "阳光花园", "加挂副柜", "待执行");
        idleUntil(() -> ((RecyclerView) execute.findViewById(R.id.lv_equip_commitexecute)).getAdapter() != null);
        click(execute, R.id.tv_commitexecute_next);
        SummitExecuteScanActivity scan = next(execute, SummitExecuteScanActivity.class);
        // S1005 is refused for its format, and 100200399 is refused as not one of the
        // application's codes. The 1100 ms idles let the scanner restart before each next scan.
        ScanTestSupport.scan(scan, "S1005");
        waitToast("编码格式有误，请核对后重新扫描");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ScanTestSupport.scan(scan, "100200399");
        waitToast("无法识别的编码或与申请变更的资产编码不匹配");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Only a code of the application opens the result popup that scan() confirms.
        scan(scan, "100200303");
        Activity other = next(scan, SummitExecuteOtherAcitivity.class);
        assertEquals("变更后整套设备全景照片", text(other, R.id.tv_suit_accepte_content));
        photo(other, R.id.iv_suit_accepte_photo, false); // an empty file: the upload fails
        waitToast("没有文件");
        click(other, R.id.tv_esuit_accepte_next);
        // The failed upload leaves the slot counted as having no photo.
        waitToast("请上传图片");
        photo(other, R.id.iv_suit_accepte_photo, true);
        click(other, R.id.tv_esuit_accepte_next);
        waitToast("提交成功！");
        assertTrue(other.isFinishing() && execute.isFinishing());
        // The stub server records state 9 for A3002 after this submit.
        assertEquals("9", ChangeApi.application("A3002").getString("nowStateId"));
    }

    /** A whole-set reduce is accepted with the photo of the emptied place, and leaves the pending list. */
    @Test
    public void acceptsWholeSetReduce() throws Exception {
        Activity list = openList();
        Activity accept = handle(list, AllReduceCheckAcceptActivity.class, "东方家园", "减少", "待验收");
        click(accept, R.id.tv_esuit_accepte_next);
        // The photo of the emptied place is required before submitting.
        waitToast("请选择图片！");
        photo(accept, R.id.iv_suit_accepte_photo, true);
        click(accept, R.id.tv_esuit_accepte_next);
        waitToast("提交成功！");
        // The accepted change leaves the pending list, so its count drops from 13 to 12.
        idleUntil(() -> text(list, R.id.tv_tab1).equals("待处理(12)"));
        assertEquals("10", ChangeApi.application("A3003").getString("nowStateId"));
    }

    /** Other kinds: three photos and the checklist, then "立即更新" opens the equipment info collection for the device. */
    @Test
    public void acceptsChangeOfPosition() throws Exception {
        Activity list = openList();
        Activity accept = handle(list, CheckAcceptOtherActivity.class, "科技园写字楼", "变位", "待验收");
        ListView checklist = (ListView) accept.findViewById(R.id.lv_check_accept_other);
        // Waits for the four checklist rows; only the first is ticked.
        idleUntil(() -> checklist.getChildCount() == 4);
        checklist.getChildAt(0).findViewById(R.id.cb_select).performClick();
        click(accept, R.id.tv_check_accept_other_next);
        // All three photos are required: door and position photos alone are refused in the same
        // way as none.
        waitToast("请上传图片");
        photo(accept, R.id.iv_check_accept_other_doorphoto, true);
        photo(accept, R.id.iv_check_accept_other_positionphoto, true);
        click(accept, R.id.tv_check_accept_other_next);
        waitToast("请上传图片");
        photo(accept, R.id.iv_check_accept_other_equipphoto, true);
        click(accept, R.id.tv_check_accept_other_next);
        // After a successful submit, a dialog offers the update button.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_tupdate) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tupdate).performClick();
        // The update button starts the equipment info collection screen with tag "check" and the
        // change's device id.
        Intent collect = shadowOf(accept).getNextStartedActivity();
        assertEquals("com.example.emprun.activity.EquipmentInfoCollectActivity", collect.getComponent().getClassName());
        assertEquals("check", collect.getStringExtra("tag"));
        assertEquals("SZ2003", collect.getStringExtra("deviceId"));
        JSONObject applied = ChangeApi.application("A3004");
        assertEquals("10", applied.getString("nowStateId"));
        // Only the first checklist item is ticked, so the stored content is value 1 for item 1 and
        // 0 for items 2 to 4.
        assertEquals("[{\"name\":\"1\",\"value\":\"1\"},{\"name\":\"2\",\"value\":\"0\"},{\"name\":\"3\",\"value\":\"0\"},{\"name\":\"4\",\"value\":\"0\"}]",
                applied.getJSONObject("check").getJSONArray("checkContent").toJSONString());
    }

    // ---- steps

    private static Activity openList() throws Exception {
        // Waits for the pending count of 13 before a row is looked for.
        Activity list = openFromHome(10, EquipmentChangeListActivity.class);
        idleUntil(() -> text(list, R.id.tv_tab1).equals("待处理(13)"));
        return list;
    }

    /** Taps "处理" on the pending row showing these texts; answers the screen it opens. */
    private static <T extends Activity> T handle(Activity list, Class<T> type, String... shown) throws Exception {
        // The row is matched on every given text, and its handle button opens the expected screen
        // type.
        row(list, shown).findViewById(R.id.tv_handle).performClick();
        return next(list, type);
    }

    /** Waits for the pending tab's row showing all these texts, scrolling through the list. */
    private static View row(Activity list, String... shown) throws Exception {
        // The list is found inside the WaitChangeFragment's view of the pending tab.
        RecyclerView pending = (RecyclerView) AppTestSupport.tab((FragmentActivity) list, WaitChangeFragment.class)
                .findViewById(R.id.recycler);
        // One-element arrays let the lambda write the found row and the scroll position.
        View[] found = new View[1];
        int[] at = {0};
        idleUntil(() -> {
            for (int i = 0; i < pending.getChildCount(); i++) {
                String all = texts(pending.getChildAt(i), new StringBuilder()).toString();
                boolean match = true;
                for (String text : shown) {
                    // Each text must equal a whole TextView's text, because texts() wraps every
                    // text in "|": "|待验收|" does not match inside "|待验收中|".
                    match &= all.contains("|" + text + "|");
                }
                if (match) {
                    found[0] = pending.getChildAt(i);
                    return true;
                }
            }
            if (pending.getAdapter() != null && pending.getAdapter().getItemCount() > 0) {
                // Scrolls one position further on each failed poll and wraps with modulo. With 13
                // rows it visits positions 0 to 12 and then 0 again, until the row is laid out.
                pending.scrollToPosition(at[0]++ % pending.getAdapter().getItemCount());
            }
            return false;
        });
        return found[0];
    }

    private static StringBuilder texts(View view, StringBuilder all) {
        // Collects texts depth first, so a row holding 翠湖小区, 增加 and 待执行 gives "|翠湖小区||增加||待执行|".
        if (view instanceof TextView) {
            all.append('|').append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), all);
            }
        }
        return all;
    }

    /** Scans a code of the application and taps "扫描完成" on the result; lets the preview restart. */
    private static void scan(SummitExecuteScanActivity scan, String code) throws Exception {
        ScanTestSupport.scan(scan, code);
        PopupWindow[] popup = new PopupWindow[1];
        // Waits until the latest popup window is showing, which is the scan result.
        idleUntil(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        popup[0].getContentView().findViewById(R.id.tv_scan_result_right).performClick();
        // The 1100 ms idle lets the preview restart before the next scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Opens the option picker of this row and confirms the entry at index. */
    private static void choose(Activity screen, int row, int index) {
        click(screen, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.options1)).setCurrentItem(index);
        dialog.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture from the gallery into this slot (an empty file when not valid), waiting for its upload. */
    private void photo(Activity screen, int slot, boolean valid) throws Exception {
        // A new, empty file is created in either case. Only a valid photo gets an 8 by 8 JPEG at
        // quality 80 written into it.
        File jpeg = folder.newFile();
        if (valid) {
            try (FileOutputStream out = new FileOutputStream(jpeg)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        click(screen, slot);
        // Chooses the gallery in the slot's dialog and answers the started pick intent with the
        // file's Uri.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pickphoto).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // Returns once the latest dialog has closed.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
