/*
 * Runs the asset code collection screens under Robolectric. One flow opens a pending task, scans a
 * number for each cabinet row, picks environment and model for two rows, adds a photo and saves,
 * then checks the saved values on the collected tab's details screen. Other tests cover the
 * scanner's refusals, saving after the task's load failed with the stub server stopped, and
 * creating an idle site with one cabinet. Scanned numbers reach the opening screen through
 * returnTo. Cabinet rows are tapped on views freshly bound by the list adapter.
 */
package com.example.emprun.property.collect;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.next;
import static com.example.emprun.AppTestSupport.photo;
import static com.example.emprun.AppTestSupport.pick;
import static com.example.emprun.AppTestSupport.returnTo;
import static com.example.emprun.AppTestSupport.row;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.emprun.AppTestSupport;
import com.example.emprun.R;
import com.example.emprun.property.collect.adapter.AssetDetailListAdapter;
import com.example.emprun.property.scan.AssetScanActivity;
import com.example.emprun.scan.ScanTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** Asset code collection (menu 9): a task collected with scanned numbers; idle sites and their cabinets. */
@RunWith(RobolectricTestRunner.class)
public class CodeCollectTest {

    /**
     * The scan prefix before a number; row 2 is saved as "S30000003", only the part after the
     * prefix.
     */
    private static final String SCAN_URL = "https://scan.example/?#/ssd/";

