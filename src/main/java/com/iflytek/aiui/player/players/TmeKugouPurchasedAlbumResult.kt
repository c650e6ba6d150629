/*
 * Pairs a list of purchased albums with a total count for parceling. Unlike the playlist song
 * list, the list is written before the total, and the Parcel constructor must keep that order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouPurchasedAlbumResult(
    var albums: List<TmeKugouBaseAlbumSong>? = null,
    var total: Int? = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TmeKugouBaseAlbumSong.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(albums)
        parcel.writeValue(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouPurchasedAlbumResult> {
        override fun createFromParcel(parcel: Parcel): TmeKugouPurchasedAlbumResult {
            return TmeKugouPurchasedAlbumResult(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouPurchasedAlbumResult?> {
            return arrayOfNulls(size)
        }
    }
}
