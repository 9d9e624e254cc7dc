package com.example.emprun.utils;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Supplies Fresco's bitmap memory cache limits. Only the total size and the entry count are
 * bounded.
 */
public class LolipopBitmapMemoryCacheSupplier implements Supplier<MemoryCacheParams> {

    private ActivityManager activityManager;

    public LolipopBitmapMemoryCacheSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;

    }

    @Override
    public MemoryCacheParams get() {
        // Lollipop and later allow 56 cached entries, and earlier releases allow 256.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new MemoryCacheParams(
                    getMaxCacheSize(),                     // Max total size of elements in the cache
                    56,                                    // Max entries in the cache
                    Integer.MAX_VALUE,                     // Max total size of elements in eviction queue
                    Integer.MAX_VALUE,                     // Max length of eviction queue
                    Integer.MAX_VALUE);                    // Max cache entry size
        } else {
            return new MemoryCacheParams(
                    getMaxCacheSize(),                     // Max total size of elements in the cache
                    256,                                    // Max entries in the cache
                    Integer.MAX_VALUE,                     // Max total size of elements in eviction queue
                    Integer.MAX_VALUE,                     // Max length of eviction queue
                    Integer.MAX_VALUE);                    // Max cache entry size
        }
    }

    /**
     * Examples: a memory class of 24 MB gives 4 MB, 48 MB gives 6 MB, and 192 MB gives 48 MB (a
     * quarter). On GINGERBREAD and earlier, 64 MB or more is capped at 8 MB.
     */
    private int getMaxCacheSize() {
        final int maxMemory = Math.min(activityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        if (maxMemory < 32 * ByteConstants.MB) {
            return 4 * ByteConstants.MB;
        } else if (maxMemory < 64 * ByteConstants.MB) {
            return 6 * ByteConstants.MB;
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
                return 8 * ByteConstants.MB;
            }
            return maxMemory / 4;
        }
    }
}
