package com.example.emprun.update;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Downloads a new apk into the app's update folder, reporting progress, and hands it to the system
 * installer.
 */
public class BGAUpgradeUtil {

    private static final Subject<BGADownloadProgressEvent, BGADownloadProgressEvent> sProgressEvents =
            new SerializedSubject<>(PublishSubject.<BGADownloadProgressEvent>create());
    private static final OkHttpClient sClient = new OkHttpClient();

    private BGAUpgradeUtil() {
    }

    /** Progress of the running download, delivered on the main thread. */
    public static Observable<BGADownloadProgressEvent> getDownloadProgressEventObservable() {
        return sProgressEvents.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Downloads url into the update folder as an apk named after version, after removing earlier
     * downloads. Runs on an io thread; the file arrives on the main thread.
     */
    public static Observable<File> downloadApkFile(final String url, final String version) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File dir = getUpdateDir();
                    deleteOldApk(dir);
                    File apk = new File(dir, "emprun_" + version + ".apk");
                    Response response = sClient.newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        long total = response.body().contentLength();
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(apk);
                        try {
                            byte[] buffer = new byte[4096];
                            long progress = 0;
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                progress += n;
                                sProgressEvents.onNext(new BGADownloadProgressEvent(progress, total));
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        response.close();
                    }
                    subscriber.onNext(apk);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Opens the system installer for the apk, granting it read access through the FileProvider. */
    public static void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(AppUtil.sApp, PermissionUtil.getFileProviderAuthority(), apkFile);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        PermissionUtil.grantUriPermission(intent, uri);
        AppUtil.sApp.startActivity(intent);
    }

    private static File getUpdateDir() {
        File dir = new File(AppUtil.sApp.getExternalCacheDir(), "upgrade_apk");
        dir.mkdirs();
        return dir;
    }

    private static void deleteOldApk(File dir) {
        PermissionUtil.revokeUriPermission(dir);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
