/*
 * Drives equipment info collection in Robolectric, from a task opened on home tile 3's uncollected
 * tab, through page one (pickers, a service point search, photos) and page two, to a submit that
 * starts the equipment change list screen. It then checks what the collected tab and its read-only
 * detail screen show. The helpers all work the same way: click a control, act on the latest
 * dialog, toast or started intent it produced, then poll with idleUntil until the expected state
 * appears. Before each test the permissions are granted and a media store provider is registered.
 * The stub.address system property is cleared after every test.
 */
package com.example.emprun;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.next;
import static com.example.emprun.AppTestSupport.openFromHome;
import static com.example.emprun.AppTestSupport.returnTo;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.emprun.activity.EquipmentInfoActivity;
import com.example.emprun.activity.EquipmentInfoActivity2;
import com.example.emprun.activity.EquipmentInfoCollectActivity;
import com.example.emprun.activity.EquipmentInfoCollected;
import com.example.emprun.activity.VagueSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Equipment info collection, home tile 3 (EquipmentInfoCollectActivity and its two pages). */
@RunWith(RobolectricTestRunner.class)
public class EquipmentInfoCollectTest {

    /**
     * Matched only against the class name of the intent that a successful submit starts; that
     * screen is never built here.
     */
    private static final String CHANGE_LIST = "com.example.emprun.property.change.EquipmentChangeListActivity";

    @Before
    public void grant() {
        // Gives the screen's insert for a camera output file a provider to reach; photo() then
        // reads that recorded insert to learn where to write the picture.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AppTestSupport.LegacyMediaStore());
        // Camera, storage, location and phone state are granted up front, so the screens' checks
        // for them find them granted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void taskCollectedAcrossBothPagesIsShownAsSentInTheCollectedTab() throws Exception {
        EquipmentInfoActivity page1 = openTask("SD1001");
        // The province, city and district line is filled from the task's own data as soon as page
        // one opens.
        assertEquals("北京市北京市朝阳区", text(page1, R.id.tv_provinceAdress));
        choose(page1, R.id.sp_Specific, 1); // 1T2: a main cabinet and two side cabinets
        ListView cabinets = (ListView) page1.findViewById(R.id.lv_AssetsCode);
        // Choosing the spec fills this list later, so the loop waits for exactly three rows before
        // tapping any.
        idleUntil(() -> cabinets.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            cabinets.getChildAt(i).performClick();
            // Each row opens a picker: the main cabinet takes index 0 and both side cabinets take
            // index 1, which the detail screen later shows as 主柜, and as 副柜2 with II型柜.
            pick(i == 0 ? 0 : 1);
        }
        choose(page1, R.id.sp_dotType, 1);
        // The search for 阳光 must return two points; index 1 is the one that fills the name 阳光花园二期.
        pickDot(page1, "阳光", 2, 1);
        assertEquals("阳光花园二期", text(page1, R.id.et_dotName));
        type(page1, R.id.et_putLocation, "2号楼东侧");
        click(page1, R.id.tv_outroom_half);
        click(page1, R.id.tv_has);
        type(page1, R.id.et_scanBianCode, "BG7001");
        // Status index 2 is the option the detail screen later shows as 异常停用.
        choose(page1, R.id.sp_status, 2);
        for (int id : new int[] {R.id.iv_overall, R.id.iv_left, R.id.iv_right, R.id.iv_gate}) {
            photo(page1, id);
        }
        click(page1, R.id.tv_next);
        EquipmentInfoActivity2 page2 = next(page1, EquipmentInfoActivity2.class);
        // Page two fills its located address after it opens, so the test waits for non-empty text
        // before choosing.
        idleUntil(() -> text(page2, R.id.tv_formatAddress).length() > 0);
        click(page2, R.id.tv_imnormal);
        click(page2, R.id.tv_a);
        click(page2, R.id.tv_L);
        type(page2, R.id.et_bitNo, "21211");
        click(page2, R.id.tv_commit);
        assertStarted(page2, CHANGE_LIST);

        // The list is reopened from home so that both tabs reload; the sent task has left the
        // uncollected tab, whose first row is now SD1002.
        EquipmentInfoCollectActivity list = openFromHome(3, EquipmentInfoCollectActivity.class);
        assertEquals("SD1002", firstRow(list, 0, R.id.tv_equipmentId).getText().toString());
        list.findViewById(R.id.rb_collected).performClick();
        TextView row = firstRow(list, 1, R.id.tv_equipmentId);
        assertEquals("SD1001", row.getText().toString());
        ((View) row.getParent()).performClick();
        EquipmentInfoCollected shown = next(list, EquipmentInfoCollected.class);
        assertEquals("1T2", text(shown, R.id.sp_Specific));
        assertEquals("朝阳区", text(shown, R.id.sp_area));
        assertEquals("阳光花园二期", text(shown, R.id.et_dotName));
        assertEquals("写字楼", text(shown, R.id.sp_dotType));
        assertEquals("2号楼东侧", text(shown, R.id.et_putLocation));
        assertEquals("BG7001", text(shown, R.id.et_scanBianCode));
        assertEquals("异常停用", text(shown, R.id.sp_equipmentStatus));
        assertEquals("21211", text(shown, R.id.et_bitNo));
        // A chosen toggle is recognised by having a background; the resource entry name is the
        // failure message, so a failed check names the view.
        for (int id : new int[] {R.id.tv_outroom_half, R.id.tv_has, R.id.tv_imnormal, R.id.tv_a, R.id.tv_L}) {
            assertNotNull(shown.getResources().getResourceEntryName(id), shown.findViewById(id).getBackground());
        }
        ListView assets = (ListView) shown.findViewById(R.id.lv_AssetsCode);
        idleUntil(() -> assets.getChildCount() == 3);
        assertEquals("主柜", ((TextView) assets.getChildAt(0).findViewById(R.id.tv_model)).getText().toString());
        assertEquals("副柜2", ((TextView) assets.getChildAt(2).findViewById(R.id.tv_model)).getText().toString());
        assertEquals("II型柜", ((TextView) assets.getChildAt(2).findViewById(R.id.tv_model2)).getText().toString());
    }

