/*
 * Holds a token request's result code and user list, plus the inherited expire, userid and token
 * fields, and parcels all five in one fixed order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

/**
 * 获取酷狗 token
 */
data class TmeKugouAuth(var succ: Int? = -1,
                        var users: List<TmeKugouUserBase>? = null)
    : TmeKugouAuthBase(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createTypedArrayList(TmeKugouUserBase)) {
        // The inherited fields are not constructor parameters, so they are read after the primary
        // constructor, in writeToParcel's order.
        expire = parcel.readLong()
        userid = parcel.readString()
        token = parcel.readString()
    }

    fun isSuccess():Boolean {
        // Null, the default -1 and any other code all count as failure.
        return succ==1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(succ)
        parcel.writeTypedList(users)
        // expire must be non-null here, or !! throws NullPointerException.
        parcel.writeLong(expire!!)
        parcel.writeString(userid)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouAuth> {
        override fun createFromParcel(parcel: Parcel): TmeKugouAuth {
            return TmeKugouAuth(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouAuth?> {
            return arrayOfNulls(size)
        }
    }
}
