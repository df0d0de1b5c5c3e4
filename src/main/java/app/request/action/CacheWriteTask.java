/*
 * Runnable that NetRequestAction submits to the engine executor after a 200 response. It stores
 * the fetched bytes under the request's raw key in the memory raw cache, the disk cache, or both,
 * as the request's CachePolicy allows. It runs apart from the action chain, which has already
 * moved on to ImageTypeAction.
 */
package app.request.action;

import app.sdk.media.image.loader.core.Engine;
import app.sdk.media.image.loader.core.Request;
import app.sdk.media.image.loader.core.cache.CachePolicy;
import app.sdk.media.image.loader.core.cache.disk.DiskCache;
import app.sdk.media.image.loader.core.cache.memory.MemoryCache;

/**
 * 缓存写入
 *
 */
public final class CacheWriteTask implements Runnable {
    public final Request request;
    public final Engine engine;
    public final byte[] data;

    public CacheWriteTask(Request request, Engine engine, byte[] data) {
        this.request = request;
        this.engine = engine;
        this.data = data;
    }

    @Override
    public void run() {
        final Request request = this.request;
        final String key = request.getRawKey();
        // The strategy must be a non-null CachePolicy; otherwise run throws on the next line and
        // nothing is written.
        final CachePolicy cachePolicy =
                (CachePolicy) request.getCacheStrategy();

        final boolean memoryEnabled = cachePolicy.isMemoryCacheEnabled();
        final byte[] data = this.data;
        final Engine engine = this.engine;
        // Fills the same raw-key entry that RawCacheAction reads, so a later request can skip both
        // disk and network.
        if (memoryEnabled) {
            // 写入内存缓存
            ((MemoryCache) engine.getRawCache(request.getCacheStrategy())).put(
                    key,
                    data
            );
        }
        if (cachePolicy.isDiskCacheEnabled()) {
            // 写入磁盘缓存
            ((DiskCache) engine.getDiskCache(request.getCacheStrategy())).put(
                    key,
                    data
            );
        }
    }
}
