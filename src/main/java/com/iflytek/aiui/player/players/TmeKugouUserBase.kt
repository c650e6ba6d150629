/*
 * Holds a user's image, nick name and id as mutable properties, and parcels them as three strings
 * in one fixed order.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

/**
 * A Kugou user as the login replies list it.
 */
open class TmeKugouUserBase() : Parcelable {
    var img: String? = ""
    var nick_name: String? = ""
    var userid: String? = ""

    /**
     * Starts from the no-argument constructor's empty defaults, then overwrites each property in
     * the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        img = parcel.readString()
        nick_name = parcel.readString()
        userid = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(nick_name)
        parcel.writeString(userid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel always builds a TmeKugouUserBase through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TmeKugouUserBase> {
        override fun createFromParcel(parcel: Parcel): TmeKugouUserBase {
            return TmeKugouUserBase(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouUserBase?> {
            return arrayOfNulls(size)
        }
    }
}
