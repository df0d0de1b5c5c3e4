/*
 * Holds one message group's summary and lets it travel between Android components as a Parcelable.
 * The summary covers the package name, title, text, time, profile path, unread count, unique key,
 * and star, mute and hide flags. A Parcel keeps no field names. Because of that, writeToParcel and
 * the Parcel constructor must handle the same fields in the same order with the same types.
 * CREATOR is the hook Android calls to rebuild instances.
 */
package com.syvinor.privacy.ui.main.message.group.model

import android.os.Parcel
import android.os.Parcelable

data class MessageGroupModel constructor(
    val packageName: String,
    val title: String,
    val text: String,
    val time: Long,
    val profilePath: String,
    var unReadCount: Long = 0,
    val uniqueKey: String,
    var star: Boolean,
    var mute: Boolean,
    var hide: Boolean
) : Parcelable {

    // Missing strings in the parcel fall back to empty values
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    /**
     * Booleans are written as ints, 1 for true and 0 for false. The constructor reads them back as
     * true only when the value equals 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeLong(time)
        parcel.writeString(profilePath)
        parcel.writeLong(unReadCount)
        parcel.writeString(uniqueKey)
        parcel.writeInt(if (star) 1 else 0)
        parcel.writeInt(if (mute) 1 else 0)
        parcel.writeInt(if (hide) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's creator by that field name.
     */
    companion object CREATOR : Parcelable.Creator<MessageGroupModel> {
        override fun createFromParcel(parcel: Parcel): MessageGroupModel {
            return MessageGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<MessageGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
