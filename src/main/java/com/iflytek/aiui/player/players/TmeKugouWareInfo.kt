/*
 * Carries one purchasable ware's identity, supplier, pricing, stock and validity details as an
 * Android Parcelable so it can cross Parcel boundaries. writeToParcel writes all fourteen fields
 * in declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back in that same order. The two sequences must stay aligned field for field, or every
 * later value lands in the wrong property.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouWareInfo(var id: Int? = 0,//	Int	X	唯一标识
                            var supply: String? = "",//	String	X	供货方标识
                            var name: String? = "",
                            var activityName: String? = "",//	String
                                                           // X	活动标识
                            var appid: String? = "",//	String	X	应用标识
                            var wareType: String? = "",//	String	X	商品类型
                            var price: Float? = 0f,//	Float	X	价格
                            var realPrice: Float? = 0f,//	Float	X	真实价格
                            var rebate: String? = "",//	String	X	活动信息
                            var durationDesc: String? = "",//	String	X	服务时长
                            var description: String? = "",//	String	X	商品描述
                            var validDate: String? = "",//	String	X	有效期时间
                            var storage: Int? = 0,//	Int	X	库存
                            var serviceNum: Int? = 0): Parcelable{
    /**
     * Numbers come back through readValue with a safe cast, so a null stored by writeValue is
     * restored as null rather than zero; strings use readString, which likewise returns null for a
     * null string.
     */
    constructor(parcel: Parcel) : this(parcel.readValue(Int::class.java.classLoader) as? 
            Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(supply)
        parcel.writeString(name)
        parcel.writeString(activityName)
        parcel.writeString(appid)
        parcel.writeString(wareType)
        // The Float and Int fields use writeValue, which tags each entry with its type, so
        // nullable numbers round-trip; a bare writeFloat would no longer match the readValue calls
        // in the constructor.
        parcel.writeValue(price)
        parcel.writeValue(realPrice)
        parcel.writeString(rebate)
        parcel.writeString(durationDesc)
        parcel.writeString(description)
        parcel.writeString(validDate)
        parcel.writeValue(storage)
        parcel.writeValue(serviceNum)
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so Android finds it as the static creator field when
     * rebuilding this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TmeKugouWareInfo> {
        override fun createFromParcel(parcel: Parcel): TmeKugouWareInfo {
            return TmeKugouWareInfo(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouWareInfo?> {
            return arrayOfNulls(size)
        }
    }
}
