/*
 * Bundles five optional result lists (singers, albums, songs, playlists and MVs) into one
 * Parcelable search result. Each list is written with writeTypedList and read back with
 * createTypedArrayList and the element type's CREATOR. The reads and writes follow the same fixed
 * order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouComplexSearchResult(
    var singers: List<TmeKugouSingerSong>? = null,
    var albums: List<TmeKugouBaseAlbumSong>? = null,
    var songs: List<TmeKugouAlbumSong>? = null,
    var playlists: List<TmeKugouPlaylist>? = null,
    var mvs: List<TmeKugouMvSong>? = null
) : Parcelable {
    /**
     * Each createTypedArrayList call consumes one list's length and its elements. The five reads
     * must therefore match the five writes one for one, or every later list would be decoded with
     * the wrong element type.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TmeKugouSingerSong.CREATOR),
        parcel.createTypedArrayList(TmeKugouBaseAlbumSong.CREATOR),
        parcel.createTypedArrayList(TmeKugouAlbumSong.CREATOR),
        parcel.createTypedArrayList(TmeKugouPlaylist.CREATOR),
        parcel.createTypedArrayList(TmeKugouMvSong.CREATOR)
    ) {
    }

    /**
     * A null list is written as a null marker and comes back as null, not as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(singers)
        parcel.writeTypedList(albums)
        parcel.writeTypedList(songs)
        parcel.writeTypedList(playlists)
        parcel.writeTypedList(mvs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouComplexSearchResult> {
        override fun createFromParcel(parcel: Parcel): TmeKugouComplexSearchResult {
            return TmeKugouComplexSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouComplexSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
