/*
 * Memory lookup for undecoded bytes under the raw key. A hit goes to ImageTypeAction with a null
 * target, which marks cached data; a miss goes on to DiskCacheAction.
 */
package app.request.action;

import app.sdk.media.image.loader.core.Request;
import app.sdk.media.image.loader.core.cache.memory.MemoryCache;

/**
 * 原始缓存 ← 内存位图缓存未命中时执行此动作{@link MemoryCacheAction}
 *
 */
public final class RawCacheAction extends AbstractAction {
    @Override
    public String getName() {
        return "raw_cache";
    }

    @Override
    public void execute(Request request) {
        // The raw cache must be a MemoryCache holding byte arrays, or these casts throw.
        final MemoryCache cache = (MemoryCache) request.getEngine().getRawCache(request.getCacheStrategy());
        final String key = request.getRawKey();
        final byte[] v = (byte[]) cache.get(key);
        if (v == null) {
            request.setAction(new DiskCacheAction());
        } else
            request.setAction(new ImageTypeAction(v, null));
    }
}
