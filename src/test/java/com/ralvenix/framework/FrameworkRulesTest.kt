package com.ralvenix.framework

import com.ralvenix.framework.db.converter.room.PropertyJsonConverter
import com.ralvenix.framework.db.converter.room.PropertyStringArrayConverter
import com.ralvenix.framework.model.StartEndTime
import com.ralvenix.framework.utils.parser.ImageHeaderParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules that the stored switching rules and the saved notification images rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FrameworkRulesTest {

    @get:Rule val folder = TemporaryFolder()

    @Test
    fun roomConvertersRoundTrip() {
        val json = object : PropertyJsonConverter<StartEndTime>(StartEndTime::class.java) {}
        val window = StartEndTime(22 to 30, 6 to 15)
        assertEquals(window, json.convertToEntityProperty(json.convertToDatabaseValue(window)))
        assertNull(json.convertToDatabaseValue(null))

        val list = object : PropertyStringArrayConverter() { override val separator = "|" }
        assertEquals(listOf("a", "b c"), list.convertToEntityProperty(list.convertToDatabaseValue(listOf("a", "b c"))))
        assertEquals(emptyList<String>(), list.convertToEntityProperty(list.convertToDatabaseValue(emptyList())))
    }

    @Test
    fun imageTypeFromHeader() {
        fun type(vararg bytes: Int) = ImageHeaderParser.getImageType(
            folder.newFile().apply { writeBytes(ByteArray(bytes.size) { bytes[it].toByte() } + ByteArray(32)) })
        assertEquals(ImageHeaderParser.ImageType.JPEG, type(0xFF, 0xD8, 0xFF, 0xE0))
        assertEquals(ImageHeaderParser.ImageType.GIF, type(0x47, 0x49, 0x46, 0x38, 0x39, 0x61))
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, type(0x01, 0x02, 0x03, 0x04))
    }
}
