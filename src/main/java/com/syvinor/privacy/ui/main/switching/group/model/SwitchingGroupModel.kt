/*
 * Holds one switching group's settings in a form that Gson can map by the serialized field names
 * and that Android can pass inside a Parcel. The secondary constructor reads fields in exactly the
 * order writeToParcel writes them, so adding, removing or moving a field means changing both in
 * step. Within the parcel, startEndTime travels as a JSON string, the two enums as ordinals, and
 * the flags as single bytes.
 */
package com.syvinor.privacy.ui.main.switching.group.model

import android.os.Parcel
import android.os.Parcelable
import com.ralvenix.framework.model.StartEndTime
import com.ralvenix.notification_switch.type.SwitchingScreenType
import com.ralvenix.notification_switch.type.SwtichingProfileColor
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SwitchingGroupModel(
        @SerializedName("id")
        var id : Long = 0,
        @SerializedName("group_key")
        val groupKey: String,
        @SerializedName("package_name")
        var packageName: String,
        @SerializedName("target_path")
        var targetPath: String,
        @SerializedName("swtich_path")
        var swtichPath: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("text")
        var text: List<String>,
        @SerializedName("count")
        var count: Int = 0,
        @SerializedName("start_end_time")
        var startEndTime: StartEndTime,
        @SerializedName("type")
        var type: SwitchingScreenType = SwitchingScreenType.Home,
        @SerializedName("shuffle")
        var shuffle: Boolean = false,
        @SerializedName("time_setting")
        var timeSetting : Boolean = false,
        @SerializedName("state")
        var state : Boolean = false,
        @SerializedName("color")
        var color: SwtichingProfileColor = SwtichingProfileColor.Nobel

) : Parcelable {
        /**
         * A null string read here becomes an empty string, and a null list becomes an empty
         * ArrayList. The two enums are looked up by ordinal, so their declaration order must match
         * on the writing and reading sides.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.createStringArrayList() ?: ArrayList(),
                parcel.readInt(),
                Gson().fromJson(parcel.readString() ?: "", StartEndTime::class.java),
                SwitchingScreenType.findByOrdinal(parcel.readInt()),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                SwtichingProfileColor.findByOrdinal(parcel.readInt()),
        ) {
        }

        /**
         * Returns the first text entry, or an empty string when the list is empty.
         */
        fun peekText() : String {
                return this.text.firstOrNull() ?: ""
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(groupKey)
                parcel.writeString(packageName)
                parcel.writeString(targetPath)
                parcel.writeString(swtichPath)
                parcel.writeString(title)
                parcel.writeStringList(text)
                parcel.writeInt(count)
                // The paired constructor turns this JSON back into a StartEndTime with Gson.
                parcel.writeString(startEndTime.toJsonString())
                parcel.writeInt(type.ordinal)
                // Each flag is written as 1 or 0, and reading treats any nonzero byte as true.
                parcel.writeByte(if (shuffle) 1 else 0)
                parcel.writeByte(if (timeSetting) 1 else 0)
                parcel.writeByte(if (state) 1 else 0)
                parcel.writeInt(color.ordinal)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android finds this companion by the name CREATOR to rebuild instances and arrays from
         * parcels.
         */
        companion object CREATOR : Parcelable.Creator<SwitchingGroupModel> {
                override fun createFromParcel(parcel: Parcel): SwitchingGroupModel {
                        return SwitchingGroupModel(parcel)
                }

                override fun newArray(size: Int): Array<SwitchingGroupModel?> {
                        return arrayOfNulls(size)
                }
        }
}
