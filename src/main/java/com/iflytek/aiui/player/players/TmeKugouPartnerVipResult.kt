/*
 * Carries a partner VIP result, including a nested TmeKugouVipInfo, through Parcel. CREATOR
 * rebuilds it by reading fields in the order writeToParcel uses.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouPartnerVipResult(
    var order_no: String? = "",
    var vip_info: TmeKugouVipInfo? = null,
    var create_time: String? = "",
    var partner_no: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(TmeKugouVipInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_no)
        parcel.writeParcelable(vip_info, flags)
        parcel.writeString(create_time)
        parcel.writeString(partner_no)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouPartnerVipResult> {
        override fun createFromParcel(parcel: Parcel): TmeKugouPartnerVipResult {
            return TmeKugouPartnerVipResult(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouPartnerVipResult?> {
            return arrayOfNulls(size)
        }
    }
}