    /** Page 1 names the first missing field; a photo without a located address holds it back. */
    @Test
    public void pageOneNamesTheFirstMissingFieldBeforeGoingOn() throws Exception {
        // SD1003 starts with nothing filled, so each press of next stops at the next empty field.
        EquipmentInfoActivity page1 = openTask("SD1003");
        String[] missing = {"请选择设备规格", "请选择小区类型", "设备摆放位置为空", "请选择场地类型", "请选择有无边柜",
                "边柜编码为空", "请选择设备状况", "柜子全景图片拍照"};
        // fill[i] supplies exactly the field that missing[i] names, so the following press reports
        // the next one; the last entry is empty because the test stops at the photo message.
        Runnable[] fill = {
            () -> choose(page1, R.id.sp_Specific, 0), () -> choose(page1, R.id.sp_dotType, 0),
            () -> type(page1, R.id.et_putLocation, "门口"), () -> page1.findViewById(R.id.tv_inroom).performClick(),
            () -> page1.findViewById(R.id.tv_has).performClick(), () -> page1.findViewById(R.id.tv_nor).performClick(),
            () -> choose(page1, R.id.sp_status, 0), () -> { }};
        // Trace: i = 0 presses next, waits for 请选择设备规格, then picks spec 0; the loop ends on i = 7
        // with the overall photo still missing.
        for (int i = 0; i < missing.length; i++) {
            click(page1, R.id.tv_next);
            waitCustomToast(missing[i]);
            fill[i].run();
        }

        // A task sent back keeps what was sent before (a half-outdoor site too); a new photo whose
        // fix has no address makes the user locate again, and the fix then opens page 2.
        EquipmentInfoActivity resent = openTask("SD2001");
        // Deleting the resent task's left photo is enough to make next ask for that photo again.
        click(resent, R.id.iv_left_delete);
        click(resent, R.id.tv_next);
        waitCustomToast("周边环境左拍照");
        // Set before the photo so that its fix carries no address, which makes next show the
        // relocate dialog rather than open page two.
        System.setProperty("stub.address", "");
        photo(resent, R.id.iv_left);
        click(resent, R.id.tv_next);
        Dialog relocate = ShadowDialog.getLatestDialog();
        // Cleared before confirming, so the relocation finds an address and page two opens.
        System.clearProperty("stub.address");
        relocate.findViewById(R.id.tv_confirm).performClick();
        next(resent, EquipmentInfoActivity2.class);
    }

