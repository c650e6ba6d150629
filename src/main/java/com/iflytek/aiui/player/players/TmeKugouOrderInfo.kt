/*
 * Holds one order record as nullable, mutable fields and moves it across Android process or
 * component boundaries through Parcel. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouOrderInfo(
    var wareId: Int? = -1,
    var tradeNo: String? = "",
    var tradeType: String? = "",
    var appid: String? = "",
    var uid: String? = "",
    var tmeUid: String? = "",
    var deviceId: String? = "",
    var productNumber: Int? = 0,
    var totalFee: Double? = 0.00,
    var orderStatus: String? = "",
    var orderDate: String? = "",
    var payDate: String? = "",
    var note: String? = ""
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later field. A boxed value that is null, or of another type, becomes null
     * through as? rather than taking the declared default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue, unlike a primitive write, tags the type and can carry null, so a null
        // wareId, productNumber or totalFee comes back as null.
        parcel.writeValue(wareId)
        parcel.writeString(tradeNo)
        parcel.writeString(tradeType)
        parcel.writeString(appid)
        parcel.writeString(uid)
        parcel.writeString(tmeUid)
        parcel.writeString(deviceId)
        parcel.writeValue(productNumber)
        parcel.writeValue(totalFee)
        parcel.writeString(orderStatus)
        parcel.writeString(orderDate)
        parcel.writeString(payDate)
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouOrderInfo> {
        override fun createFromParcel(parcel: Parcel): TmeKugouOrderInfo {
            return TmeKugouOrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouOrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
