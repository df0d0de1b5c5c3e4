package com.syvinor.privacy.ui.main.message.detail.model

import android.os.Parcel
import android.os.Parcelable

data class MessageDetailModel(
    val id: Long,
    val title: String,
    val text: String,
    val time: Long,
    var send: Boolean,
    val type: ShowType,
    val packageName: String,
    val profilePath: String,
    val dateText: String,
    val groupId: String? = null
) : Parcelable {

    /**
     * Reads must follow the exact order used in writeToParcel; reordering either side shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        ShowType.convert(parcel.readInt()),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeLong(time)
        parcel.writeByte(if (send) 1 else 0)
        parcel.writeInt(type.ordinal)
        parcel.writeString(packageName)
        parcel.writeString(profilePath)
        parcel.writeString(dateText)
        parcel.writeString(groupId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageDetailModel> {
        override fun createFromParcel(parcel: Parcel): MessageDetailModel {
            return MessageDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<MessageDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
