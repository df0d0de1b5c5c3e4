/*
 * Memory lookup for decoded bitmaps. For BITMAP or AUTO results it checks the bitmap cache under
 * the request key and succeeds at once on a hit. A miss, or a RAW result type, moves on to
 * RawCacheAction for cached bytes.
 */
package app.request.action;

import app.sdk.media.image.loader.ResultType;
import app.sdk.media.image.loader.core.Request;

/**
 * 内存缓存 ← 执行内存缓存策略后执行此动作{@link CachePolicyAction}
 *
 */
public final class MemoryCacheAction extends AbstractAction {

    @Override
    public String getName() {
        return "memory_cache";
    }

    @Override
    public void execute(Request request) {
        final ResultType resultType = request.getResultType();
        Object v;
        // RAW skips the bitmap cache because it needs the undecoded bytes.
        if (resultType == ResultType.BITMAP ||
                resultType == ResultType.AUTO) {
            // 优先按位图获取
            v = request.getEngine().getBitmapCache(request.getCacheStrategy()).get(request.getKey());
        } else v = null;
        if (v == null) {
            request.setAction(new RawCacheAction());
        } else request.setAction(new SuccessAction(v, null, false));
    }
}
