/*
 * Holds a purchase's trade number, payment URL and payment image as nullable strings and makes
 * them Parcelable. The Parcel constructor reads the three strings back in the same order
 * writeToParcel writes them, and CREATOR uses that constructor to rebuild instances.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouBuyInfo(var tradeNo: String? = "", var payUrl: String? = "", var payImage: String? = "") : Parcelable {
    /**
     * A string written as null is read back as null, not the empty-string default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tradeNo)
        parcel.writeString(payUrl)
        parcel.writeString(payImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouBuyInfo> {
        override fun createFromParcel(parcel: Parcel): TmeKugouBuyInfo {
            return TmeKugouBuyInfo(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouBuyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
