/*
 * Controls URI access to files shared through this app's FileProvider, using the application
 * context held in AppUtil.sApp. getFileProviderAuthority finds the authority. grantUriPermission
 * gives read and write access on a URI to every activity that matches an intent. The two revoke
 * methods withdraw that access, either from one URI or from every file in a directory.
 */
package com.example.emprun.update;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * Scans the providers this package declares for a FileProvider whose authority ends in
     * "emprun.fileprovider"; returns null if none matches or the package lookup fails.
     */
    static String getFileProviderAuthority() {
        String authority = null;
        try {
            PackageInfo info = AppUtil.sApp.getPackageManager().getPackageInfo(AppUtil.sApp.getPackageName(), PackageManager.GET_PROVIDERS);
            ProviderInfo[] providers = info.providers;
            for (ProviderInfo provider : providers) {
                if (FileProvider.class.getName().equals(provider.name) && provider.authority.endsWith("emprun.fileprovider")) {
                    authority = provider.authority;
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return authority;
    }

    static void grantUriPermission(Intent intent, Uri uri) {
        // Grants go to every package that resolves the intent under MATCH_DEFAULT_ONLY, the filter
        // applied when an implicit intent is started.
        final List<ResolveInfo> resolvedIntentActivities =
                AppUtil.sApp.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
            String packageName = resolvedIntentInfo.activityInfo.packageName;
            AppUtil.sApp.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    static void revokeUriPermission(File updateDir) {
        // Does nothing for a null, unlistable or empty directory, or when no authority is found.
        // Otherwise each file is mapped to its content URI under that authority, and access to
        // that URI is revoked.
        if (updateDir != null && updateDir.listFiles() != null && updateDir.listFiles().length != 0) {
            String authority = getFileProviderAuthority();
            if (!TextUtils.isEmpty(authority)) {
                for (File updateFile : updateDir.listFiles()) {
                    Uri uri = FileProvider.getUriForFile(AppUtil.sApp, authority, updateFile);
                    revokeUriPermission(uri);
                }
            }
        }
    }

    static void revokeUriPermission(Uri uri) {
        if (uri != null) {
            AppUtil.sApp.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
