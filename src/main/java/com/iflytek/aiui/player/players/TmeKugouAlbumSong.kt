/*
 * Holds one song entry whose Int codes default to -1 and whose strings default to empty. It
 * crosses Parcel boundaries by writing and reading its ten fields in one fixed order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

/**
 * A song as the recommendation, top list and search replies give it. album_sizable_img holds a
 * "{size}" placeholder for the image size.
 */
data class TmeKugouAlbumSong(
    var playable_code: Int? = -1,
    var song_id: String? = "",
    var song_name: String? = "",
    var singer_name: String? = "",
    var album_name: String? = "",
    var album_img: String? = "",
    var album_img_mini: String? = "",
    var album_img_large: String? = "",
    var album_sizable_img: String? = "",
    var is_vip_song: Int? = -1
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The Ints go through
     * readValue, so a null written by writeValue comes back as null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Any change to this order must be made in the parcel constructor as well, or the fields shift
     * into each other's slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playable_code)
        parcel.writeString(song_id)
        parcel.writeString(song_name)
        parcel.writeString(singer_name)
        parcel.writeString(album_name)
        parcel.writeString(album_img)
        parcel.writeString(album_img_mini)
        parcel.writeString(album_img_large)
        parcel.writeString(album_sizable_img)
        parcel.writeValue(is_vip_song)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks for the companion named CREATOR when it rebuilds
     * instances and arrays of this type.
     */
    companion object CREATOR : Parcelable.Creator<TmeKugouAlbumSong> {
        override fun createFromParcel(parcel: Parcel): TmeKugouAlbumSong {
            return TmeKugouAlbumSong(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouAlbumSong?> {
            return arrayOfNulls(size)
        }
    }
}
