/*
 * Wraps one bound user object so it can travel in a Parcel through that object's own Parcelable
 * code.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouBondedInfo(
        var kugou : TmeBondedKugouUser? = null
) : Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(TmeBondedKugouUser::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(kugou, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouBondedInfo> {
        override fun createFromParcel(parcel: Parcel): TmeKugouBondedInfo {
            return TmeKugouBondedInfo(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouBondedInfo?> {
            return arrayOfNulls(size)
        }
    }

}
