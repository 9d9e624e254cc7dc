package com.example.emprun.update;

/**
 * One step of an apk download: bytes read so far and the file's size (0 or less when the server
 * did not say it).
 */
public class BGADownloadProgressEvent {

    private final long mProgress;
    private final long mTotal;

    BGADownloadProgressEvent(long progress, long total) {
        mProgress = progress;
        mTotal = total;
    }

    public long getProgress() {
        return mProgress;
    }

    public long getTotal() {
        return mTotal;
    }

    public boolean isNotDownloadFinished() {
        return mProgress != mTotal;
    }
}
