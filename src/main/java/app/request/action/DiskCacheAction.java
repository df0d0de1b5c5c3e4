/*
 * Looks up the raw key in the engine's disk cache. A hit sends the bytes to ImageTypeAction with a
 * null target, which marks cached data. When memory caching is enabled, a hit also copies the
 * bytes into the memory raw cache so RawCacheAction finds them next time. A missing disk cache or
 * a miss goes to the network.
 */
package app.request.action;

import app.sdk.media.image.loader.Storage;
import app.sdk.media.image.loader.core.Request;
import app.sdk.media.image.loader.core.cache.CachePolicy;
import app.sdk.media.image.loader.core.cache.disk.DiskCache;
import app.sdk.media.image.loader.core.cache.memory.MemoryCache;

/**
 * 磁盘缓存 ← 需要对内存中不存在的缓存项进行磁盘查找元素时执行此动作{@link RawCacheAction}
 *
 */
public final class DiskCacheAction extends AbstractAction {

    @Override
    public String getName() {
        return "disk_cache";
    }

    @Override
    public void execute(Request request) {
        final String key = request.getRawKey();
        final Storage diskCache = request.getEngine().getDiskCache(request.getCacheStrategy());
        if (diskCache == null) {
            request.setAction(new NetRequestAction());
            return;
        }
        // The disk cache must be a DiskCache that stores byte arrays, or these casts throw.
        final byte[] v = (byte[]) ((DiskCache) diskCache).get(key);
        if (v != null) {
            // 缓存后续处理调到 ImageTypeAction
            request.setAction(new ImageTypeAction(v, null));
            // 加入内存缓存
            if (((CachePolicy) request.getCacheStrategy()).isMemoryCacheEnabled())
                ((MemoryCache) request.getEngine().getRawCache(request.getCacheStrategy())).put(key, v);
        } else request.setAction(new NetRequestAction());
    }
}
