/*
 * Examines image bytes without a full decode. isGif compares the first three bytes with a fixed
 * header, and isDecodable runs a bounds-only BitmapFactory pass; both return false for null data.
 */
package app.image.util;

import android.graphics.BitmapFactory;

/**
 * 主要提供图片识别方法等
 *
 */
public abstract class ImageFormats {

    /**
     * 如果是gif图片则返回true
     * <p/>
     * 通过获取文件头三个字节来识别
     */
    public static boolean isGif(byte[] data) {
        return data != null && data.length >= 3
                && data[0] == (byte) 0x47
                && data[1] == (byte) 0x49
                && data[2] == (byte) 0x46;
    }

    /**
     * 如果当前图片数据可以被解码则返回true
     */
    public static boolean isDecodable(byte[] data) {
        if (data == null) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Only the header is parsed, so a positive width means the format is readable, not that a
        // full decode will succeed.
        return options.outWidth > 0;
    }
}
