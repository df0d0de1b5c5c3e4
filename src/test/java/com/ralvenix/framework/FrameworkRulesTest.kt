/*
 * Checks three utilities with Robolectric on a plain Application. The Room converters must
 * round-trip a JSON-stored StartEndTime and a separator-joined string list.
 * PackageUtils.startActivityForOpenFile must hand a file to its viewer as a content URI with read
 * permission. ImageHeaderParser must tell image types from a file's leading bytes.
 */
package com.ralvenix.framework

import android.content.Intent
import com.ralvenix.framework.db.converter.room.PropertyJsonConverter
import com.ralvenix.framework.db.converter.room.PropertyStringArrayConverter
import com.ralvenix.framework.model.StartEndTime
import com.ralvenix.framework.utils.parser.ImageHeaderParser
import com.ralvenix.framework.utils.system.PackageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rules that the stored switching rules, the saved notification images and opened files rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FrameworkRulesTest {

    /**
     * The TemporaryFolder rule gives each test new files and deletes them after the test.
     */
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun roomConvertersRoundTrip() {
        // An anonymous subclass binds the converter to StartEndTime, so the JSON is read back into
        // that type.
        val json = object : PropertyJsonConverter<StartEndTime>(StartEndTime::class.java) {}
        val window = StartEndTime(22 to 30, 6 to 15)
        assertEquals(window, json.convertToEntityProperty(json.convertToDatabaseValue(window)))
        // A null value is stored as null rather than as a JSON string.
        assertNull(json.convertToDatabaseValue(null))

        val list = object : PropertyStringArrayConverter() { override val separator = "|" }
        // With "|" as separator, an item containing a space comes back whole.
        assertEquals(listOf("a", "b c"), list.convertToEntityProperty(list.convertToDatabaseValue(listOf("a", "b c"))))
        // An empty list round-trips to an empty list, not to a list holding one empty string.
        assertEquals(emptyList<String>(), list.convertToEntityProperty(list.convertToDatabaseValue(emptyList())))
    }

    @Test
    fun openedFileReachesItsViewerAsAReadableContentUri() {
        val app = RuntimeEnvironment.getApplication()
        val file = folder.newFile("note.txt").apply { writeText("hello") }
        PackageUtils.startActivityForOpenFile(app, file.path)
        val open = shadowOf(app).nextStartedActivity
        // The and with FLAG_GRANT_READ_URI_PERMISSION keeps only that bit, so the check passes
        // whatever other flags are set.
        assertEquals(listOf("content", Intent.FLAG_GRANT_READ_URI_PERMISSION),
            listOf(open.data!!.scheme, open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION))
        assertEquals("hello", app.contentResolver.openInputStream(open.data!!)!!.reader().use { it.readText() })
    }

    @Test
    fun imageTypeFromHeader() {
        // Each file holds the given header bytes followed by 32 zero bytes, so the parser has more
        // than the header to read.
        fun type(vararg bytes: Int) = ImageHeaderParser.getImageType(
            folder.newFile().apply { writeBytes(ByteArray(bytes.size) { bytes[it].toByte() } + ByteArray(32)) })
        assertEquals(ImageHeaderParser.ImageType.JPEG, type(0xFF, 0xD8, 0xFF, 0xE0))
        assertEquals(ImageHeaderParser.ImageType.GIF, type(0x47, 0x49, 0x46, 0x38, 0x39, 0x61))
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, type(0x01, 0x02, 0x03, 0x04))
    }
}
