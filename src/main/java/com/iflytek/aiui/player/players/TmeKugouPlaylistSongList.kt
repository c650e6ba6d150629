/*
 * Pairs a total count with a list of playlist songs for parceling. The total is written first and
 * then the list, and the Parcel constructor reads them in that same order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouPlaylistSongList(
    var total: Int? = 0,
    var songs: List<TmeKugouPlaylistSong>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(TmeKugouPlaylistSong.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(total)
        // A null songs list is written as a null marker, which createTypedArrayList turns back
        // into null, not an empty list.
        parcel.writeTypedList(songs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouPlaylistSongList> {
        override fun createFromParcel(parcel: Parcel): TmeKugouPlaylistSongList {
            return TmeKugouPlaylistSongList(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouPlaylistSongList?> {
            return arrayOfNulls(size)
        }
    }
}
