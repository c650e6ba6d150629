/*
 * Carries an album's song count and song list between Android components by flattening both into a
 * Parcel and rebuilding them in the same order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable


data class TmeKugouAlbumSongList(
        var total: Int? = 0,
        var songs: List<TmeKugouAlbumSong>? = null
) :Parcelable {
    /**
     * Reads must follow the write order in writeToParcel: total first, through readValue so a null
     * count stays null, then the typed song list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createTypedArrayList(TmeKugouAlbumSong)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(total)
        parcel.writeTypedList(songs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouAlbumSongList> {
        override fun createFromParcel(parcel: Parcel): TmeKugouAlbumSongList {
            return TmeKugouAlbumSongList(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouAlbumSongList?> {
            return arrayOfNulls(size)
        }
    }

}
