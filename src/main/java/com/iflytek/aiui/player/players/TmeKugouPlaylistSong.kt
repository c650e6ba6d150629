/*
 * Moves one playlist song's fields across an Android Parcel and back. writeToParcel writes all
 * thirteen values in declaration order, and the Parcel constructor reads them in the same order.
 * CREATOR wraps that constructor so Parcel.createTypedArrayList can rebuild lists of songs.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouPlaylistSong(
    var playable_code: Int? = -1,
    var song_id: String? = "",
    var song_extra_id: String? = "",
    var song_name: String? = "",
    var singer_id: String? = "",
    var singer_name: String? = "",
    var album_id: String? = "",
    var album_name: String? = "",
    var album_sizable_img: String? = "",
    var is_vip_song: Int? = -1,
    var mv_id: String? = "",
    var support_quality: String? = "",
    var has_accompany: Int? = 0
) : Parcelable {
    /**
     * Reads are positional, so each one must match the write at the same position. The three Int
     * fields use readValue, so a written null returns as null, and as? Int gives null instead of
     * throwing.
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
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
    ) {}

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(playable_code)
        parcel.writeString(song_id)
        parcel.writeString(song_extra_id)
        parcel.writeString(song_name)
        parcel.writeString(singer_id)
        parcel.writeString(singer_name)
        parcel.writeString(album_id)
        parcel.writeString(album_name)
        parcel.writeString(album_sizable_img)
        parcel.writeValue(is_vip_song)
        parcel.writeString(mv_id)
        parcel.writeString(support_quality)
        parcel.writeValue(has_accompany)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouPlaylistSong> {
        override fun createFromParcel(parcel: Parcel): TmeKugouPlaylistSong {
            return TmeKugouPlaylistSong(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouPlaylistSong?> {
            return arrayOfNulls(size)
        }
    }
}
