/*
 * Decodes image bytes into a Bitmap sized to a target box according to an ImageView scale type.
 * The constructor caps the target's longer side at 3840 and keeps the aspect ratio. decode then
 * reads only the bounds, calls resolveSize once per axis, picks a power-of-two sample size,
 * decodes, and scales down whatever size is left over. A last pass halves both sides once if the
 * bitmap still takes more than 100 MiB, and a target of zero on both axes skips all sizing.
 */
package app.image.scale;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 支持图片等比例缩放的位图加载器
 *
 */
public final class ScaledBitmapDecoder {
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE =
            ImageView.ScaleType.CENTER_INSIDE;
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_4444;

    /**
     * Cap for each target side; when a side is over the cap, the constructor scales the other side
     * by the same factor.
     */
    private static final int MAX_WIDTH = 3840;
    private static final int MAX_HEIGHT = 3840;

    /**
     * Not final because the constructor may shrink them; 0 on both axes means decode at full size.
     */
    public int targetWidth;
    public int targetHeight;
    public final ImageView.ScaleType scaleType;
    public final Bitmap.Config config;

    /* 请求的显示尺寸, 用于进一步调整采样率 */
    public final int requestWidth;
    public final int requestHeight;

    public ScaledBitmapDecoder(int width, int height, ImageView.ScaleType scaleType,
                               Bitmap.Config config,
                               int requestWidth, int requestHeight) {
        this.config = config;
        this.targetWidth = width;
        this.targetHeight = height;
        this.scaleType = scaleType;
        this.requestWidth = requestWidth;
        this.requestHeight = requestHeight;
        // Example: 5000x4000 has both sides over the cap and width is larger, so targetWidth
        // becomes 3840 and targetHeight becomes 4000*3840/5000 = 3072.
        if (targetWidth > MAX_WIDTH && targetHeight > MAX_HEIGHT) {
            if (targetWidth > targetHeight) {
                targetWidth = MAX_WIDTH;
                // targetHeight still holds the original height here, because only targetWidth was
                // changed on the line above.
                targetHeight = targetHeight * MAX_WIDTH / width;
            } else {
                targetWidth = width * MAX_WIDTH / height;
                targetHeight = MAX_HEIGHT;
            }
        } else if (targetWidth > MAX_WIDTH) {
            targetWidth = MAX_WIDTH;
            targetHeight = targetHeight * MAX_WIDTH / width;
        } else if (targetHeight > MAX_HEIGHT) {
            targetWidth = width * MAX_WIDTH / height;
            targetHeight = MAX_HEIGHT;
        }
    }

    /**
     * 根据缩放类型计算目标边长
     */
    public static int resolveSize(int reqWidth, int reqHeight,
                            int imgWidth, int imgHeight,
                            ImageView.ScaleType type) {

        // Returns the size along the first axis only; decode gets the height by calling again with
        // every pair of arguments swapped.
        if (reqWidth == 0 && reqHeight == 0) return imgWidth;

        if (type == ImageView.ScaleType.FIT_XY) {
            if (reqWidth == 0) return imgWidth;
            return reqWidth;
        } else if (reqWidth == 0) {
            // Only a height was asked for, so the width follows the image ratio: for an 800x600
            // image and reqHeight 300, the result is 800*300/600 = 400.
            return (int) (imgWidth * ((double) reqHeight / (double) imgHeight));
        } else if (reqHeight == 0) {
            return reqWidth;
        }


        // Height per unit of width; in the swapped call for the other axis this becomes width per
        // unit of height.
        final double ratio = (double) imgHeight / (double) imgWidth;

        // Crop must cover the box. For an 800x600 image in a 400x400 box, ratio is 0.75 and
        // 400*0.75 = 300 < 400, so the width is 400/0.75 = 533; the swapped call gives 400, so the
        // image fills the box and overflows sideways.
        if (type == ImageView.ScaleType.CENTER_CROP) {
            return (reqWidth * ratio < reqHeight) ?
                    (int) (reqHeight / ratio) :
                    reqWidth;
        } else {
            // Fit inside the box: with the same 800x600 image, the width call returns 400, and the
            // swapped call (ratio 1.333, 533 > 400) returns 300, which gives 400x300.
            return (reqWidth * ratio > reqHeight) ?
                    (int) (reqHeight / ratio) :
                    reqWidth;
        }
    }

