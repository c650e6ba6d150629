/*
 * Holds the text to speak for a voice search together with the matched songs. It flattens both
 * into a Parcel and rebuilds them through CREATOR.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouVoiceSearchResult(
    var tts_text: String? = "",
    var songs: List<TmeKugouSongBaseInfo>? = null
) : Parcelable {
    /**
     * The reads mirror writeToParcel: tts_text first, then the song list, which is rebuilt with
     * TmeKugouSongBaseInfo.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(TmeKugouSongBaseInfo.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tts_text)
        // Each song is written with its own writeToParcel, and a null songs list comes back as
        // null.
        parcel.writeTypedList(songs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouVoiceSearchResult> {
        override fun createFromParcel(parcel: Parcel): TmeKugouVoiceSearchResult {
            return TmeKugouVoiceSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouVoiceSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
