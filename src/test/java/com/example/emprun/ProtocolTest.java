/*
 * Exercises protocol management in Robolectric. The protocol list opens from home tile index 2,
 * and its hub screen leads to four parts: basic info, cooperation sites, fee and other. Each part
 * saves back into the hub through returnTo, and the hub then either stores a draft or commits to
 * the list. The tests cover the full draft, reopen and submit path, each part's validation
 * messages, which protocols can be edited, and what a draft needs compared with a submit. This
 * file's own next() builds each screen from a parcelled copy of its started intent, so extras must
 * survive parcelling. The other helpers click, act on the latest dialog or pop-up, then idle the
 * main looper.
 */
package com.example.emprun;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.openFromHome;
import static com.example.emprun.AppTestSupport.returnTo;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.emprun.activity.AdditionalClauseActivity;
import com.example.emprun.activity.BasicInfoActivity;
import com.example.emprun.activity.CooperateContentNewActivity;
import com.example.emprun.activity.CooperateContentNewActivity2;
import com.example.emprun.activity.ProtocoListActivity;
import com.example.emprun.activity.SdyProtocolFeeVoActivity;
import com.example.emprun.activity.SdyProtocolInfoActivity;
import com.example.emprun.activity.SdyProtocolOtherActivity;
import com.example.emprun.activity.WebViewActivity;
import com.example.emprun.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Protocol management: protocols drafted, saved, reopened and submitted from the home menu's third tile. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void newProtocolIsDraftedThenReopenedAndSubmitted() throws Exception {
        ProtocoListActivity list = protocols();
        ((RecyclerView) list.findViewById(R.id.recycler)).scrollBy(0, 5000);
        idleUntil(() -> rows(list) == 12);
        SdyProtocolInfoActivity hub = newProtocol(list);
        BasicInfoActivity basic = open(hub, R.id.rl_basicInfo, BasicInfoActivity.class);
        fillBasic(basic);
        // The first save of a part asks for confirmation; once confirmed, the hub receives the
        // result and marks the part as saved.
        saveConfirmed(hub, basic, R.id.tv_save);
        assertTrue(hub.findViewById(R.id.tv_isSave).isShown());

        CooperateContentNewActivity sites = open(hub, R.id.rl_cooperateContent, CooperateContentNewActivity.class);
        // the example page gets its status once it has loaded, and follows no link off its https host
        click(sites, R.id.tv_total_num);
        // Only the page's WebViewClient is used, and its callbacks are called by hand, because
        // Robolectric's WebView loads no page.
        WebView web = (WebView) next(sites, WebViewActivity.class).findViewById(R.id.wv_webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "https://h5.example/show/showImgOne.html");
        // Once the page has finished, the client asks it for the status by loading a javascript:
        // URL.
        assertEquals("javascript:getStatus('null')", shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, "http://h5.example/show/showImgOne.html"));
        inRow(sites, R.id.lv_cooperate_content, R.id.et_DistrictName).setText("金沙花园");
        inRow(sites, R.id.lv_cooperate_content, R.id.et_AddressDetail).setText("广州市天河区金沙路1号");
        // Both site photos go through photo(), which writes the file the camera intent points at
        // and answers OK.
        photo(sites, R.id.lv_cooperate_content, R.id.iv_front_gate_img);
        photo(sites, R.id.lv_cooperate_content, R.id.iv_plane_img);
        inRow(sites, R.id.lv_cooperate_content, R.id.tv_relevant_info).performClick();
        CooperateContentNewActivity2 places = next(sites, CooperateContentNewActivity2.class);
        inRow(places, R.id.lv_fieldtype, R.id.et_deviceLocation).setText("大堂东侧");
        for (int spot : new int[] {R.id.iv_leftPhotoSpot, R.id.iv_frontPhotoSpot, R.id.iv_rightPhotoSpot}) {
            photo(places, R.id.lv_fieldtype, spot);
        }
        // Saving the places hands the spot back to the sites screen, whose row count then reads 1.
        click(places, R.id.tv_save);
        returnTo(sites, places);
        assertEquals("1", inRow(sites, R.id.lv_cooperate_content, R.id.tv_num).getText().toString());
        saveConfirmed(hub, sites, R.id.tv_save_cooperate);
        // an edit left by back stays out of the saved sites, which the draft then sends
        sites = open(hub, R.id.rl_cooperateContent, CooperateContentNewActivity.class);
        inRow(sites, R.id.lv_cooperate_content, R.id.et_DistrictName).setText("银沙花园");
        click(sites, R.id.iv_back);
        // Accepts the leave-without-saving prompt, so the changed name is dropped.
        confirm();
        returnTo(hub, sites);

        SdyProtocolFeeVoActivity fee = open(hub, R.id.rl_cooperateCast, SdyProtocolFeeVoActivity.class);
        fillFee(fee, "1");
        saveConfirmed(hub, fee, R.id.tv_save);
        SdyProtocolOtherActivity other = open(hub, R.id.rl_other, SdyProtocolOtherActivity.class);
        type(other, R.id.et_nailProtocolNum, "2");
        type(other, R.id.et_bProtocolNum, "1");
        saveConfirmed(hub, other, R.id.tv_save);

        // The hub's save stores a draft and returns to the list, which reloads its first page with
        // the new draft on top.
        click(hub, R.id.tv_save);
        returnTo(list, hub);
        idleUntil(() -> rows(list) == 10 && "金沙花园物业".equals(cell(list, 0, R.id.tv_Company)));
        assertEquals("草稿", cell(list, 0, R.id.tv_Style));

        hub = reopen(list, 0);
        // the sites survive a look that ends with back; a changed fee is what the next look shows
        sites = open(hub, R.id.rl_cooperateContent, CooperateContentNewActivity.class);
        assertEquals("金沙花园", inRow(sites, R.id.lv_cooperate_content, R.id.et_DistrictName).getText().toString());
        click(sites, R.id.iv_back);
        confirm();
        returnTo(hub, sites);
        fee = open(hub, R.id.rl_cooperateCast, SdyProtocolFeeVoActivity.class);
        type(fee, R.id.et_manageFee, "1800");
        // This fee part was saved before, so its save returns straight away without the prompt
        // that saveConfirmed answers.
        click(fee, R.id.tv_save);
        returnTo(hub, fee);
        fee = open(hub, R.id.rl_cooperateCast, SdyProtocolFeeVoActivity.class);
        assertEquals("1800", text(fee, R.id.et_manageFee));
        // Nothing has changed since the last open, so back leaves without asking.
        click(fee, R.id.iv_back);
        returnTo(hub, fee);
        // The commit sends the protocol, and its row's status changes from 草稿 to 审核中.
        click(hub, R.id.tv_commit);
        returnTo(list, hub);
        idleUntil(() -> "审核中".equals(cell(list, 0, R.id.tv_Style)));

        hub = reopen(list, 0);
        // A submitted protocol can no longer be committed, so its commit button is hidden, while
        // its saved fee and sites still read back.
        assertFalse(hub.findViewById(R.id.tv_commit).isShown());
        fee = open(hub, R.id.rl_cooperateCast, SdyProtocolFeeVoActivity.class);
        assertEquals("1800", text(fee, R.id.et_manageFee));
        sites = open(hub, R.id.rl_cooperateContent, CooperateContentNewActivity.class);
        assertEquals("1", inRow(sites, R.id.lv_cooperate_content, R.id.tv_num).getText().toString());
    }

    @Test
    public void eachPartNamesItsFirstMissingField() throws Exception {
        SdyProtocolInfoActivity hub = newProtocol(protocols());
        BasicInfoActivity basic = open(hub, R.id.rl_basicInfo, BasicInfoActivity.class);
        // Even an empty form asks for confirmation first; the first missing field is reported only
        // after that.
        click(basic, R.id.tv_save);
        confirm();
        toast("甲方名称为空");
        fillBasic(basic);
        // Clearing one field after a full fill checks that the last basic field is validated too.
        type(basic, R.id.et_two_mobilePhone, "");
        click(basic, R.id.tv_save);
        confirm();
        toast("乙方移动电话为空");

        CooperateContentNewActivity sites = open(hub, R.id.rl_cooperateContent, CooperateContentNewActivity.class);
        // The sites part reports its first empty field straight away, with no prompt before it.
        click(sites, R.id.tv_save_cooperate);
        toast("小区名称为空");
        inRow(sites, R.id.lv_cooperate_content, R.id.et_DistrictName).setText("金沙花园");
        inRow(sites, R.id.lv_cooperate_content, R.id.et_AddressDetail).setText("金沙路1号");
        click(sites, R.id.tv_save_cooperate);
        toast("小区正门照未拍照");
        inRow(sites, R.id.lv_cooperate_content, R.id.tv_relevant_info).performClick();
        CooperateContentNewActivity2 places = next(sites, CooperateContentNewActivity2.class);
        click(places, R.id.tv_save);
        toast("摆放位置为空");
        inRow(places, R.id.lv_fieldtype, R.id.et_deviceLocation).setText("大堂");
        click(places, R.id.tv_save);
        toast("左侧照未拍照");
        // leaving without a save hands back no places
        click(places, R.id.iv_back);
        confirm();
        returnTo(sites, places);
        // Leaving the places screen without a save returns no places, so the site's count stays 0.
        assertEquals("0", inRow(sites, R.id.lv_cooperate_content, R.id.tv_num).getText().toString());

        SdyProtocolFeeVoActivity fee = open(hub, R.id.rl_cooperateCast, SdyProtocolFeeVoActivity.class);
        click(fee, R.id.tv_save);
        confirm();
        toast("请选择开始时间");
        // Zero renewal years passes the date checks but is then rejected as below the minimum of
        // 1.
        fillFee(fee, "0");
        click(fee, R.id.tv_save);
        confirm();
        toast("自动续约最少为1");
        type(fee, R.id.et_autoYears, "2");
        type(fee, R.id.et_openName, "");
        click(fee, R.id.tv_save);
        confirm();
        toast("开户名称为空");

        SdyProtocolOtherActivity other = open(hub, R.id.rl_other, SdyProtocolOtherActivity.class);
        type(other, R.id.et_nailProtocolNum, "2");
        click(other, R.id.tv_save);
        confirm();
        toast("乙方执份为空");
        // An eleven-digit count is rejected as invalid instead of being accepted as a number.
        type(other, R.id.et_bProtocolNum, "99999999999");
        click(other, R.id.tv_save);
        confirm();
        toast("执份数量无效");
        // No failed save closes its part, so all four screens are still open.
        for (Activity part : new Activity[] {basic, sites, fee, other}) {
            assertFalse(part.isFinishing());
        }
    }

    @Test
    public void onlyStandardDraftsAndRejectedProtocolsCanBeChanged() throws Exception {
        ProtocoListActivity list = protocols();
        String[][] cases = { // number, editable, form label
                {"XY20260612012", "true", "标准"}, {"XY20260520011", "true", "标准"},
                {"XY20260422009", "false", "标准"}, {"XY20260508010", "false", "非标"}};
        for (String[] c : cases) {
            type(list, R.id.et_agreementCode, c[0]);
            click(list, R.id.iv_search);
            // Waits until the search has cut the list to this one number, so reopen() opens the
            // intended protocol.
            idleUntil(() -> rows(list) == 1 && c[0].equals(cell(list, 0, R.id.tv_agreementCode)));
            SdyProtocolInfoActivity hub = reopen(list, 0);
            boolean editable = Boolean.parseBoolean(c[1]);
            // The protocol number is the failure message, so a failure shows which case broke.
            assertEquals(c[0], editable, hub.findViewById(R.id.tv_commit).isShown());
            assertEquals(c[2], text(hub, R.id.tv_agreemenShip));
            // The additional clause entry appears only for the non-standard form.
            assertEquals("非标".equals(c[2]), hub.findViewById(R.id.rl_Additional).isShown());
            BasicInfoActivity basic = open(hub, R.id.rl_basicInfo, BasicInfoActivity.class);
            assertEquals(editable, basic.findViewById(R.id.et_first_name).isEnabled());
            SdyProtocolFeeVoActivity fee = open(hub, R.id.rl_cooperateCast, SdyProtocolFeeVoActivity.class);
            assertEquals(editable, fee.findViewById(R.id.et_manageFee).isEnabled());
            SdyProtocolOtherActivity other = open(hub, R.id.rl_other, SdyProtocolOtherActivity.class);
            assertEquals(editable, other.findViewById(R.id.tv_save).isShown());
            CooperateContentNewActivity sites = open(hub, R.id.rl_cooperateContent, CooperateContentNewActivity.class);
            assertEquals(editable, sites.findViewById(R.id.ll_bottom).isShown());
            assertEquals(editable, inRow(sites, R.id.lv_cooperate_content, R.id.et_DistrictName).isEnabled());
            if (!editable) { // a read-only look at the places closes without a result
                inRow(sites, R.id.lv_cooperate_content, R.id.tv_relevant_info).performClick();
                CooperateContentNewActivity2 places = next(sites, CooperateContentNewActivity2.class);
                click(places, R.id.iv_back);
                returnTo(sites, places);
            }
        }
        // The last search left only the non-standard protocol in the list, so its additional
        // clause is the one read here.
        SdyProtocolInfoActivity hub = reopen(list, 0);
        AdditionalClauseActivity clause = open(hub, R.id.rl_Additional, AdditionalClauseActivity.class);
        assertEquals("乙方每年为小区免费提供一次设备检修。", text(clause, R.id.tv_additionalClause));
    }

    @Test
    public void aDraftKeepsWhatIsThereWhileASubmitNeedsEveryPart() throws Exception {
        ProtocoListActivity list = protocols();
        SdyProtocolInfoActivity hub = newProtocol(list);
        BasicInfoActivity basic = open(hub, R.id.rl_basicInfo, BasicInfoActivity.class);
        fillBasic(basic);
        saveConfirmed(hub, basic, R.id.tv_save);
        // a first fee or count typed and left by back is asked about too
        SdyProtocolFeeVoActivity fee = open(hub, R.id.rl_cooperateCast, SdyProtocolFeeVoActivity.class);
        type(fee, R.id.et_manageFee, "1500");
        click(fee, R.id.iv_back);
        SdyProtocolOtherActivity other = open(hub, R.id.rl_other, SdyProtocolOtherActivity.class);
        type(other, R.id.et_nailProtocolNum, "2");
        click(other, R.id.iv_back);
        // Back on a part that has a first unsaved fee or count asks first, so neither screen
        // closes.
        assertFalse(fee.isFinishing() || other.isFinishing());
        // back with unsaved changes asks first and keeps the screen
        basic = open(hub, R.id.rl_basicInfo, BasicInfoActivity.class);
        type(basic, R.id.et_first_address, "金沙路2号");
        // A hardware back is sent as a key down followed by a key up, the pair the activity needs
        // to treat it as back.
        basic.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        basic.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The negative button declines to leave, so the screen and its edit stay.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(basic.isFinishing());
        click(basic, R.id.iv_back);
        confirm();
        returnTo(hub, basic);
        // A commit needs every part; with no sites saved it reports them and the hub stays open.
        click(hub, R.id.tv_commit);
        toast("合作内容未填写");
        assertFalse(hub.isFinishing());
        // A draft save takes whatever parts are present and returns to the list.
        click(hub, R.id.tv_save);
        returnTo(list, hub);
        idleUntil(() -> "金沙花园物业".equals(cell(list, 0, R.id.tv_Company)));
        assertEquals("草稿", cell(list, 0, R.id.tv_Style));
    }

    // ---- steps ----

    /** The protocol list from the home menu, its first page loaded. */
    private static ProtocoListActivity protocols() throws Exception {
        ProtocoListActivity list = openFromHome(2, ProtocoListActivity.class);
        // The first page holds 10 protocols; tests that count rows rely on that.
        idleUntil(() -> rows(list) == 10);
        return list;
    }

    private static SdyProtocolInfoActivity newProtocol(ProtocoListActivity list) throws Exception {
        click(list, R.id.tv_total_num);
        return next(list, SdyProtocolInfoActivity.class);
    }

    private static SdyProtocolInfoActivity reopen(ProtocoListActivity list, int position) throws Exception {
        // item() returns null until the row is laid out, scrolling to it meanwhile, so this polls
        // until it can be tapped.
        idleUntil(() -> item(list, position) != null);
        item(list, position).performClick();
        return next(list, SdyProtocolInfoActivity.class);
    }

    private static void fillBasic(BasicInfoActivity basic) {
        type(basic, R.id.et_first_name, "金沙花园物业");
        type(basic, R.id.et_first_address, "广州市天河区金沙路1号");
        type(basic, R.id.et_first_contacts, "林小姐");
        type(basic, R.id.et_first_mobilephone, "13700000001");
        type(basic, R.id.et_two_contacts, "张伟");
        type(basic, R.id.et_two_mobilePhone, "13800000001");
    }

    /**
     * The renewal years are a parameter so that the validation test can pass 0 and the other tests
     * can pass a valid count.
     */
    private static void fillFee(SdyProtocolFeeVoActivity fee, String years) {
        date(fee, R.id.tv_beginString, 2026, 6, 1);
        date(fee, R.id.tv_endString, 2029, 5, 30);
        date(fee, R.id.tv_deliverString, 2026, 6, 15);
        type(fee, R.id.et_autoYears, years);
        type(fee, R.id.et_manageFee, "1500");
        type(fee, R.id.et_openBank, "工商银行");
        type(fee, R.id.et_openName, "金沙花园物业");
        type(fee, R.id.et_bankAccount, "6222000011112222");
    }

    /** Picks a date in the screen's date pop-up and confirms it. */
    private static void date(Activity activity, int field, int year, int month, int day) {
        click(activity, field);
        // The date field opens a PopupWindow rather than a dialog, so it is found through the
        // application shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((DatePicker) pop.getContentView().findViewById(R.id.datePicker)).updateDate(year, month, day);
        pop.getContentView().findViewById(R.id.submit).performClick();
    }

    /** Takes a photo for the first row's image view as the camera would: it writes where asked, then answers OK. */
    private static void photo(Activity activity, int list, int image) throws Exception {
        row(activity, list, 0).findViewById(image).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT holds the URI the screen asked the camera to write to.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written into FileUtils.DIR_PHOTO under the URI's last path segment as its
        // file name.
        try (OutputStream o = new FileOutputStream(new File(FileUtils.DIR_PHOTO, out.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Runs the screen's handling of the result before the test checks the row.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a hub entry and returns the part's screen. */
    private static <T extends Activity> T open(Activity hub, int entry, Class<T> type) throws Exception {
        click(hub, entry);
        return next(hub, type);
    }

    /** The next screen, made from a parcelled copy of its intent as Android hands extras over. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        // Takes the next started intent as it comes off the queue and keeps it through the array
        // slot, since the lambda cannot assign a local.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // Writing the intent to a Parcel and reading it back puts every extra through parcelling,
        // as a real launch does.
        Parcel parcel = Parcel.obtain();
        started[0].writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy has already been read, so the parcel can be returned to the pool.
        parcel.recycle();
        // setup() takes the screen through create, start and resume, so its views are ready before
        // it is returned.
        T activity = Robolectric.buildActivity(type, copy).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Saves a part whose first save asks to confirm, and hands its result to the hub. */
    private static void saveConfirmed(Activity hub, Activity part, int save) throws Exception {
        click(part, save);
        confirm();
        returnTo(hub, part);
    }

    private static void confirm() {
        // The latest alert dialog is the prompt the preceding click raised, and its positive
        // button accepts it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, int list, int position) throws Exception {
        ViewGroup group = (ViewGroup) activity.findViewById(list);
        // Row views appear only after layout, so this waits until the list has more children than
        // the position asked for.
        idleUntil(() -> group.getChildCount() > position);
        return group.getChildAt(position);
    }

    /** A view of the first row of a screen's list. */
    private static TextView inRow(Activity activity, int list, int id) throws Exception {
        return (TextView) row(activity, list, 0).findViewById(id);
    }

    private static int rows(ProtocoListActivity list) {
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        // Counts 0 while no adapter is set, so polling can begin before the list loads.
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    /** The list's row at this position once laid out (scrolled to when not). */
    private static View item(ProtocoListActivity list, int position) {
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // With no holder, this scrolls and returns null; a later poll finds the row once it has
        // been laid out.
        if (holder == null) {
            recycler.scrollToPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    private static String cell(ProtocoListActivity list, int position, int id) {
        View row = item(list, position);
        // Null while the row is not laid out, so an equals check inside idleUntil simply fails and
        // polls again.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text, plain or in the app's own toast view. */
    private static void toast(String text) throws Exception {
        idleUntil(() -> {
            Toast toast = ShadowToast.getLatestToast();
            if (toast == null) {
                return false;
            }
            View view = toast.getView();
            TextView custom = view == null ? null : (TextView) view.findViewById(R.id.textview);
            // The app's own toast view is read when there is one; otherwise the plain toast text
            // is compared.
            return text.equals(custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast());
        });
    }
}
