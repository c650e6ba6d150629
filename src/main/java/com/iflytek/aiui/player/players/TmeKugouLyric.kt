/*
 * Carries one nullable lyric string across a Parcel, defaulting to an empty string when built
 * without arguments.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

/**
 * @param lyric Nullable. String. 歌词本文。
 */
data class TmeKugouLyric(var lyric: String? = "") : Parcelable {

    /**
     * readString can yield null, so a lyric written as null comes back null rather than taking the
     * empty default.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lyric)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouLyric> {
        override fun createFromParcel(parcel: Parcel): TmeKugouLyric {
            return TmeKugouLyric(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouLyric?> {
            return arrayOfNulls(size)
        }
    }
}
