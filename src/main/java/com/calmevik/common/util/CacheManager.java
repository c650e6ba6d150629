/*
 * Holds one process-wide ExoPlayer disk cache in the "media_cache" folder under the app cache
 * directory. It is built lazily on the first getInstance call and shared by every caller, with
 * least-recently-used eviction above the size limit.
 */
package com.calmevik.common.util;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * 视频/音频播放共用的 ExoPlayer 磁盘缓存（单例：同一目录只能有一个 SimpleCache）。
 */
public class CacheManager {
    /** 缓存上限 500MB，超出时淘汰最久未用的内容 */
    private static final long MAX_CACHE_SIZE = 500L * 1024 * 1024;

    /**
     * volatile makes the fully built instance visible to other threads under the double-checked
     * locking below.
     */
    private static volatile CacheManager instance;

    private final Cache cache;

    private CacheManager(Context context) {
        File dir = new File(context.getCacheDir(), "media_cache");
        cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
                new StandaloneDatabaseProvider(context));
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    // Passing the application context keeps the long-lived cache from holding on
                    // to an activity.
                    instance = new CacheManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Cache getCache() {
        return cache;
    }
}