    /** Page 2 asks for each choice in turn; a submit waiting for an address stops with a message while none is found, and goes once one is. */
    @Test
    public void pageTwoChecksEachChoiceThenSubmitsOnceLocated() throws Exception {
        EquipmentInfoActivity page1 = openTask("SD2002");
        // Set before leaving page one, so page two starts and stays without a located address.
        System.setProperty("stub.address", "");
        click(page1, R.id.tv_next);
        EquipmentInfoActivity2 page2 = next(page1, EquipmentInfoActivity2.class);
        String[] missing = {"简位信息为空", "简位编码为空", "请选择电视广告屏", "请选择等级信息"};
        Runnable[] fill = {
            () -> page2.findViewById(R.id.tv_u).performClick(), () -> type(page2, R.id.et_bitNo, "1211"),
            () -> page2.findViewById(R.id.tv_nor).performClick(), () -> page2.findViewById(R.id.tv_c).performClick()};
        // Each round presses commit, waits for the message, then fills only that choice; after
        // four rounds every choice is made and only the address is missing.
        for (int i = 0; i < missing.length; i++) {
            click(page2, R.id.tv_commit);
            waitCustomToast(missing[i]);
            fill[i].run();
        }
        // With every choice made, the still-missing address is the only thing that stops the
        // submit.
        click(page2, R.id.tv_commit);
        waitCustomToast("未获取到位置信息，请重试");
        System.clearProperty("stub.address");
        // The same commit now locates an address and goes on to the change list.
        click(page2, R.id.tv_commit);
        assertStarted(page2, CHANGE_LIST);
    }

    /** Picking the task's own point again (the app then sends no id) keeps it, and the task is collected. */
    @Test
    public void taskOwnPointPickedAgainIsKept() throws Exception {
        EquipmentInfoActivity page1 = openTask("SD2001");
        // The search for 国贸 must return exactly one point, which is the task's own.
        pickDot(page1, "国贸", 1, 0);
        click(page1, R.id.tv_next);
        EquipmentInfoActivity2 page2 = next(page1, EquipmentInfoActivity2.class);
        click(page2, R.id.tv_commit);
        assertStarted(page2, CHANGE_LIST);
        EquipmentInfoCollectActivity list = openFromHome(3, EquipmentInfoCollectActivity.class);
        list.findViewById(R.id.rb_collected).performClick();
        // The collected tab is fragment 1, and the task now heads its list.
        assertEquals("SD2001", firstRow(list, 1, R.id.tv_equipmentId).getText().toString());
    }

    @After
    public void locateNormally() {
        // Cleared here as well, so a test that fails between setting and clearing the property
        // does not leak it into the next test.
        System.clearProperty("stub.address");
    }

