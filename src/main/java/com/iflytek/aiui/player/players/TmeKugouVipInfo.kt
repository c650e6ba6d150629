/*
 * Holds a VIP end time, a nullable VIP flag and a type string. It writes them to a Parcel in a
 * fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouVipInfo(
    var vip_end_time: String? = "",
    var is_vip: Int? = 0,
    var type: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vip_end_time)
        // writeValue is used rather than writeInt because is_vip may be null. It writes a type tag
        // that readValue above expects.
        parcel.writeValue(is_vip)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouVipInfo> {
        override fun createFromParcel(parcel: Parcel): TmeKugouVipInfo {
            return TmeKugouVipInfo(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouVipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
