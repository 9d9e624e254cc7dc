/*
 * Drives the service-point screens under Robolectric against the stub server. The tests go from
 * home tile 8 through the pending and processed tabs, the three fill-in screens and their
 * read-only details. Each test starts with openDots, which waits for counts of 5 pending and 2
 * processed. Screens are entered with next and handed their results with returnTo. Permissions and
 * a legacy media store are set before each test, and takePhoto reads the file path a screen stored
 * in that store. The stub.lat property, set by one test, is cleared after each.
 */
package com.example.emprun;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.next;
import static com.example.emprun.AppTestSupport.openFromHome;
import static com.example.emprun.AppTestSupport.returnTo;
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
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.emprun.activity.MyApplication;
import com.example.emprun.activity.dotinformation.DotInformationActivity;
import com.example.emprun.activity.dotinformation.DotInformationCompeteActivity;
import com.example.emprun.activity.dotinformation.DotInformationCompeteDetailsActivity;
import com.example.emprun.activity.dotinformation.DotInformationRemarkActivity;
import com.example.emprun.activity.dotinformation.DotInformationRemarkDetailsActivity;
import com.example.emprun.activity.dotinformation.DotInformationTendActivity;
import com.example.emprun.activity.dotinformation.DotInformationTendDetailsActivity;
import com.example.emprun.activity.dotinformation.DotWebViewActivity;
import com.example.emprun.adapter.DotInformationAdapter;
import com.example.emprun.bean.DotInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.List;

/** Service-point maintenance (menu 8): pending dots filled in over three screens, processed ones viewed. */
@RunWith(RobolectricTestRunner.class)
public class DotInformationTest {

    /**
     * Runs before every test. The grants let the camera, storage and location checks pass. The
     * legacy provider accepts the screens' media store rows that name their own file.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AppTestSupport.LegacyMediaStore());
    }

    /**
     * Removes the latitude override, so a test that sets it cannot change the position another
     * test sees.
     */
    @After
    public void place() {
        System.clearProperty("stub.lat");
    }

