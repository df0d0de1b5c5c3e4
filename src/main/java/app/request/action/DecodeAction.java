/*
 * Final decode stage. It turns the bytes into a Bitmap with the engine's decoder for this request,
 * caches the bitmap under the request key and moves to SuccessAction. A null target marks bytes
 * that came from a cache, so a failed decode there falls back to a network fetch. Bytes from a
 * fetch fail with code 1002.
 */
package app.request.action;

import app.sdk.media.image.loader.Target2;
import app.sdk.media.image.loader.core.Engine;
import app.sdk.media.image.loader.core.Request;
import android.graphics.Bitmap;
import app.image.scale.ScaledBitmapDecoder;

/**
 * 解码 ← 判断当前文件合法 可加载之后执行此动作{@link ImageTypeAction}
 *
 */
public final class DecodeAction extends AbstractAction {
    public final byte[] data;
    public final Target2 target;

    public DecodeAction(byte[] data, Target2 target) {
        this.data = data;
        this.target = target;
    }

    @Override
    public String getName() {
        return "decode";
    }

    @Override
    public void execute(Request request) {
        final Engine engine = request.getEngine();
        final ScaledBitmapDecoder bitmapDecoder = engine.createDecoder(request);
        try {
            final Bitmap bitmap = bitmapDecoder.decode(data);
            if (bitmap != null) {
                request.setAction(new SuccessAction(bitmap, target, false));
                final String key = request.getKey();
                // Stored under getKey rather than the raw key; MemoryCacheAction reads the bitmap
                // cache with that same key.
                engine.getBitmapCache(request.getCacheStrategy()).put(key, bitmap);
            } else if (target == null) {
                request.setAction(new NetRequestAction());
            } else {
                request.setAction(new FailedAction(1002,
                        "decode failed bitmap null", null));
            }
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as OutOfMemoryError during decoding; the
            // same null-target fallback applies.
            final String errorMessage = "decode failed:" + e.getMessage();
            if (target == null) {
                request.setAction(new NetRequestAction());
            } else {
                request.setAction(new FailedAction(1002,
                        errorMessage, e));
            }
        }
    }
}
