/*
 * Wraps a nullable list of playlists so the whole list can be parcelled in one piece. Each element
 * is written and rebuilt through TmeKugouPlaylist's own parcel methods.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouPlaylistList(
    var playlists : MutableList<TmeKugouPlaylist>? = null
) : Parcelable {
    /**
     * A null list is written as length -1 and read back as null, not as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TmeKugouPlaylist)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(playlists)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouPlaylistList> {
        override fun createFromParcel(parcel: Parcel): TmeKugouPlaylistList {
            return TmeKugouPlaylistList(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouPlaylistList?> {
            return arrayOfNulls(size)
        }
    }
}
