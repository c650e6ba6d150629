/*
 * Describes a group by its id and name plus an optional list of top entries. It is parcelled as
 * two strings followed by a typed list.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouGroup(var group_id: String? = "", var group_name: String? = "", var tops: List<TmeKugouTopInfo>? = null) : Parcelable {
    /**
     * The reads follow the write order exactly: group_id, group_name, then tops. Each tops element
     * is rebuilt through TmeKugouTopInfo.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(TmeKugouTopInfo.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(group_id)
        parcel.writeString(group_name)
        parcel.writeTypedList(tops)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouGroup> {
        override fun createFromParcel(parcel: Parcel): TmeKugouGroup {
            return TmeKugouGroup(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouGroup?> {
            return arrayOfNulls(size)
        }
    }
}
