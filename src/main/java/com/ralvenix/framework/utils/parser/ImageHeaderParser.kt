/*
 * Detects an image's format from its leading bytes. StreamReader pulls bytes off the wrapped
 * stream and assembles big-endian 16-bit values, and the type getter compares them against the
 * JPEG, PNG, GIF and RIFF/WebP signatures, reading further for PNG and WebP to decide on alpha.
 * quickType checks only the first four bytes and never reports WebP or alpha variants. Both
 * getters read from the stream's current position, so a parser can classify only once. The
 * companion helpers open a file, classify it and close it, mapping missing, empty or unreadable
 * files to UNKNOWN.
 */
package com.ralvenix.framework.utils.parser

import com.ralvenix.framework.utils.IOUtils
import com.ralvenix.framework.utils.log.DebugLog
import com.ralvenix.framework.utils.parser.ImageHeaderParser.ImageType.*

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class ImageHeaderParser(inputStream: InputStream) : Closeable {

    @JvmField
    val reader: StreamReader = StreamReader(inputStream)

    val type: ImageType
        @Throws(IOException::class)
        get() {
            val firstTwoBytes = reader.uInt16

            // JPEG.
            if (firstTwoBytes == 0xFFD8) {
                return JPEG
            }

            // Joins the first two 16-bit values into one Int, e.g. 0x8950 and 0x4E47 give
            // 0x89504E47.
            val firstFourBytes = (firstTwoBytes shl 16 and -0x10000) or (reader.uInt16 and 0xFFFF)
            // PNG.
            if (firstFourBytes == 0x89504E47.toInt()) {
                // The literal exceeds the Int range, so toInt() wraps it to the same negative Int
                // the combined bytes produce. After the signature, 21 more bytes are skipped and
                // the next byte decides alpha: 3 or more gives PNG_A, while -1 at end of stream
                // gives PNG.
                reader.skip(21)
                return if (reader.byte >= 3) {
                    PNG_A
                } else {
                    PNG
                }
            }

            // GIF from first 3 bytes.
            if (firstFourBytes shr 8 == 0x474946) {
                // Matches when the first three bytes equal the signature; the shift drops the
                // fourth byte.
                return GIF
            }

            // The header for WebP begins with 4-bytes RIFF and 4 bytes we don't care about...
            if (firstFourBytes != 0x52494646) {
                // Anything that is not JPEG, PNG, GIF or RIFF stops here after four bytes.
                return UNKNOWN
            }

            // Skip the RIFF size, then expect "WEBP".
            reader.skip(4)
            // These are bytes 9 to 12 of the stream, read after the skipped size.
            val thirdFourBytes = (reader.uInt16 shl 16 and -0x10000) or (reader.uInt16 and 0xFFFF)
            if (thirdFourBytes != 0x57454250) {
                return UNKNOWN
            }

            // Chunk tag "VP8" followed by the format character.
            val fourthFourBytes = (reader.uInt16 shl 16 and -0x10000) or (reader.uInt16 and 0xFFFF)
            // Masking with -0x100 clears the lowest byte, so only the three tag bytes are
            // compared; the cleared byte is the format character tested below.
            if ((fourthFourBytes and -0x100) != 0x56503800) {
                return UNKNOWN
            }

            return if (fourthFourBytes and 0xFF == 0X58) {
                // Checking the alpha flag of the VP8X header.
                reader.skip(4) // 4 bytes for chunk size
                val byteRead = reader.byte
                // For VP8X, bit 0x10 of the byte after the chunk size marks alpha.
                if ((byteRead and 0x10) != 0) {
                    WEBP_A
                } else {
                    WEBP
                }
            } else if (fourthFourBytes and 0xFF == 0X4c) {
                // Checking if the alpha bit is set.
                reader.skip(4) // 4 bytes for chunk size
                val byteRead2 = reader.byte
                // For this chunk kind, bit 0x08 of the byte after the chunk size marks alpha.
                if ((byteRead2 and 0x08) != 0) {
                    WEBP_A
                } else {
                    WEBP
                }
            } else {
                // Any other format character is reported as WebP without alpha, and nothing
                // further is read.
                WEBP
            }
        }

    val quickType: ImageType
        @Throws(IOException::class)
        get() {
            val firstTwoBytes = reader.uInt16

            // JPEG.
            if (firstTwoBytes == 0xFFD8) {
                return JPEG
            }

            val firstFourBytes = (firstTwoBytes shl 16 and -0x10000) or (reader.uInt16 and 0xFFFF)

            // PNG.
            if (firstFourBytes == 0x89504E47.toInt()) {
                // Nothing past the signature is read, so PNG is reported without checking alpha.
                return PNG
            }

            // GIF from first 3 bytes.
            return if (firstFourBytes shr 8 == 0x474946) {
                GIF
            } else {
                UNKNOWN
            }
        }

    /**
     * This goes through type, so it consumes the stream; calling it after type or quickType
     * classifies from the wrong position.
     */
    @Throws(IOException::class)
    fun hasAlpha(): Boolean = type.hasAlpha()

    @Throws(IOException::class)
    override fun close() {
        reader.close()
    }

    interface Reader {

        val uInt8: Short

        val uInt16: Int

        @Throws(IOException::class)
        fun read(buffer: ByteArray, byteCount: Int): Int

        @Throws(IOException::class)
        fun skip(skipCount: Long): Long

        val byte: Int
    }

    class StreamReader constructor(inputStream: InputStream) : Reader, Closeable {

        @JvmField
        val `is`: InputStream

        init {
            `is` = inputStream
        }

        override fun close() {
            `is`.close()
        }

        /**
         * Masked to 0 to 255, so an end-of-stream -1 becomes 255.
         */
        override val uInt8: Short
            @Throws(IOException::class)
            get() = (`is`.read() and 0xFF).toShort()

        /**
         * Reads two bytes, high byte first. At end of stream each -1 masks to 0xFF, so an
         * exhausted stream yields 0xFFFF, which matches no signature.
         */
        override val uInt16: Int
            @Throws(IOException::class)
            get() = (`is`.read() shl 8 and 0xFF00) or (`is`.read() and 0xFF)

        /**
         * Unlike uInt8 and uInt16, this returns -1 unmasked at end of stream.
         */
        override val byte: Int
            @Throws(IOException::class)
            get() = `is`.read()

        @Throws(IOException::class)
        override fun read(buffer: ByteArray, byteCount: Int): Int {
            // Loops because InputStream.read may return fewer bytes than asked. The result is the
            // count actually filled, which is smaller than byteCount only at end of stream.
            var toRead = byteCount
            while (toRead > 0) {
                val read = `is`.read(buffer, byteCount - toRead, toRead)
                if (read == -1) break
                toRead -= read
            }
            return byteCount - toRead
        }

        @Throws(IOException::class)
        override fun skip(skipCount: Long): Long {
            return when {
                skipCount < 0 -> 0
                else -> {
                    var toSkip = skipCount
                    while (toSkip > 0) {
                        // InputStream.skip may skip nothing without being at the end, so a single
                        // read() either advances one byte or detects the end. The return value is
                        // the number of bytes actually skipped, e.g. skip(4) with two bytes left
                        // returns 2.
                        val skipped = `is`.skip(toSkip)
                        if (skipped > 0) {
                            toSkip -= skipped
                        } else {
                            if (`is`.read() == -1) {
                                break
                            } else {
                                toSkip--
                            }
                        }
                    }
                    skipCount - toSkip
                }
            }
        }
    }

    /**
     * Each constant carries a fixed alpha flag; GIF is flagged true regardless of content.
     */
    enum class ImageType(private val alpha: Boolean) {
        GIF(true),
        JPEG(false),
        PNG_A(true),
        PNG(false),
        WEBP_A(true),
        WEBP(false),
        UNKNOWN(false);

        fun hasAlpha(): Boolean = alpha
    }

    companion object {

        fun getImageType(file: File): ImageType {
            return when {
                // Existence and length are checked before opening, so missing or empty files
                // return UNKNOWN without an IOException.
                !file.exists() -> UNKNOWN
                file.length() == 0L -> UNKNOWN
                else -> {
                    var fis: FileInputStream? = null
                    var imageHeaderParser: ImageHeaderParser? = null
                    try {
                        fis = file.inputStream()
                        imageHeaderParser = ImageHeaderParser(fis)
                        imageHeaderParser.type
                    } catch (e: IOException) {
                        DebugLog.exception(e)
                        UNKNOWN
                    } finally {
                        // Both stay null if opening fails. The parser wraps the same stream, so
                        // that stream is passed to safeClose twice.
                        IOUtils.safeClose(fis)
                        IOUtils.safeClose(imageHeaderParser)
                    }
                }
            }
        }

        /**
         * Same open, classify and close flow as getImageType, but using quickType.
         */
        fun getQuickImageType(file: File): ImageType {
            return when {
                !file.exists() -> UNKNOWN
                file.length() == 0L -> UNKNOWN
                else -> {
                    var fis: FileInputStream? = null
                    var imageHeaderParser: ImageHeaderParser? = null
                    try {
                        fis = file.inputStream()
                        imageHeaderParser = ImageHeaderParser(fis)
                        imageHeaderParser.quickType
                    } catch (e: IOException) {
                        DebugLog.exception(e)
                        UNKNOWN
                    } finally {
                        IOUtils.safeClose(fis)
                        IOUtils.safeClose(imageHeaderParser)
                    }
                }
            }
        }
    }
}
