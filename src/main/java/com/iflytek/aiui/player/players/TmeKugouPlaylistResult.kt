/*
 * Parcelable pair of playlist identifiers, written and read as two strings in a fixed order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouPlaylistResult(
    var playlist_id: String? = "",
    var playlist_extra_id: String? = ""
) : Parcelable {
    /**
     * Reads playlist_id then playlist_extra_id, matching writeToParcel. A string written as null
     * reads back as null, so the empty-string defaults apply only to the no-argument constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playlist_id)
        parcel.writeString(playlist_extra_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouPlaylistResult> {
        override fun createFromParcel(parcel: Parcel): TmeKugouPlaylistResult {
            return TmeKugouPlaylistResult(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouPlaylistResult?> {
            return arrayOfNulls(size)
        }
    }
}