    @Test
    public void pendingDotIsFilledInSubmittedAndViewedAsProcessed() throws Exception {
        DotInformationActivity dots = openDots();
        // Row 0 of the pending tab, named 科技园, opens the editable tend screen. The wait below is
        // for its community type to load.
        DotInformationTendActivity tend = openRow(dots, 0, "科技园", DotInformationTendActivity.class);
        idleUntil(() -> "工业园区".equals(text(tend, R.id.tv_communityType)));
        takePhoto(tend, R.id.iv_front_gate_img);
        click(tend, R.id.rl_manageType);
        // The first manage type option; the details screen later shows it as 全天运营.
        pick(0);
        type(tend, R.id.et_houseHolds, "300");
        // These two boxes come back on the details screen as the advertise content 柜体 and the
        // limit content 地产.
        click(tend, R.id.cb_cabinet);
        click(tend, R.id.cb_land);
        click(tend, R.id.tv_next);
        DotInformationCompeteActivity compete = next(tend, DotInformationCompeteActivity.class);
        // performClick is called directly because click() demands a handled click, and checking
        // the radio button is all that is needed here.
        compete.findViewById(R.id.rb_isHasCompete_no).performClick();
        click(compete, R.id.tv_next);
        DotInformationRemarkActivity remark = next(compete, DotInformationRemarkActivity.class);
        type(remark, R.id.et_remark, "门卫需登记");
        click(remark, R.id.tv_commit);
        // After the commit toast, each finished screen's result goes back to its caller, innermost
        // first, so every screen can close and the list can reload.
        waitToast("提交成功");
        returnTo(compete, remark);
        returnTo(tend, compete);
        returnTo(dots, tend);
        // The submitted dot moved from pending to processed, so 5 and 2 become 4 and 3.
        idleUntil(() -> "4".equals(text(dots, R.id.tv_deal_not_num)) && "3".equals(text(dots, R.id.tv_deal_yes_num)));

        click(dots, R.id.ll_deal_yes);
        // dictionaries not yet in are fetched again and come slowly; the details' labels wait for them
        byte[] dicts = new URL("http://api.company.example/a/dot/getDicts?types="
                + "operation_type,advertise_type,adv_con_lim_type,estate_price").openStream().readAllBytes();
        // Replays the dictionary body fetched above, held back one second on each request.
        StubServer.routeRaw("/dot/getDicts", (request, exchange) -> {
            Thread.sleep(1000);
            StubServer.send(exchange, 200, "application/json;charset=UTF-8", dicts);
        });
        // With the cached dictionaries cleared, the details screen must request them and so meets
        // the delayed route.
        MyApplication.dictMap = null;
        // Tab 1 is the processed list, where the same dot now opens the read-only details.
        DotInformationTendDetailsActivity details = openRow(dots, 1, "科技园", DotInformationTendDetailsActivity.class);
        // Waits for the submitted 300 and the photo to show before checking the labels that depend
        // on the slow dictionaries.
        idleUntil(() -> "300".equals(text(details, R.id.et_houseHolds)));
        idleUntil(() -> ((ImageView) details.findViewById(R.id.iv_front_gate_img)).getDrawable() != null);
        assertEquals("全天运营", text(details, R.id.tv_manageType));
        assertEquals("柜体", text(details, R.id.tv_advertiseContent));
        assertEquals("地产", text(details, R.id.tv_adverLimitContent));
        click(details, R.id.tv_next);
        DotInformationCompeteDetailsActivity competes = next(details, DotInformationCompeteDetailsActivity.class);
        assertEquals("无", text(competes, R.id.tv_isHasCompete));
        click(competes, R.id.tv_next);
        assertEquals("门卫需登记", text(next(competes, DotInformationRemarkDetailsActivity.class), R.id.et_remark));
    }

    @Test
    public void searchNarrowsTheListButNotTheTabCount() throws Exception {
        DotInformationActivity dots = openDots();
        // Fragment 0 is the pending tab.
        Fragment pending = dots.getSupportFragmentManager().getFragments().get(0);
        ((TextView) pending.getView().findViewById(R.id.et_equimentCode)).setText("滨江路");
        pending.getView().findViewById(R.id.iv_search).performClick();
        RecyclerView list = (RecyclerView) pending.getView().findViewById(R.id.recycler);
        // The search leaves one row, 碧水湾, while the pending count stays at the 5 openDots waited
        // for. The tab count therefore does not follow the search.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("碧水湾", ((DotInformationAdapter) list.getAdapter()).getmList().get(0).dotName);
        assertEquals("5", text(dots, R.id.tv_deal_not_num));
    }

