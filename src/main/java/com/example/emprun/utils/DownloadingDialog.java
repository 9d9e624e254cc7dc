package com.example.emprun.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.emprun.R;

import java.util.Locale;

/**
 * Shows the progress of the apk download; it cannot be cancelled by the user.
 */
public class DownloadingDialog extends Dialog {

    private final ProgressBar mProgressBar;
    private final TextView mSizeTv;

    public DownloadingDialog(Context context) {
        super(context, R.style.dialog_custom1);
        setContentView(R.layout.dialog_downloading);
        setCancelable(false);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_downloading_content);
        mSizeTv = (TextView) findViewById(R.id.tv_downloading_content);
    }

    /** Shows bytes read of total as a percentage and in MB. */
    public void setProgress(long progress, long total) {
        mProgressBar.setMax(100);
        mProgressBar.setProgress((int) (progress * 100 / total));
        mSizeTv.setText(String.format(Locale.US, "%.2fMB/%.2fMB", progress / 1048576f, total / 1048576f));
    }
}
