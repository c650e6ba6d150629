/*
 * Carries a song's id, name and singer, and parcels them as three strings in one fixed order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

/**
 * A song of a voice search result.
 */
data class TmeKugouSongBaseInfo(
    var song_id: String? = "",
    var song_name: String? = "",
    var singer_name: String? = ""
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them. A null that was written
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(song_id)
        parcel.writeString(song_name)
        parcel.writeString(singer_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks for the companion named CREATOR when it rebuilds these
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<TmeKugouSongBaseInfo> {
        override fun createFromParcel(parcel: Parcel): TmeKugouSongBaseInfo {
            return TmeKugouSongBaseInfo(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouSongBaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