    /** The tend screen's checks, in screen order, then the location the photo needs. */
    @Test
    public void tendScreenChecksEachFieldInTurn() throws Exception {
        // Each expect below taps next and waits for the toast of the first failing check. The step
        // after it then satisfies that check, so the form is walked in screen order.
        DotInformationTendActivity tend = openRow(openDots(), 0, "阳光花园", DotInformationTendActivity.class);
        idleUntil(() -> "小区".equals(text(tend, R.id.tv_communityType)));
        click(tend, R.id.tv_total_num);
        // Tapping the total count starts the web view screen; only the started intent is checked,
        // and the test stays on the tend screen.
        assertEquals(DotWebViewActivity.class.getName(), shadowOf(tend).getNextStartedActivity().getComponent().getClassName());
        expect(tend, "小区未拍照");
        // Latitude 0 applies to the position taken after the photo, which leads to the relocation
        // prompt at the end.
        System.setProperty("stub.lat", "0");
        takePhoto(tend, R.id.iv_front_gate_img);
        expect(tend, "请选择经营类型");
        click(tend, R.id.rl_manageType);
        pick(1);
        expect(tend, "楼盘总户数为空");
        type(tend, R.id.et_houseHolds, "0");
        expect(tend, "楼盘总户数不能为0");
        // 0800 differs from the accepted 800 only by its leading zero, yet it is refused with its
        // own message.
        type(tend, R.id.et_houseHolds, "0800");
        expect(tend, "楼盘总户数输入不正确");
        type(tend, R.id.et_houseHolds, "800");
        expect(tend, "请选择开盘时间");
        click(tend, R.id.rl_open_time);
        // The date dialog is accepted by finding its 确定 text in the dialog's view tree, keeping
        // the preset date.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        expect(tend, "请选择价格区间");
        click(tend, R.id.rl_house_price);
        pick(2);
        expect(tend, "请选择可上刊广告");
        click(tend, R.id.cb_operation_panel);
        expect(tend, "请选择限制类型");
        tend.findViewById(R.id.rb_adverTypeLimit_no).performClick();

        // Every field is now valid but the photo's latitude is 0, so next shows the 温馨提示 prompt
        // and starts no screen.
        click(tend, R.id.tv_next);
        Dialog relocate = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) relocate.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf(tend).getNextStartedActivity() == null);
        // With the override cleared, confirming the prompt takes the position again, so the second
        // next goes through.
        System.clearProperty("stub.lat");
        relocate.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(tend, R.id.tv_next);
        DotInformation sent = (DotInformation) next(tend, DotInformationCompeteActivity.class)
                .getIntent().getSerializableExtra("dotInformation");
        // The picks are sent as codes: manage type row 1 becomes 2, price row 2 becomes 3, and the
        // panel box becomes advertise content 1. The no-limit radio gives an empty limit, and the
        // latitude is the stub's default.
        assertEquals("800", sent.sdyDotAcquisitionPartVo.houseHolds);
        assertEquals("2", sent.sdyDotAcquisitionPartVo.operationType);
        assertEquals("3", sent.sdyDotAcquisitionPartVo.estatePrice);
        assertEquals("1", sent.sdyDotAcquisitionPartVo.advertiseContent);
        assertEquals("", sent.sdyDotAcquisitionPartVo.limContent);
        assertEquals("31.2304", sent.sdyDotAcquisitionPartVo.picLatitude);
    }

    /**
     * A rejected dot comes back with its competitors although its stored limits are empty; the
     * compete screen keeps 1 to 50 complete rows and sends the rows left on screen.
     */
    @Test
    public void rejectedDotKeepsItsCompetitorsAndSendsTheRowsOnScreen() throws Exception {
        // 碧水湾 reopens with its saved values, so the wait is for its 800 households.
        DotInformationTendActivity tend = openRow(openDots(), 0, "碧水湾", DotInformationTendActivity.class);
        idleUntil(() -> "800".equals(text(tend, R.id.et_houseHolds)));
        click(tend, R.id.cb_finance);
        click(tend, R.id.tv_next);
        DotInformationCompeteActivity compete = next(tend, DotInformationCompeteActivity.class);
        // The saved competitors come back: yes is checked and the count reads 2.
        assertTrue(((RadioButton) compete.findViewById(R.id.rb_isHasCompete_yes)).isChecked());
        assertEquals("2", text(compete, R.id.tv_compete_num));

        click(compete, R.id.tv_add);
        assertEquals("3", text(compete, R.id.tv_compete_num));
        // The added third row is empty, so the checks name its brand, spec, location and photo in
        // turn, and each pick fills one field.
        expect(compete, "请选择竞品品牌");
        RecyclerView rows = (RecyclerView) compete.findViewById(R.id.recycler);
        // row scrolls to position 2 and returns null until a holder is laid out there, so the wait
        // retries.
        idleUntil(() -> row(rows, 2) != null);
        row(rows, 2).findViewById(R.id.rl_competeProduct_brand).performClick();
        pick(0);
        expect(compete, "请选择竞品规格");
        row(rows, 2).findViewById(R.id.rl_competeProduct_specify).performClick();
        pick(0);
        expect(compete, "请选择安装位置");
        row(rows, 2).findViewById(R.id.rl_install_location).performClick();
        pick(0);
        expect(compete, "竞品照片未拍照");

        // Two deletes take the count from 3 to 1. A third is refused with the minimum toast, so
        // one row always stays.
        click(compete, R.id.tv_delete);
        click(compete, R.id.tv_delete);
        assertEquals("1", text(compete, R.id.tv_compete_num));
        click(compete, R.id.tv_delete);
        waitToast("竞品柜子最少1套");
        // The one remaining row is complete, so next passes and the form carries that single
        // competitor with brand 1.
        click(compete, R.id.tv_next);
        DotInformation sent = (DotInformation) next(compete, DotInformationRemarkActivity.class)
                .getIntent().getSerializableExtra("dotInformation");
        assertEquals(1, sent.competeList.size());
        assertEquals("1", sent.competeList.get(0).brand);
    }

    private static DotInformationActivity openDots() throws Exception {
        // Counts of 5 pending and 2 processed are the stub's starting data, and the main test's 4
        // and 3 are derived from them.
        DotInformationActivity dots = openFromHome(8, DotInformationActivity.class);
        idleUntil(() -> "5".equals(text(dots, R.id.tv_deal_not_num)) && "2".equals(text(dots, R.id.tv_deal_yes_num)));
        return dots;
    }

    /** Taps the row of this dot on the tab (0 pending, 1 processed) and returns the screen it opens. */
    private static <T extends Activity> T openRow(DotInformationActivity dots, int tab, String name, Class<T> type)
            throws Exception {
        // Fragments are picked by index, 0 for pending and 1 for processed.
        RecyclerView list = (RecyclerView) dots.getSupportFragmentManager().getFragments().get(tab).getView()
                .findViewById(R.id.recycler);
        // Waits for both an adapter and the named dot, since the rows arrive with the network
        // answer.
        idleUntil(() -> list.getAdapter() != null && row(list, name) != null);
        row(list, name).performClick();
        return next(dots, type);
    }

    /** The row of this dot, scrolled into view; null until the list holds it. */
    private static View row(RecyclerView list, String name) {
        // Searches the adapter's data rather than the laid-out views, so a dot below the screen is
        // still found and then scrolled into view.
        List<DotInformation> dots = ((DotInformationAdapter) list.getAdapter()).getmList();
        for (int i = 0; i < dots.size(); i++) {
            if (name.equals(dots.get(i).dotName)) {
                return row(list, i);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lay the row out. Until then findViewHolderForAdapterPosition
        // gives null, which the callers' waits retry.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps next and waits for the toast the screen's check shows. */
    private static void expect(Activity activity, String toast) throws Exception {
        click(activity, R.id.tv_next);
        waitToast(toast);
    }

    /** Turns the open picker's wheel to this row and taps its finish button. */
    private static void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(index);
        // The looper is not idled here; the next click() runs whatever the finish button posted.
        picker.findViewById(R.id.tv_finish).performClick();
    }

    /**
     * Depth-first search for a TextView with exactly this text. A match whose click goes unhandled
     * lets the search go on, and the first handled click ends it with true.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps the photo view; the camera writes a picture to the file the screen registered with the
     * media store and answers RESULT_OK; the location fix follows.
     */
    private static void takePhoto(Activity activity, int id) throws Exception {
        click(activity, id);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        // The screen's own insert is the latest recorded one, and its _data value is the file the
        // screen expects the camera to fill.
        File file = new File(inserts.get(inserts.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        // The directory is created here so the write cannot fail on a missing parent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // A condition that holds at once still turns the looper one 50 ms step, letting the
        // position reading after the photo come in.
        idleUntil(() -> true);
    }
}
