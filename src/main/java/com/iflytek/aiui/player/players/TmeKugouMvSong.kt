package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

/**
 * @param author_name Nullable. String. 作者（歌手兼任时）。
 * @param mv_name Nullable. String. mv名称。
 * @param singer_id Nullable. String. 歌手id。
 * @param song_id Nullable. String. 歌ID。
 * @param mv_id Nullable. String. mvID。
 * @param mv_img Nullable. String. 封面url。
 * @param singer_name Nullable. String. 歌手名。
 * @param intro Nullable. String. 描述信息。
 */
data class TmeKugouMvSong(
    var author_name: String? = "",
    var mv_name: String? = "",
    var singer_id: String? = "",
    var song_id: String? = "",
    var mv_id: String? = "",
    var mv_img: String? = "",
    var singer_name: String? = "",
    var intro: String? = ""
) : Parcelable {

    /**
     * Arguments fill fields in declaration order, so these reads must follow exactly the order
     * writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString()
    )

    /**
     * Every field is a String, so a reordered or added write without the matching read shifts
     * values into the wrong fields with no error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author_name)
        parcel.writeString(mv_name)
        parcel.writeString(singer_id)
        parcel.writeString(song_id)
        parcel.writeString(mv_id)
        parcel.writeString(mv_img)
        parcel.writeString(singer_name)
        parcel.writeString(intro)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must keep the name CREATOR, the static field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TmeKugouMvSong> {
        override fun createFromParcel(parcel: Parcel): TmeKugouMvSong {
            return TmeKugouMvSong(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouMvSong?> {
            return arrayOfNulls(size)
        }
    }
}
