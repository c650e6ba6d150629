/*
 * Holds one top entry's id, name and header URL and passes them through a Parcel as three strings.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouTopInfo(
    var top_id: String? = "",
    var top_name: String? = "",
    var header_url: String? = ""
) : Parcelable {
    /**
     * The reads must keep the order that writeToParcel uses (top_id, top_name, header_url), or the
     * fields swap without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A null field is written as null and read back as null, not as the empty-string default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(top_id)
        parcel.writeString(top_name)
        parcel.writeString(header_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouTopInfo> {
        override fun createFromParcel(parcel: Parcel): TmeKugouTopInfo {
            return TmeKugouTopInfo(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouTopInfo?> {
            return arrayOfNulls(size)
        }
    }
}
