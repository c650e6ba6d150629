/*
 * Wraps one optional list of album songs so it can be passed in a Parcel. The list is written as a
 * typed list and rebuilt with TmeKugouAlbumSong.CREATOR.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouEverydaySong(var songs: List<TmeKugouAlbumSong>? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TmeKugouAlbumSong.CREATOR)
    ) {
    }

    /**
     * If songs is null, a null marker is written, and the receiver gets null rather than an empty
     * list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(songs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouEverydaySong> {
        override fun createFromParcel(parcel: Parcel): TmeKugouEverydaySong {
            return TmeKugouEverydaySong(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouEverydaySong?> {
            return arrayOfNulls(size)
        }
    }
}
