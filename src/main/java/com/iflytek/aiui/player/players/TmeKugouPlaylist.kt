/*
 * Carries one playlist's metadata as nullable strings plus a nullable count, and makes it
 * Parcelable. The CREATOR rebuilds it through the Parcel constructor, which must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouPlaylist(
    var playlist_id: String? = "",
    var playlist_extra_id: String? = "",
    var playlist_name: String? = "",
    var pic: String? = "",
    var update_time: String? = "",
    var create_time: String? = "",
    var play_count: String? = "",
    var intro: String? = "",
    var author_name: String? = "",
    var total: Int? = 0
) : Parcelable {
    /**
     * Reads by position, so adding, removing or reordering a field here without the same change in
     * writeToParcel shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playlist_id)
        parcel.writeString(playlist_extra_id)
        parcel.writeString(playlist_name)
        parcel.writeString(pic)
        parcel.writeString(update_time)
        parcel.writeString(create_time)
        parcel.writeString(play_count)
        parcel.writeString(intro)
        parcel.writeString(author_name)
        // writeValue records the value's type, so a null total survives the trip; on reading, as?
        // Int turns anything that is not an Int into null.
        parcel.writeValue(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TmeKugouPlaylist> {
        override fun createFromParcel(parcel: Parcel): TmeKugouPlaylist {
            return TmeKugouPlaylist(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouPlaylist?> {
            return arrayOfNulls(size)
        }
    }
}
