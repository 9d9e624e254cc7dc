/*
 * Runs the equipment install screens end to end under Robolectric. The path goes from the list
 * opened at home tile 5, through assigning an order and the three install steps, to the installed
 * record, using the static AppTestSupport helpers. Each screen is obtained with next() from the
 * one that launched it, and the screens are unwound with returnTo() in reverse order. The private
 * helpers build on one another: slots opens an order's slot list, and step1 opens a slot and
 * checks a code through validate and waitNote. openPorts and check then fill in step 1. The system
 * property stub.lat is shared state: it is set just before step 3 opens, and it is cleared both
 * inside the test and in placeBack.
 */
package com.example.emprun.equipmentinstall;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.next;
import static com.example.emprun.AppTestSupport.photo;
import static com.example.emprun.AppTestSupport.returnTo;
import static com.example.emprun.AppTestSupport.row;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.type;
import static com.example.emprun.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.MapView;
import com.example.emprun.AppTestSupport;
import com.example.emprun.R;
import com.example.emprun.activity.ScanActivity;
import com.example.emprun.equipmentsign.DistributionEmployeeActivity;
import com.example.emprun.image.ShowImageListActivity;
import com.example.emprun.scan.ScanTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Equipment install (home tile 5): assign an order, install a device slot in three steps, view the record. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentInstallTest {

    /**
     * Runs before every test, so the photo() and scan steps below find the device setup these two
     * helpers make.
     */
    @Before
    public void devices() {
        AppTestSupport.photoDevice();
        ScanTestSupport.camera();
    }

    /**
     * Clears stub.lat after every test, including one that fails between setting and clearing it,
     * so the latitude cannot leak into the next test.
     */
    @After
    public void placeBack() {
        System.clearProperty("stub.lat");
    }

    @Test
    public void anOrderIsAssignedASlotInstalledAndViewed() throws Exception {
        EquipmentInstallListActivity list = AppTestSupport.openFromHome(5, EquipmentInstallListActivity.class);
        View order = row(list, WaitDistributionFragment.class, "天河花园");
        // Tab counts before assigning: 2 waiting for assignment and 2 waiting for install. After
        // one assignment they should read 1 and 3.
        assertEquals("待分配(2)", text(list, R.id.tv_tab1));
        assertEquals("待安裝(2)", text(list, R.id.tv_tab2));
        order.findViewById(R.id.tv_distribution).performClick();
        DistributionActivity assign = next(list, DistributionActivity.class);
        click(assign, R.id.tv_seletect);
        DistributionEmployeeActivity pick = next(assign, DistributionEmployeeActivity.class);
        type(pick, R.id.et_equimentCode, "张伟");
        click(pick, R.id.iv_search);
        RecyclerView staff = (RecyclerView) pick.findViewById(R.id.recycler);
        // Polls until the name search has exactly one result and that row is laid out, so
        // getChildAt(0) is the matched employee.
        idleUntil(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 1 && staff.getChildCount() == 1);
        staff.getChildAt(0).performClick();
        returnTo(assign, pick);
        click(assign, R.id.btn_distribution);
        waitToast("分配成功");
        returnTo(list, assign);
        // Polled rather than asserted, because the counts move from 2 to 1 and from 2 to 3 only
        // after the list updates once the assign screen returns.
        idleUntil(() -> "待分配(1)".equals(text(list, R.id.tv_tab1)) && "待安裝(3)".equals(text(list, R.id.tv_tab2)));

        click(list, R.id.rl_tab2);
        row(list, WaitInstallFragment.class, "天河花园").findViewById(R.id.tv_install).performClick();
        UnInstallListActivity slots = next(list, UnInstallListActivity.class);
        // The slot row shows its location with the label prefix, and the typed code must pass the
        // check before step 1 is used further.
        InstallStep1Activity step1 = step1(slots, "摆放位置：1号楼大堂东侧", "GZ20260001");
        openPorts(step1);
        check(step1, R.id.cb_status_ok);
        click(step1, R.id.btn_next);

        InstallStep2Activity step2 = next(step1, InstallStep2Activity.class);
        // Step 2 shows the location from the slot row without its "摆放位置：" label.
        assertEquals("室内", text(step2, R.id.tv_type));
        assertEquals("1号楼大堂东侧", text(step2, R.id.edt_location));
        for (int slot : new int[]{R.id.sd_1, R.id.sd_2, R.id.sd_3, R.id.sd_4}) {
            photo(step2, slot);
        }
        click(step2, R.id.btn_next);

        // Set before step 3 is launched and cleared once its location text appears. The detail map
        // later expects exactly this latitude, 23.1291.
        System.setProperty("stub.lat", "23.1291");
        InstallStep3Activity step3 = next(step2, InstallStep3Activity.class);
        check(step3, R.id.cb_debug_ok);
        photo(step3, R.id.sd_line);
        idleUntil(() -> text(step3, R.id.tv_location).startsWith("当前位置"));
        System.clearProperty("stub.lat");
        click(step3, R.id.btn_submit);
        waitToast("设备安装成功");
        // Unwinds step3, then step2, then step1, in reverse order of opening, back to the slot
        // list.
        returnTo(step2, step3);
        returnTo(step1, step2);
        returnTo(slots, step1);
        RecyclerView left = (RecyclerView) slots.findViewById(R.id.recycler);
        // The order's only slot is now installed, so the slot list should become empty.
        idleUntil(() -> left.getAdapter().getItemCount() == 0);
        click(slots, R.id.iv_back);
        returnTo(list, slots);
        // The waiting-install count falls back from 3 to 2 after the installed order leaves it.
        idleUntil(() -> "待安裝(2)".equals(text(list, R.id.tv_tab2)));

        click(list, R.id.rl_tab3);
        row(list, InstallFragment.class, "天河花园").performClick();
        InstalledListActivity installed = next(list, InstalledListActivity.class);
        // The installed device is found in its list by the code typed at step 1.
        row(installed.getWindow().getDecorView(), "设备编码：GZ20260001").performClick();
        InstallDetailActivity detail = next(installed, InstallDetailActivity.class);
        idleUntil(() -> "GZ20260001".equals(text(detail, R.id.tv_devicecode)));
        assertEquals("天河花园", text(detail, R.id.tv_dotname));
        assertEquals("1号楼大堂东侧", text(detail, R.id.tv_location));
        assertEquals("电源走线固定照", text(detail, R.id.tv_1));
        // The map centre must match, within 1e-9, the stub.lat value that was set while step 3
        // read its position.
        assertEquals(23.1291, ((MapView) detail.findViewById(R.id.map)).getMap().getCameraPosition().target.latitude, 1e-9);
        click(detail, R.id.sd_4);
        // Tapping the fourth photo opens the image viewer with all four step 2 photos. Each URL
        // must answer HTTP 200.
        List<String> urls = next(detail, ShowImageListActivity.class).getIntent()
                .getStringArrayListExtra(ShowImageListActivity.EXTRA);
        assertEquals(4, urls.size());
        for (String url : urls) {
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
    }

    @Test
    public void stepOneChecksTheCodeThePortsAndTheStatus() throws Exception {
        // Uses a second order, whose slot has no example image.
        UnInstallListActivity slots = slots("海珠广场小区");
        row(slots.getWindow().getDecorView(), "摆放位置：小区北门岗亭旁").findViewById(R.id.tv_demo).performClick();
        waitToast("示例图片为空");
        row(slots.getWindow().getDecorView(), "摆放位置：小区北门岗亭旁").findViewById(R.id.tv_install).performClick();
        InstallStep1Activity step1 = next(slots, InstallStep1Activity.class);
        click(step1, R.id.btn_next);
        waitToast("设备编号不能为空");
        // An unknown code is reported through a custom-view note (waitNote), not a plain toast.
        // Opening a port is then refused because no code has passed the check.
        validate(step1, "GZ20269999");
        waitNote("设备编码不存在");
        click(step1, R.id.btn_open_bag);
        waitToast("设备编码未校验");
        // A code that fails as already installed leaves step 1 blocked, just as an unknown code
        // does.
        validate(step1, "GZ20260009");
        waitNote("该设备已安装");
        click(step1, R.id.btn_next);
        waitToast("设备编号未校验或校验失败");

        // A scanned code without "/" goes into the field and is checked.
        click(step1, R.id.iv_scan);
        ScanActivity scan = next(step1, ScanActivity.class);
        ScanTestSupport.scan(scan, "GZ20260002");
        returnTo(step1, scan);
        assertEquals("GZ20260002", text(step1, R.id.edt_deviceCode));
        waitNote("成功");
        // a code edited after its check is not taken
        type(step1, R.id.edt_deviceCode, "GZ20260003");
        // Without the reset, the wait below could match the identical toast left over from the
        // earlier refusal.
        ShadowToast.reset();
        click(step1, R.id.btn_next);
        waitToast("设备编号未校验或校验失败");
        // Typing back the code that passed the check makes it accepted again. The next refusal is
        // about the ports, not the code.
        type(step1, R.id.edt_deviceCode, "GZ20260002");
        click(step1, R.id.btn_next);
        waitToast("请打开取袋口");
        openPorts(step1);
        click(step1, R.id.btn_next);
        waitToast("请选择设备状态");
        // An abnormal status needs a reason. No step 2 may have been started before one is picked.
        check(step1, R.id.cb_status_erro);
        click(step1, R.id.btn_next);
        waitToast("请选择异常原因");
        assertEquals(null, shadowOf(step1).getNextStartedActivity());
        step1.findViewById(R.id.cb_3).findViewById(R.id.tv_content).performClick();
        // Runs the queued looper work so the picked reason is applied before Next is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(step1, R.id.btn_next);
        // This slot's step 2 shows "室外", where the first test's slot showed "室内".
        assertEquals("室外", text(next(step1, InstallStep2Activity.class), R.id.tv_type));
    }

    @Test
    public void stepsTwoAndThreeCheckTheirFieldsAndPhotos() throws Exception {
        // Each validation is hit in turn by fixing only the field the previous toast named.
        InstallStep1Activity step1 = step1(slots("白云山庄"), "摆放位置：会所门口", "GZ20260003");
        openPorts(step1);
        check(step1, R.id.cb_status_ok);
        click(step1, R.id.btn_next);
        InstallStep2Activity step2 = next(step1, InstallStep2Activity.class);
        // Empties the location that step 2 fills in from the slot.
        type(step2, R.id.edt_location, "");
        click(step2, R.id.btn_next);
        waitToast("请输入摆放位置");
        type(step2, R.id.edt_location, "会所门口左侧");
        click(step2, R.id.btn_next);
        // The first three photos are checked before the fourth. With sd_1 to sd_3 present, only
        // the fourth photo's toast remains.
        waitToast("打拉爆固定照不能为空");
        photo(step2, R.id.sd_1);
        photo(step2, R.id.sd_2);
        photo(step2, R.id.sd_3);
        click(step2, R.id.btn_next);
        waitToast("安装调试单照片不能为空");
        photo(step2, R.id.sd_4);
        click(step2, R.id.btn_next);

        InstallStep3Activity step3 = next(step2, InstallStep3Activity.class);
        click(step3, R.id.btn_submit);
        waitToast("请选择调试结果");
        // An abnormal debug result is still accepted, but it needs the line photo.
        check(step3, R.id.cb_debug_erro);
        click(step3, R.id.btn_submit);
        waitToast("线路照片不能为空");
        photo(step3, R.id.sd_line);
        idleUntil(() -> text(step3, R.id.tv_location).startsWith("当前位置"));
        click(step3, R.id.btn_submit);
        waitToast("设备安装成功");
        // A successful submit sets RESULT_OK on step 3 for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(step3).getResultCode());
    }

    /** The slot list of one of the user's orders waiting for installation. */
    private static UnInstallListActivity slots(String dotName) throws Exception {
        // Opens a fresh list from the home screen for each call, then moves to the waiting-install
        // tab.
        EquipmentInstallListActivity list = AppTestSupport.openFromHome(5, EquipmentInstallListActivity.class);
        click(list, R.id.rl_tab2);
        row(list, WaitInstallFragment.class, dotName).findViewById(R.id.tv_install).performClick();
        return next(list, UnInstallListActivity.class);
    }

    /** Step 1 of the slot at this location, with the device code typed and checked. */
    private static InstallStep1Activity step1(UnInstallListActivity slots, String location, String code) throws Exception {
        // Matches the slot row by its full location text, including the label.
        row(slots.getWindow().getDecorView(), location).findViewById(R.id.tv_install).performClick();
        InstallStep1Activity step1 = next(slots, InstallStep1Activity.class);
        validate(step1, code);
        // Returns only after the check has reported success.
        waitNote("成功");
        return step1;
    }

    /** Types a device code and sends it from the keyboard, which checks it. */
    private static void validate(Activity step1, String code) {
        // Calls onEditorAction directly instead of dispatching a key event.
        type(step1, R.id.edt_deviceCode, code);
        ((EditText) step1.findViewById(R.id.edt_deviceCode)).onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * Opens the bag, post and get ports in that order, and each must report "成功". The reset before
     * each click keeps the previous port's toast from satisfying the wait.
     */
    private static void openPorts(Activity step1) throws Exception {
        for (int port : new int[]{R.id.btn_open_bag, R.id.btn_open_post, R.id.btn_open_get}) {
            ShadowToast.reset();
            click(step1, port);
            waitToast("成功");
        }
    }

    /** Ticks a CustomerCheckBox (its click, as ButterKnife's, lets the next click through once the looper ran). */
    private static void check(Activity activity, int box) {
        activity.findViewById(box).findViewById(R.id.ll_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a CustomerToast (a toast with its own view) showing this text. */
    private static void waitNote(String note) throws Exception {
        idleUntil(() -> {
            Toast toast = ShadowToast.getLatestToast();
            // A toast without a custom view, or without R.id.textview in it, never matches.
            View view = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.textview);
            return view != null && note.equals(((TextView) view).getText().toString());
        });
        // Reset after matching so the next waitNote cannot succeed on this same note.
        ShadowToast.reset();
    }
}
