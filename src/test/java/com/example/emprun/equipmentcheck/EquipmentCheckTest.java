/*
 * Tests the acceptance check reached from home tile 6. The main test assigns an order to an
 * employee, which moves the tab counts from 2 and 1 to 1 and 2. It checks the order's two devices,
 * one abnormal with a reason and remark and one normal with an extra photo, then reads the stored
 * records back from the replacement server over HTTP. Finally it opens the checked device's photos
 * from the third tab. The second test steps through the check screen's refusals in the order the
 * screen reports them.
 */
package com.example.emprun.equipmentcheck;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.emprun.AppTestSupport;
import com.example.emprun.R;
import com.example.emprun.activity.ScanActivity;
import com.example.emprun.equipmentsign.DistributionEmployeeActivity;
import com.example.emprun.image.ShowImageListActivity;
import com.example.emprun.scan.ScanTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Acceptance check (home tile 6): assign an order, check its devices, see a device's check record. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentCheckTest {

    @Before
    public void grantCameraAndStorage() {
        AppTestSupport.photoDevice();
    }

    @Test
    public void aDeviceIsCheckedAndViewed() throws Exception {
        EquipmentCheckListActivity list = AppTestSupport.openFromHome(6, EquipmentCheckListActivity.class);
        View order = row(list, WaitDistributionFragment.class, "天河花园");
        assertEquals("待分配(2)", text(list, R.id.tv_tab1));
        assertEquals("待验收(1)", text(list, R.id.tv_tab2));

        order.findViewById(R.id.tv_distribution).performClick();
        DistributionActivity assign = next(list, DistributionActivity.class);
        // The order holds two devices.
        assertEquals("2", text(assign, R.id.tv_equipmentNum));
        click(assign, R.id.tv_seletect);
        DistributionEmployeeActivity pick = next(assign, DistributionEmployeeActivity.class);
        // The picker's search field is the et_equimentCode id, and searching by name narrows the
        // employee list to the row clicked below.
        type(pick, R.id.et_equimentCode, "张伟");
        click(pick, R.id.iv_search);
        row(pick.getWindow().getDecorView(), "张伟").performClick();
        returnTo(assign, pick);
        click(assign, R.id.btn_distribution);
        waitToast("分配成功");
        returnTo(list, assign);
        // Assigning moves the order from the first tab to the second, so the counts go from 2 to 1
        // and from 1 to 2.
        idleUntil(() -> "待分配(1)".equals(text(list, R.id.tv_tab1)) && "待验收(2)".equals(text(list, R.id.tv_tab2)));

        click(list, R.id.rl_tab2);
        row(list, WaitCheckFragment.class, "天河花园").findViewById(R.id.tv_install).performClick();
        UnCheckListActivity devices = next(list, UnCheckListActivity.class);
        RecyclerView rows = (RecyclerView) devices.findViewById(R.id.recycler);

        EquipmentCheckActivity check = checkScreen(devices, "SDY20001");
        type(check, R.id.et_deviceNum, "SDY20001");
        check.findViewById(R.id.rb_checkResult_nor).performClick();
        // Clicking the content of tv_2 selects the second reason. It shows up below as the only
        // filled slot, index 1, of the nine-slot reasonList.
        check.findViewById(R.id.tv_2).findViewById(R.id.tv_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        photo(check, R.id.iv_checkPhotos);
        photo(check, R.id.iv_scenePhotos);
        type(check, R.id.et_remark, "电源松动");
        click(check, R.id.tv_sure);
        waitToast("验收成功");
        returnTo(devices, check);
        // The to-check list drops from 2 rows to 1 after the first check, and to 0 after the
        // second.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        check = checkScreen(devices, "SDY20002");
        type(check, R.id.et_deviceNum, "SDY20002");
        check.findViewById(R.id.rb_checkResult_ye).performClick();
        photo(check, R.id.iv_checkPhotos);
        photo(check, R.id.iv_scenePhotos);
        photo(check, R.id.iv_otherPhotos);
        click(check, R.id.tv_sure);
        waitToast("验收成功");
        returnTo(devices, check);
        idleUntil(() -> rows.getAdapter().getItemCount() == 0);

        // checkResult is "1" for the abnormal choice and "0" for the normal one. reasonList always
        // has nine slots with only the selected reason filled, and otherPhotos stays null when no
        // other photo was taken.
        JSONObject abnormal = record("cd101");
        assertEquals("1", abnormal.getString("checkResult"));
        assertEquals(Arrays.asList("", "电源问题", "", "", "", "", "", "", ""), abnormal.getJSONArray("reasonList"));
        assertEquals("电源松动", abnormal.getString("remark"));
        assertNull(abnormal.getString("otherPhotos"));
        JSONObject normal = record("cd102");
        assertEquals("0", normal.getString("checkResult"));
        assertEquals(Arrays.asList("", "", "", "", "", "", "", "", ""), normal.getJSONArray("reasonList"));
        assertEquals(200, fetch(normal.getString("otherPhotos")));

        click(devices, R.id.iv_back);
        returnTo(list, devices);
        click(list, R.id.rl_tab3);
        row(list, CheckFragment.class, "天河花园").performClick();
        CheckListActivity checked = next(list, CheckListActivity.class);
        // The checked-devices row is found by its device code label.
        row(checked.getWindow().getDecorView(), "设备编码：SDY20001").performClick();
        EquipmentCheckDetailActivity detail = next(checked, EquipmentCheckDetailActivity.class);
        idleUntil(() -> "SDY20001".equals(text(detail, R.id.tv_deviceNum)));
        assertFalse(text(detail, R.id.tv_checkTime).isEmpty());
        click(detail, R.id.sd_scenePhoto);
        ShowImageListActivity viewer = next(detail, ShowImageListActivity.class);
        List<String> urls = viewer.getIntent().getStringArrayListExtra(ShowImageListActivity.EXTRA);
        // The viewer must receive exactly the check photo and scene photo URLs stored for the
        // abnormal record, in that order, and each must serve with status 200.
        assertEquals(Arrays.asList(abnormal.getString("checkPhotos"), abnormal.getString("scenePhotos")), urls);
        for (String url : urls) {
            assertEquals(200, fetch(url));
        }
    }

    @Test
    public void checkRefusals() throws Exception {
        // This test also scans, so the camera is prepared in addition to the photo device from the
        // @Before step.
        ScanTestSupport.camera();
        EquipmentCheckListActivity list = AppTestSupport.openFromHome(6, EquipmentCheckListActivity.class);
        click(list, R.id.rl_tab2);
        row(list, WaitCheckFragment.class, "越秀公园小区").findViewById(R.id.tv_install).performClick();
        EquipmentCheckActivity check = checkScreen(next(list, UnCheckListActivity.class), "SDY20005");
        // Each refusal stops at the first failing rule, in this order: empty code, a code that
        // differs from the device's, no acceptance photo, no scene photo, and an abnormal result
        // with no reason.
        click(check, R.id.tv_sure);
        waitToast("扫描设备编码为空");

        click(check, R.id.iv_scan);
        ScanActivity scanner = next(check, ScanActivity.class);
        ScanTestSupport.scan(scanner, "https://scan.example/d/SDY20006");
        // Only the text after the last slash is kept, so SDY20006 fills the field even though the
        // screen is for SDY20005.
        returnTo(check, scanner);
        assertEquals("SDY20006", text(check, R.id.et_deviceNum));
        check.findViewById(R.id.rb_checkResult_nor).performClick();
        click(check, R.id.tv_sure);
        waitToast("设备编码不一致");

        type(check, R.id.et_deviceNum, "SDY20005");
        click(check, R.id.tv_sure);
        waitToast("验收单拍照");
        photo(check, R.id.iv_checkPhotos);
        click(check, R.id.tv_sure);
        waitToast("现场摆放拍照");
        photo(check, R.id.iv_scenePhotos);
        click(check, R.id.tv_sure);
        waitToast("请选择异常原因");
        assertFalse(check.isFinishing());
        assertNull(shadowOf(check).getNextStartedActivity());
        // No screen was started and the record's checkStatus is still "1", so none of the refused
        // attempts changed it.
        assertEquals("1", record("cd105").getString("checkStatus"));
    }

    /** Waits for the device row with this code in the list of devices to check, and opens its check screen. */
    private static EquipmentCheckActivity checkScreen(Activity devices, String code) throws Exception {
        row(devices.getWindow().getDecorView(), "设备编码：" + code).findViewById(R.id.tv_check).performClick();
        EquipmentCheckActivity check = next(devices, EquipmentCheckActivity.class);
        idleUntil(() -> code.equals(text(check, R.id.tv_deviceNum)));
        return check;
    }

    /** The device's check record as the replacement server keeps it. */
    private static JSONObject record(String id) throws Exception {
        URL url = new URL("http://api.company.example/a/cylinderInstallCheck/getCheckDetail?id=" + id);
        try (InputStream in = url.openStream()) {
            // The body is decoded as UTF-8 and unwrapped from data.sdyCylinderInstallCheck. If
            // either level is missing, getJSONObject returns null and the next call throws.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("data").getJSONObject("sdyCylinderInstallCheck");
        }
    }

    /**
     * Asserts a positive Content-Length before returning the status. A response with no declared
     * length reports -1 and fails the assertion.
     */
    private static int fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(connection.getContentLength() > 0);
        return connection.getResponseCode();
    }
}