    @Before
    public void device() {
        // Before each test: camera and photo devices are prepared and location is granted for the
        // site screens.
        ScanTestSupport.camera();
        AppTestSupport.photoDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void place() {
        // Cleared so the address set by one test does not reach the stub in later tests.
        System.clearProperty("stub.address");
    }

    // Short test names: the photo's path holds the test's name, and CollectActivity.check() takes a
    // text over 200 characters for one encoded already.
    @Test
    public void aTaskIsCollected() throws Exception {
        CodeCollectActivity codes = AppTestSupport.openFromHome(9, CodeCollectActivity.class);
        View task = row(codes, WaitCollectFragment.class, "天河花园");
        // Before saving, 3 tasks wait and 1 is collected.
        idleUntil(() -> "待采集(3)".equals(text(codes, R.id.tv_tab1)) && "已采集(1)".equals(text(codes, R.id.tv_tab2)));
        task.findViewById(R.id.button).performClick();
        CollectActivity collect = next(codes, CollectActivity.class);
        ListView rows = (ListView) collect.findViewById(R.id.recycler);
        // The task has three cabinet rows, one scanned below for each of rows 0 to 2.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);

        scan(collect, 0, "300000001");
        scan(collect, 1, "300000002");
        scan(collect, 2, SCAN_URL + "S30000003");
        // Each choice goes to the row tapped, whatever row was touched before.
        tap(collect, 0, R.id.rl_service_environment);
        pick(0);
        tap(collect, 1, R.id.rl_service_environment);
        pick(1);
        tap(collect, 0, R.id.rl_model);
        pick(4);
        tap(collect, 1, R.id.rl_model);
        pick(1);
        click(collect, R.id.btn_save);
        // Saving without the image is refused; the photo then satisfies it.
        waitToast("图片不能为空");
        photo(collect, R.id.sd_image);
        click(collect, R.id.btn_save);
        waitToast("操作成功");
        returnTo(codes, collect);
        // The saved task moves across tabs: 3 → 2 waiting and 1 → 2 collected.
        idleUntil(() -> "待采集(2)".equals(text(codes, R.id.tv_tab1)) && "已采集(2)".equals(text(codes, R.id.tv_tab2)));

        click(codes, R.id.rl_tab2);
        row(codes, CollectedFragment.class, "天河花园").performClick();
        CollectDetailsActivity details = next(codes, CollectDetailsActivity.class);
        ListView cabinets = (ListView) details.findViewById(R.id.recycler);
        idleUntil(() -> cabinets.getAdapter() != null);
        StringBuilder saved = new StringBuilder();
        for (com.example.emprun.property.collect.bean.AssetModel.Asset a : ((AssetDetailListAdapter) cabinets.getAdapter()).getmList()) {
            saved.append(a.assetType).append(':').append(a.assetNo).append(':').append(a.usingEnvironment)
                    .append(':').append(a.assetModel).append(' ');
        }
        // Each entry reads type:number:environment:model. Wheel index 0 is saved as 1 and index 1
        // as 2; model index 4 is saved as 5. Row 3 was never picked, so both are null.
        assertEquals("1:300000001:1:5 2:300000002:2:2 3:S30000003:null:null ", saved.toString());
        assertEquals("GZTH0001", text(details, R.id.tv_deviceNum));
        assertEquals("1T1", text(details, R.id.tv_specify));
    }

    @Test
    public void scanRules() throws Exception {
        CollectActivity collect = openTask("天河花园");
        AssetScanActivity scanner = startScan(collect, 0);
        // Eight digits and a number with a letter fail the format; an existing number is refused
        // as a duplicate.
        refused(scanner, "12345678", "资产编码格式不正确");
        refused(scanner, "12345678a", "资产编码格式不正确");
        refused(scanner, "200000401", "资产编码已存在请勿重复操作");
        ScanTestSupport.scan(scanner, "300000011");
        returnTo(collect, scanner);

        scanner = startScan(collect, 2);
        // Row 2's scanner refuses a plain number, and a URL holding the number just scanned for
        // row 0 is refused as scanned already.
        refused(scanner, "300000012", "资产编码格式不正确");
        refused(scanner, "http://scan.example/?#/ssd/300000011", "资产编码已存在，请勿重新扫描");
        refused(scanner, SCAN_URL + "100000203", "资产编码已存在请勿重复操作");
        // Leaving the scanner without a number leaves row 2 blank.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_back).performClick();
        returnTo(collect, scanner);
        assertEquals("", rowView(collect, 2).<TextView>findViewById(R.id.tv_Assets_num).getText().toString());

        // A task sent back keeps its main and secondary numbers; only the parcel cabinet's is scanned again.
        CollectActivity rejected = openTask("珠江新城大厦");
        // On a rejected task, tapping a main row's number only shows a toast, and no scanner is
        // started.
        tap(rejected, 1, R.id.rl_device_num);
        waitToast("主副柜资产编码不支持修改");
        assertNull(shadowOf(rejected).getNextStartedActivity());
    }

    @Test
    public void saveAfterAFailedLoad() throws Exception {
        CodeCollectActivity codes = AppTestSupport.openFromHome(9, CodeCollectActivity.class);
        View task = row(codes, WaitCollectFragment.class, "天河花园");
        // With the server stopped, the task fails to load; the finally restarts it for later
        // tests.
        StubServer.stop();
        try {
            task.findViewById(R.id.button).performClick();
            CollectActivity collect = next(codes, CollectActivity.class);
            waitToast("网络连接失败,请检查网络连接状态后重试");
            click(collect, R.id.btn_save);
            // Saving without loaded data is refused.
            waitToast("数据错误，请重新进入本页面");
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void anIdleCabinetIsRecorded() throws Exception {
        // The site screen later shows this address for the new site.
        System.setProperty("stub.address", "广州市天河区体育西路1号");
        CodeCollectActivity codes = AppTestSupport.openFromHome(9, CodeCollectActivity.class);
        click(codes, R.id.tv_right);
        SiteListActivity sites = next(codes, SiteListActivity.class);
        RecyclerView list = (RecyclerView) sites.findViewById(R.id.recycler);
        // Two sites exist before one is added.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        click(sites, R.id.tv_right);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_name) != null);
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.tv_confirm).performClick();
        // Confirming without an area is refused; the area is then picked and the name typed.
        waitToast("请选择区");
        add.findViewById(R.id.tv_area).performClick();
        pick(1);
        ((TextView) add.findViewById(R.id.edt_name)).setText("天河二号仓");
        add.findViewById(R.id.tv_confirm).performClick();
        waitToast("场地创建成功");
        row(sites.getWindow().getDecorView(), "天河二号仓").findViewById(R.id.tv_collect).performClick();
        // The new site brings the list to 3.
        assertEquals(3, list.getAdapter().getItemCount());
        IdleCollectActivity site = next(sites, IdleCollectActivity.class);
        idleUntil(() -> "广州市天河区体育西路1号".equals(text(site, R.id.tv_area)));
        assertEquals("0", text(site, R.id.tv_devicetype_1));

        click(site, R.id.btn_add);
        IdleCollectAddActivity cabinet = next(site, IdleCollectAddActivity.class);
        click(cabinet, R.id.rl_property_type);
        pick(0);
        click(cabinet, R.id.rl_service_environment);
        pick(1);
        click(cabinet, R.id.rl_model);
        pick(2);
        click(cabinet, R.id.btn_save);
        // Saving without an asset number is refused.
        waitToast("资产编码不能为空");
        click(cabinet, R.id.rl_device_num);
        AssetScanActivity scanner = next(cabinet, AssetScanActivity.class);
        refused(scanner, "200000402", "资产编码已存在请勿重复操作");
        ScanTestSupport.scan(scanner, "400000001");
        returnTo(cabinet, scanner);
        assertEquals("400000001", text(cabinet, R.id.tv_device_num));
        photo(cabinet, R.id.rl_photo);
        click(cabinet, R.id.btn_save);
        waitToast("提交成功");
        returnTo(site, cabinet);
        // Property type index 0 raises the first counter to 1; the second stays 0.
        idleUntil(() -> "1".equals(text(site, R.id.tv_devicetype_1)));
        assertEquals("0", text(site, R.id.tv_devicetype_2));
    }

    /** Opens the task with this service point from the list of tasks to collect. */
    private static CollectActivity openTask(String dotName) throws Exception {
        CodeCollectActivity codes = AppTestSupport.openFromHome(9, CodeCollectActivity.class);
        row(codes, WaitCollectFragment.class, dotName).findViewById(R.id.button).performClick();
        CollectActivity collect = next(codes, CollectActivity.class);
        ListView rows = (ListView) collect.findViewById(R.id.recycler);
        // Waits until the task's cabinet rows are loaded.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return collect;
    }

    /** A freshly bound view of the cabinet row at this position (bound as the list binds it). */
    private static View rowView(Activity collect, int position) {
        ListView rows = (ListView) collect.findViewById(R.id.recycler);
        // A null convertView makes the adapter bind a new view for that position, so its click
        // listeners are set as the list sets them.
        return rows.getAdapter().getView(position, null, rows);
    }

    private static void tap(Activity collect, int position, int part) {
        rowView(collect, position).findViewById(part).performClick();
        // Idles so the click's posted work, such as starting the scanner, has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static AssetScanActivity startScan(Activity collect, int position) throws Exception {
        tap(collect, position, R.id.rl_device_num);
        return next(collect, AssetScanActivity.class);
    }

    /** Scans the number for the cabinet row at this position and hands it back. */
    private static void scan(Activity collect, int position, String code) throws Exception {
        AssetScanActivity scanner = startScan(collect, position);
        ScanTestSupport.scan(scanner, code);
        returnTo(collect, scanner);
    }

    /** Scans a code the scanner refuses with this message, then taps to scan again. */
    private static void refused(AssetScanActivity scanner, String code, String message) throws Exception {
        // Waits until a showing dialog's tv_content equals the message exactly.
        ScanTestSupport.scan(scanner, code);
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View content = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_content);
            return content != null && message.equals(((TextView) content).getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_retry).performClick();
        // Waits for the dialog to close, so the next scan starts from a clean state.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
