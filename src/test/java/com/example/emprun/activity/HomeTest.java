/*
 * Tests MainActivity under Robolectric against the replacement server, in three cases. One test
 * waits for the start-up loads to fill MyApplication's area, district and dictionary models, then
 * checks sample values from them. One prepares the package manager so that a served 1.1 apk parses
 * with the installed app's signature, then follows the update offer, the storage permission grant
 * and the download until the activity finishes. The package setup has to come before home(),
 * because the offer dialog appears after home() with no further action. The last test starts with
 * a user that has no id.
 */
package com.example.emprun.activity;

import static com.example.emprun.AppTestSupport.home;
import static com.example.emprun.AppTestSupport.idleUntil;
import static com.example.emprun.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.emprun.R;
import com.example.emprun.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The home screen's start calls, the version check and the update download. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeLoadsTheUsersAreasTheDictionariesAndTheDistricts() throws Exception {
        MainActivity main = home();
        // The models are filled asynchronously, so the assertions below run only once both are
        // non-null. areaVoModel is read through the application instance, while distinctListModel
        // is static.
        idleUntil(() -> ((MyApplication) main.getApplication()).areaVoModel != null && MyApplication.distinctListModel != null);
        assertEquals("V1.0", text(main, R.id.tv_versionCode));
        assertEquals("广东省", ((MyApplication) main.getApplication()).areaVoModel.provinceName);
        assertEquals("深圳市", ((MyApplication) main.getApplication()).areaVoModel.cityList.get(1).name);
        assertEquals(4, MyApplication.distinctListModel.list.size());
        assertEquals("440300", MyApplication.distinctListModel.list.get(3).parentId);
        assertEquals("写字楼", MyApplication.dictMap.dot_type.get(1).label);
        assertEquals(3, MyApplication.dictMap.adv_con_lim_type.size());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedOnceAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(pm).installPackage(downloads);
        // Robolectric cannot read an apk's signature (the platform maps the file through a buffer the
        // JVM does not open): the apk the server serves is parsed for its package, and it and the
        // installed app are taken to be signed with the same release key.
        Signature[] release = {new Signature("0102030405")};
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = release;
        PackageInfo archive = pm.getPackageArchiveInfo("target/update/emprun-1.1.apk", 0);
        assertEquals("1.1", archive.versionName);
        archive.signatures = release;
        // The archive info is registered under the external-cache path where the test expects the
        // downloaded file. Parsing that file therefore yields version 1.1 with the release
        // signature.
        File apk = new File(app.getExternalCacheDir(), "upgrade_apk/emprun_1.1.apk");
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);

        MainActivity main = home();
        // Any showing dialog is taken as the offer, because home() is the only thing that has run
        // so far.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 （V1.1)", ((TextView) offer.findViewById(R.id.tv_new_version)).getText().toString());
        offer.findViewById(R.id.tv_dialogversion_update).performClick();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(perms);
        // The permission request only starts an ACTION_REQUEST_PERMISSIONS activity, which appears
        // in the started list below. So the grant is recorded on the shadow application and the
        // result is delivered by hand with request code 1.
        main.onRequestPermissionsResult(1, perms, new int[] {PackageManager.PERMISSION_GRANTED});
        // Taken right after the grant, the latest dialog is the download dialog. It is kept so its
        // progress bar can still be read after it closes.
        Dialog downloading = ShadowDialog.getLatestDialog();
        idleUntil(main::isFinishing);

        int shown = ((ProgressBar) downloading.findViewById(R.id.pb_downloading_content)).getProgress();
        // The last progress value set must lie strictly between 0 and 100, for example 37. A bar
        // left at 0 or filled to 100 fails the check.
        assertTrue("progress shown: " + shown, shown > 0 && shown < 100);
        assertFalse(downloading.isShowing());
        List<String> started = new ArrayList<>();
        // Drains every started-activity intent into an "action type data" string. Sorting puts the
        // permission request first, because "android.content.pm..." sorts before
        // "android.intent.action.VIEW".
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(intent.getAction() + " " + intent.getType() + " " + intent.getData());
        }
        Collections.sort(started);
        // Exactly two starts are allowed: a second download would add a second VIEW intent and
        // make the count 3.
        assertEquals("the download ran once", 2, started.size());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS + " null null", started.get(0));
        // The install intent must carry the apk MIME type and a content URI from the app's
        // FileProvider authority. Any root path segment may come before the file name.
        assertTrue(started.get(1), started.get(1).matches(Intent.ACTION_VIEW
                + " application/vnd.android.package-archive content://com.example.emprun.fileprovider/.*/emprun_1.1.apk"));
    }

    @Test
    public void aUserWithoutIdGetsAToastAndNoOpenProgress() throws Exception {
        // A fresh UserInfo has no id set. Assigning it before the activity is built sends start-up
        // down the missing-id branch.
        MyApplication.user = new UserInfo();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("用户信息id为空", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textview)).getText().toString());
        // The first dialog ever shown must be the progress dialog. It must have been shown and
        // then dismissed, not left open.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
    }
}