    /**
     * 根据比例缩放位图
     *
     * @param data 位图对应字节数组
     * @return 位图 返回null时要注意{@link BitmapFactory#decodeByteArray}的返回值为null的情况
     */
    public Bitmap decode(byte[] data) {
        Bitmap decodeBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With no target at all, the else branch decodes at full size with only the pixel config
        // set.
        if (targetWidth != 0 || targetHeight != 0) {
            // 先获取大小 但不加载到内存
            options.inJustDecodeBounds = true;
            // Bounds-only pass: it fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            final int decodedWidth = options.outWidth;
            final int decodedHeight = options.outHeight;

            final int resolveWidth = resolveSize(targetWidth, targetHeight,
                    decodedWidth, decodedHeight, scaleType);
            final int resolveHeight = resolveSize(targetHeight, targetWidth,
                    decodedHeight, decodedWidth, scaleType);

            options.inJustDecodeBounds = false;
            options.inPreferredConfig = config;
            // How many times larger the source is than the resolved size, along the axis that
            // needs the least shrinking.
            double scale = Math.min((double) decodedWidth / (double) resolveWidth,
                    (double) decodedHeight / (double) resolveHeight);
            if (requestWidth > 0 && requestHeight > 0) {
                // Long side is compared with long side and short with short, so a rotated request
                // still matches; taking the max of the two scales can only shrink more.
                double reviseScale = Math.min(
                        (double) Math.max(decodedWidth, decodedHeight) /
                                (double) Math.max(requestWidth, requestHeight),
                        (double) Math.min(decodedWidth, decodedHeight) /
                                (double) Math.min(requestWidth, requestHeight));
                scale = Math.max(scale, reviseScale);
            }
            // 采样率取不超过缩放比例的最大2的幂
            float sampleSize = 1f;
            while (sampleSize * 2f <= scale) sampleSize *= 2f;
            options.inSampleSize = (int) sampleSize;

            // 根据比例重新加载
            decodeBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);


            // 缩放至目标大小
            if (decodeBitmap != null
                    && (decodeBitmap.getWidth() > resolveWidth
                    || decodeBitmap.getHeight() > resolveHeight)) {

                // createScaledBitmap can return the same instance when no resize is needed, so the
                // old bitmap is recycled only if a new one was made.
                Bitmap tempBitmap = decodeBitmap;
                decodeBitmap = Bitmap.createScaledBitmap(tempBitmap,
                        resolveWidth, resolveHeight, true);
                if (decodeBitmap != tempBitmap) tempBitmap.recycle();
            }
        } else {
            options.inPreferredConfig = config;
            decodeBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }

        // 当内存超过指定大小时将图片按比例缩放
        if (decodeBitmap != null && decodeBitmap.getByteCount() > 100 * 1024 * 1024) {
            // Halving each side quarters the byte count: an 8000x4000 ARGB_8888 bitmap
            // (128,000,000 bytes) becomes 4000x2000; a side of 1 halves to 0, so the guard below
            // skips scaling.
            int revisedWidth = decodeBitmap.getWidth() / 2;
            int revisedHeight = decodeBitmap.getHeight() / 2;

            // 缩放至目标大小
            if (revisedWidth > 0 && revisedHeight > 0) {
                Bitmap tempBitmap = decodeBitmap;
                decodeBitmap = Bitmap.createScaledBitmap(tempBitmap,
                        revisedWidth, revisedHeight, true);
                if (decodeBitmap != tempBitmap) tempBitmap.recycle();
            }
        }
        // Null when BitmapFactory could not decode the data.
        return decodeBitmap;
    }
}
