/*
 * Carries a nullable list of hot-search keyword strings across a Parcel; the Parcel constructor,
 * reached through CREATOR, reads the one list that writeToParcel writes.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

/**
 * @param keywords Nullable. 热搜关键词列表。
 */
data class TmeKugouHotSearch(
    var keywords: List<String>? = null
) : Parcelable {

    /**
     * createStringArrayList returns null for a list that writeStringList wrote as null, so null
     * and empty stay distinct.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(keywords)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouHotSearch> {
        override fun createFromParcel(parcel: Parcel): TmeKugouHotSearch {
            return TmeKugouHotSearch(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouHotSearch?> {
            return arrayOfNulls(size)
        }
    }
}
