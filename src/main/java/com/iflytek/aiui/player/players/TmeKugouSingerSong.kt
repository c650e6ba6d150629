/*
 * Carries a singer's id, name and image, and parcels them as three strings in one fixed order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

/**
 * A singer of a complex search result.
 */
data class TmeKugouSingerSong(
    var singer_id: String? = "",
    var singer_name: String? = "",
    var singer_img: String? = ""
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
        parcel.writeString(singer_id)
        parcel.writeString(singer_name)
        parcel.writeString(singer_img)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks for the companion named CREATOR when it rebuilds these
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<TmeKugouSingerSong> {
        override fun createFromParcel(parcel: Parcel): TmeKugouSingerSong {
            return TmeKugouSingerSong(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouSingerSong?> {
            return arrayOfNulls(size)
        }
    }
}
