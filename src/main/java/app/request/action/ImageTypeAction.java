/*
 * Chooses how to deliver the bytes based on the request's ResultType. RAW returns them undecoded.
 * BITMAP needs decodable data and otherwise refetches cached bytes or fails with 1001. AUTO, and
 * any other type, decodes when it can and otherwise returns the raw bytes. A null target means the
 * bytes came from a cache.
 */
package app.request.action;

import app.sdk.media.image.loader.ResultType;
import app.sdk.media.image.loader.Target2;
import app.sdk.media.image.loader.core.Request;
import app.image.util.ImageFormats;

/**
 * 识别文件类型
 *
 */
public final class ImageTypeAction implements Action2 {
    public final byte[] data;
    public final Target2 target;

    public ImageTypeAction(byte[] data, Target2 target) {
        this.data = data;
        this.target = target;
    }

    @Override
    public String getName() {
        return "image_type";
    }

    @Override
    public void execute(Request request) {
        final ResultType resultType = request.getResultType();
        final byte[] data = this.data;
        final Target2 target = this.target;
        // 记录当前数据大小
        request.setDataSize(data.length);
        // 根据 resultType 调整处理方式
        switch (resultType) {
            case RAW:
                // The bytes go back undecoded; the third SuccessAction argument here is the result
                // of isGif.
                request.setAction(new SuccessAction(data, target, ImageFormats.isGif(data)));
                break;
            case BITMAP:
                if (ImageFormats.isDecodable(data)) {
                    // 如果图片是可以被加载的
                    request.setAction(new DecodeAction(data, target));
                } else if (target == null) {
                    request.setAction(new NetRequestAction());
                } else {
                    request.setAction(new FailedAction(
                            1001,
                            "not image format",
                            null));
                }
                break;
            // Also handles any other enum value, which is treated like AUTO.
            case AUTO:
            default:
                if (ImageFormats.isDecodable(data)) {
                    // 如果图片是可以被加载的
                    request.setAction(new DecodeAction(data, target));
                } else {
                    request.setAction(new SuccessAction(data, target, ImageFormats.isGif(data)));
                }
                break;
        }
    }
}
