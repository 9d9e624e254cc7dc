package com.example.emprun.equipmentsign;

import static com.example.emprun.AppTestSupport.click;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.next;
import static com.example.emprun.AppTestSupport.returnTo;
import static com.example.emprun.AppTestSupport.text;
import static com.example.emprun.AppTestSupport.type;
import static com.example.emprun.AppTestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.emprun.AppTestSupport;
import com.example.emprun.R;
import com.example.emprun.image.ShowImageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Equipment sign (home tile 4): assign an order, sign it with photos, see its record. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentSignTest {

    /**
     * The media store of a device with legacy storage, which the sign screen was written for: a new
     * row may name its file (_data). Robolectric's own one refuses that, as Android 11+ does.
     */
    public static class LegacyMediaStore extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final LegacyMediaStore media = new LegacyMediaStore();

    @Before
    public void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
    }

    @Test
    public void anOrderIsAssignedSignedAndViewed() throws Exception {
        EquipmentSignListActivity list = AppTestSupport.openFromHome(4, EquipmentSignListActivity.class);
        View row = row(list, WaitDistributionFragment.class, "天河花园");
        assertEquals("待分配(13)", text(list, R.id.tv_tab1));
        assertEquals("待签收(2)", text(list, R.id.tv_tab2));

        row.findViewById(R.id.tv_distribution).performClick();
        DistributionActivity assign = next(list, DistributionActivity.class);
        assertEquals("天河花园", text(assign, R.id.tv_dotName));
        click(assign, R.id.btn_distribution);
        waitToast("请选择需要分配的人员");
        click(assign, R.id.tv_seletect);
        DistributionEmployeeActivity pick = next(assign, DistributionEmployeeActivity.class);
        type(pick, R.id.et_equimentCode, "张伟");
        click(pick, R.id.iv_search);
        RecyclerView staff = (RecyclerView) pick.findViewById(R.id.recycler);
        idleUntil(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 1 && staff.getChildCount() == 1);
        staff.getChildAt(0).performClick();
        returnTo(assign, pick);
        assertEquals("张伟", text(assign, R.id.tv_employee));
        click(assign, R.id.btn_distribution);
        waitToast("任务分配成功");
        returnTo(list, assign);
        idleUntil(() -> "待分配(12)".equals(text(list, R.id.tv_tab1)) && "待签收(3)".equals(text(list, R.id.tv_tab2)));

        click(list, R.id.rl_tab2);
        row(list, WaitSignFragment.class, "天河花园").findViewById(R.id.tv_sign).performClick();
        EquipmentSignActivity sign = next(list, EquipmentSignActivity.class);
        photo(sign, R.id.sd_signPhoto);
        photo(sign, R.id.sd_scenePhoto);
        type(sign, R.id.edt_remark, " 两台已到货 ");
        click(sign, R.id.btn_submmit);
        waitToast("设备签收成功");
        returnTo(list, sign);

        click(list, R.id.rl_tab3);
        row(list, SignFragment.class, "天河花园").performClick();
        EquipmentSignDetailActivity detail = next(list, EquipmentSignDetailActivity.class);
        idleUntil(() -> "两台已到货".equals(text(detail, R.id.edt_remark)));
        click(detail, R.id.sd_scenePhoto);
        ShowImageListActivity viewer = next(detail, ShowImageListActivity.class);
        List<String> urls = viewer.getIntent().getStringArrayListExtra(ShowImageListActivity.EXTRA);
        assertEquals(2, urls.size());
        for (String url : urls) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, connection.getResponseCode());
            assertTrue(connection.getContentLength() > 0);
        }
    }

    @Test
    public void signingNeedsTheSignAndScenePhotos() throws Exception {
        EquipmentSignListActivity list = AppTestSupport.openFromHome(4, EquipmentSignListActivity.class);
        click(list, R.id.rl_tab2);
        row(list, WaitSignFragment.class, "越秀公园小区").findViewById(R.id.tv_sign).performClick();
        EquipmentSignActivity sign = next(list, EquipmentSignActivity.class);
        photo(sign, R.id.sd_otherPhoto);
        click(sign, R.id.btn_submmit);
        waitToast("签收单照片不能为空");
        photo(sign, R.id.sd_signPhoto);
        click(sign, R.id.btn_submmit);
        waitToast("现场摆放照片不能为空");
        assertFalse(sign.isFinishing());
        assertEquals(null, shadowOf(sign).getNextStartedActivity());
    }

    /** The view of the tab's fragment, once it has one. */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> tab) throws Exception {
        final View[] found = new View[1];
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theOrderListsLoadMoreAndSearch() throws Exception {
        EquipmentSignListActivity list = AppTestSupport.openFromHome(4, EquipmentSignListActivity.class);
        View page = tab(list, WaitDistributionFragment.class);
        RecyclerView recycler = (RecyclerView) page.findViewById(R.id.recycler);
        idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 10);
        recycler.scrollBy(0, 100000);
        idleUntil(() -> recycler.getAdapter().getItemCount() == 13);
        ((TextView) page.findViewById(R.id.et_equimentCode)).setText("天河");
        page.findViewById(R.id.iv_search).performClick();
        idleUntil(() -> recycler.getAdapter().getItemCount() == 3 && "待签收(1)".equals(text(list, R.id.tv_tab2)));
        assertEquals("待分配(3)", text(list, R.id.tv_tab1));
    }

    /** Waits for the list of the tab's fragment to show a row holding this text; returns the row. */
    private static View row(FragmentActivity activity, Class<? extends Fragment> tab, String text) throws Exception {
        RecyclerView recycler = (RecyclerView) tab(activity, tab).findViewById(R.id.recycler);
        final View[] found = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (holds(recycler.getChildAt(i), text)) {
                    found[0] = recycler.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a photo slot; the camera writes a small picture where the screen asked and answers OK. */
    private void photo(Activity activity, int slot) throws Exception {
        click(activity, slot);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        String path = media.rows.get(media.rows.size() - 1).getAsString(MediaStore.Images.Media.DATA);
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }
}