    /** From home, tile 3, the 未采集 tab: searches this equipment and taps 开始采集 on its row. */
    private EquipmentInfoActivity openTask(String equipmentId) throws Exception {
        EquipmentInfoCollectActivity list = openFromHome(3, EquipmentInfoCollectActivity.class);
        // Fragment 0 is the uncollected tab, and it holds the code field, the search button and
        // the rows.
        View tab = tab(list, 0);
        ((TextView) tab.findViewById(R.id.et_equimentCode)).setText(equipmentId);
        tab.findViewById(R.id.iv_search).performClick();
        RecyclerView rows = (RecyclerView) tab.findViewById(R.id.recycler);
        // Waits until the search has cut the list to this one task, so that a row left over from
        // the full list is never tapped.
        idleUntil(() -> rows.getChildCount() == 1 && equipmentId.equals(
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_equipmentId)).getText().toString()));
        rows.getChildAt(0).findViewById(R.id.tv_start).performClick();
        return next(list, EquipmentInfoActivity.class);
    }

    /** Searches service points by name on page 1, waits for this many results, and picks one. */
    private static void pickDot(EquipmentInfoActivity page1, String name, int count, int index) throws Exception {
        // Tapping the name field starts the search screen instead of editing the field in place.
        click(page1, R.id.et_dotName);
        VagueSearchActivity search = next(page1, VagueSearchActivity.class);
        type(search, R.id.et_input, name);
        click(search, R.id.tv_search);
        ListView dots = (ListView) search.findViewById(R.id.lv_dotName);
        // The adapter is null until the first results arrive, so both conditions are needed.
        idleUntil(() -> dots.getAdapter() != null && dots.getAdapter().getCount() == count);
        // The click is given no view; the position and the id are both the index.
        dots.performItemClick(null, index, index);
        // Hands the chosen point back to page one, which fills the name field from it.
        returnTo(page1, search);
    }

    /**
     * Tabs are taken in fragment manager order; the tests use index 0 as uncollected and index 1
     * as collected.
     */
    private static View tab(EquipmentInfoCollectActivity list, int index) {
        List<Fragment> tabs = list.getSupportFragmentManager().getFragments();
        return tabs.get(index).getView();
    }

    private static TextView firstRow(EquipmentInfoCollectActivity list, int tab, int id) throws Exception {
        RecyclerView rows = (RecyclerView) tab(list, tab).findViewById(R.id.recycler);
        idleUntil(() -> rows.getChildCount() > 0);
        return (TextView) rows.getChildAt(0).findViewById(id);
    }

    /** Taps a field that opens a picker, and picks. */
    private static void choose(Activity activity, int id, int index) {
        // Checked exceptions are wrapped in AssertionError so that choose can run inside the
        // Runnable lambdas of the fill arrays.
        try {
            click(activity, id);
            pick(index);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Chooses a row of the picker dialog on screen and confirms it. */
    private static void pick(int index) throws Exception {
        // The picker just opened is the latest dialog; options1 is its wheel, and tv_finish
        // confirms the row set on it.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(index);
        picker.findViewById(R.id.tv_finish).performClick();
        // A condition that is true at once only lets queued work run before the next step.
        idleUntil(() -> true);
    }

    /** Takes a photo: the camera writes a picture where the screen asked, and returns RESULT_OK. */
    private static void photo(Activity page, int id) throws Exception {
        click(page, id);
        // Consumes the camera intent the tap started, so the next check of started activities sees
        // only what comes after it.
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(page.getContentResolver()).getInsertStatements();
        // The DATA column of the newest insert is the path the screen gave the camera, so the
        // picture is written there.
        File file = new File(inserts.get(inserts.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        // The photo directory may not exist yet in the test file system.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any decodable JPEG will do; this one is 40 by 30 pixels at quality 90.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the screen has to find the picture at the path it
        // chose.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        idleUntil(() -> true);
    }

    private static void assertStarted(Activity from, String className) throws Exception {
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it took, because each
        // getNextStartedActivity call removes one from the queue.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(className, started[0].getComponent().getClassName());
    }

    /** Waits for a CustomerToast (a toast with its own view) with this text. */
    private static void waitCustomToast(String text) throws Exception {
        // Only a toast with its own view holding R.id.textview can match, so a plain text toast
        // with the same words never does.
        idleUntil(() -> {
            Toast toast = ShadowToast.getLatestToast();
            View view = toast == null ? null : toast.getView();
            TextView shown = view == null ? null : (TextView) view.findViewById(R.id.textview);
            return shown != null && text.equals(shown.getText().toString());
        });
    }
}
