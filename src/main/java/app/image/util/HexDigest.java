/*
 * Computes the MD5 digest of a string's UTF-8 bytes and writes it as lowercase hex, two characters
 * per byte with the high nibble first. md5 returns null for null or empty input and for any
 * exception, so callers must handle null. The hex helpers throw on a null array or on a range that
 * runs past the end of the array.
 */
package app.image.util;

import java.security.MessageDigest;

/**
 * 生成MD5摘要
 *
 */
public abstract class HexDigest {
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String s) {
        try {
            if (s != null && s.length() != 0) {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(s.getBytes("UTF-8"));
                return toHex(md5.digest());
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * 完整转换
     *
     * @param bytes 需要转换的二进制数组
     * @return 16进制字符串
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) throw new NullPointerException("bytes is null");
        return toHexRange(bytes, 0, bytes.length);
    }

    /**
     * 按范围转换
     * (offset + length > bytes.length无效)
     *
     * @param bytes  需要转换的二进制数组
     * @param offset 在{@code bytes}中的偏移量
     * @param length 需要转换的数组长度
     * @return 16进制字符串
     */
    public static String toHexRange(byte[] bytes, int offset, int length) {
        if (bytes == null) throw new NullPointerException("bytes is null");
        // The range must start at 0 or later and end within the array.
        if (offset < 0 || offset + length > bytes.length)
            throw new IndexOutOfBoundsException();
        final int size = length * 2;
        char[] hex = new char[size];
        // Each byte writes two characters: byte 0xA7 gives 'a' then '7'.
        for (int i = 0, hexIndex = 0, byteIndex = offset; i < length; byteIndex++, hexIndex += 2, i++) {
            int digit;

            // Masking with 0xFF first stops sign extension, so a negative byte still shifts to a
            // digit from 0 to 15.
            digit = (bytes[byteIndex] & 0xFF) >> 4;
            hex[hexIndex] = HEX_DIGITS[digit];

            digit = bytes[byteIndex] & 0x0F;
            hex[hexIndex + 1] = HEX_DIGITS[digit];
        }
        return new String(hex, 0, size);
    }
}
