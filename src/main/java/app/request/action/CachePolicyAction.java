/*
 * Chooses the first cache stage to consult. Memory is used when the policy enables it, then disk;
 * with no strategy, or with neither cache enabled, the request goes straight to the network.
 */
package app.request.action;

import app.sdk.media.image.loader.CacheStrategy;
import app.sdk.media.image.loader.core.Request;
import app.sdk.media.image.loader.core.cache.CachePolicy;

/**
 * 缓存策略 ← 检测重复任务后执行此动作{@link CheckDuplicateAction}
 *
 */
public final class CachePolicyAction extends AbstractAction {
    @Override
    public String getName() {
        return "cache_policy";
    }

    @Override
    public void execute(Request request) {
        final CacheStrategy cacheStrategy = request.getCacheStrategy();
        if (cacheStrategy != null) {
            // Any non-null strategy must be a CachePolicy, or this cast throws.
            final CachePolicy cachePolicy = (CachePolicy) cacheStrategy;
            if (cachePolicy.isMemoryCacheEnabled()) {
                request.setAction(new MemoryCacheAction());
                // Disk is still reached from the memory path, through RawCacheAction and then
                // DiskCacheAction.
                return;
            }
            if (cachePolicy.isDiskCacheEnabled()) {
                request.setAction(new DiskCacheAction());
                return;
            }
        }
        request.setAction(new NetRequestAction());
    }
}
