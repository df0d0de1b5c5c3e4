/*
 * Room entity for the NotificationSwitching table, one row per switch rule tied to a group key and
 * package, holding its title, text list, time window, screen type, profile color and on/off flags.
 * An id of 0 lets Room assign the key on insert. peekText reads the text list, so the shuffle flag
 * decides whether the shown text can change between calls. The nested classes supply the column
 * conversions for the text list, the time window and the two enums.
 */
package com.ralvenix.notification_switch.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvenix.framework.db.converter.room.PropertyEnumConverter
import com.ralvenix.framework.db.converter.room.PropertyJsonConverter
import com.ralvenix.framework.db.converter.room.PropertyStringArrayConverter
import com.ralvenix.framework.model.StartEndTime
import com.ralvenix.notification_switch.type.SwitchingScreenType
import com.ralvenix.notification_switch.type.SwtichingProfileColor

/**
 * A switch rule: notifications of the conversation group_key are shown disguised as title/text.
 */
@Entity(tableName = "NotificationSwitching")
data class NotificationSwitchModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "group_key")
    val groupKey: String,
    @ColumnInfo(name = "package_name")
    val packageName: String,
    @ColumnInfo(name = "target_path")
    val targetPath: String,
    @ColumnInfo(name = "swtich_path")
    val swtichPath: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "text")
    val text: List<String>,
    @ColumnInfo(name = "count")
    val count: Int = 0,
    @ColumnInfo(name = "start_end_time")
    val startEndTime: StartEndTime,
    @ColumnInfo(name = "type")
    val type: SwitchingScreenType = SwitchingScreenType.Home,
    @ColumnInfo(name = "shuffle")
    var shuffle: Boolean = false,
    @ColumnInfo(name = "time_setting")
    var timeSetting: Boolean = false,
    @ColumnInfo(name = "state")
    var state: Boolean = false,
    @ColumnInfo(name = "color")
    val color: SwtichingProfileColor = SwtichingProfileColor.Nobel
) {
    /**
     * The text to show: a random one in shuffle mode, else the first; "" when there is none.
     */
    fun peekText(): String = (if (shuffle) text.randomOrNull() else text.firstOrNull()) ?: ""

    companion object {
        /**
         * Supplies the separator PropertyStringArrayConverter uses for the text list column.
         */
        class TextConverter : PropertyStringArrayConverter() {
            override val separator: String = "\u001E"
        }

        /**
         * Converts the time window through PropertyJsonConverter, given StartEndTime's class.
         */
        class StartEndTimeConverter : PropertyJsonConverter<StartEndTime>(StartEndTime::class.java)

        /**
         * Stores a screen type as its ordinal. A stored value maps back to the constant whose
         * ordinal equals its integer, so 1 maps to the second constant, and a non-number matches
         * no constant. Reordering the enum constants would change what existing rows mean.
         */
        class TypeConverter : PropertyEnumConverter<SwitchingScreenType>(
            SwitchingScreenType.values(), SwitchingScreenType.Home,
            { type, value -> (value as? Number)?.toInt() == type.ordinal }, { it.ordinal })

        /**
         * Uses the same ordinal scheme for the profile color, with Nobel in the place Home takes
         * above.
         */
        class ColorConverter : PropertyEnumConverter<SwtichingProfileColor>(
            SwtichingProfileColor.values(), SwtichingProfileColor.Nobel,
            { color, value -> (value as? Number)?.toInt() == color.ordinal }, { it.ordinal })
    }
}
