/*
 * Holds one captured status-bar notification so it can be turned into JSON, using the Gson names
 * in SerializedName, and passed through an Android Parcel. writeToParcel writes every field in a
 * fixed order, and the Parcel constructor reads them back in that same order. Android rebuilds
 * instances through CREATOR, so the write order and the read order must always change together.
 */
package com.ralvenix.notification_listen.notification.parse.pojo

import android.os.Parcel
import android.os.Parcelable
import com.ralvenix.framework.utils.JSONConvertable
import com.ralvenix.notification_listen.type.ReceiveType
import com.ralvenix.notification_switch.type.SwitchTypeable
import com.google.gson.annotations.SerializedName

/**
 * createTime defaults to the moment the object is built, while time has no default and must always
 * be supplied.
 */
data class StatusBarNotificationInfo(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("type")
    val type: ReceiveType,
    @SerializedName("key")
    override val key: String,
    @SerializedName("package_name")
    override val packageName: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("group_title")
    val grorupTitle: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("sub_text")
    val subText: String,
    @SerializedName("ticker_text")
    val tickerText: String,
    @SerializedName("profile_path")
    val profilePath: String,
    @SerializedName("image_path")
    val imagePath: String,
    @SerializedName("tag")
    override val tag: String,
    @SerializedName("sort_key")
    val sortKey: String,
    @SerializedName("scan")
    val scan: Boolean,
    @SerializedName("ignore")
    val ignore: Boolean = false,
    @SerializedName("team")
    val team: Boolean = false,
    @SerializedName("create_time")
    val createTime: Long = System.currentTimeMillis(),
    @SerializedName("time")
    val time: Long
) : JSONConvertable, Parcelable,
    SwitchTypeable {

    /**
     * Reads values in exactly the order writeToParcel writes them. A null string becomes "", and a
     * Boolean is true only when the stored int is 1. type is rebuilt from its ordinal, so
     * reordering ReceiveType's constants would change how stored values are read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ReceiveType.findByOrdinal(parcel.readInt()),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    /**
     * Adding or moving a field here needs the same change in the Parcel constructor, or later
     * fields will be read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type.ordinal)
        parcel.writeString(key)
        parcel.writeString(packageName)
        parcel.writeString(title)
        parcel.writeString(grorupTitle)
        parcel.writeString(text)
        parcel.writeString(subText)
        parcel.writeString(tickerText)
        parcel.writeString(profilePath)
        parcel.writeString(imagePath)
        parcel.writeString(tag)
        parcel.writeString(sortKey)
        // Booleans are written as 1 or 0 because the constructor turns them back with == 1.
        parcel.writeInt(if (scan) 1 else 0)
        parcel.writeInt(if (ignore) 1 else 0)
        parcel.writeInt(if (team) 1 else 0)
        // createTime is written explicitly so the rebuilt copy keeps its original value instead of
        // the read time.
        parcel.writeLong(createTime)
        parcel.writeLong(time)
    }

    /**
     * A value of 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcelable requires a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<StatusBarNotificationInfo> {
        override fun createFromParcel(parcel: Parcel): StatusBarNotificationInfo {
            return StatusBarNotificationInfo(parcel)
        }

        override fun newArray(size: Int): Array<StatusBarNotificationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
