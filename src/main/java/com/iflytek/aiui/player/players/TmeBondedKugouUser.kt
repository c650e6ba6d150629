/*
 * Parcelable user record that adds a VIP info array to the inherited img, nick_name and userid
 * fields. The parcel constructor must read fields in the same order writeToParcel writes them: the
 * typed array, then img, nick_name and userid. equals and hashCode look only at vip_info contents,
 * so users differing only in inherited fields compare equal. toString prints every field.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

data class TmeBondedKugouUser(
        var vip_info: Array<TmeKugouVipInfo>? = null
): TmeKugouUserBase(), Parcelable {

    /**
     * Passes TmeKugouVipInfo as the creator, so each element is rebuilt by that type.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArray(TmeKugouVipInfo)) {
        img = parcel.readString()
        nick_name = parcel.readString()
        userid = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedArray(vip_info, flags)
        parcel.writeString(img)
        parcel.writeString(nick_name)
        parcel.writeString(userid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins each element's toString with commas inside brackets: two items give "[a,b]", and a
     * null or empty array gives "[]".
     */
    fun vipInfoToString(): String {
        val buf = StringBuilder()
        vip_info?.let {
            for (vip_info in 0 .. (it.size - 1)) {
                buf.append(it[vip_info].toString())
                if (vip_info != (it.size - 1)) {
                    buf.append(",")
                }
            }
        }

        return "[" + buf + "]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TmeBondedKugouUser

        if (vip_info != null) {
            if (other.vip_info == null) return false
            // Arrays.equals compares elements one by one, because Kotlin array equality is
            // reference identity.
            if (!Arrays.equals(vip_info, other.vip_info)) return false
        } else if (other.vip_info != null) return false

        return true
    }

    override fun hashCode(): Int {
        return vip_info?.contentHashCode() ?: 0
    }

    override fun toString(): String {
        return "TmeBondedKugouUser(nick_name=${nick_name}, img=${img}, userid=$userid," +
                " vip_info=${vipInfoToString()})"
    }

    /**
     * Named CREATOR because Android looks up a static CREATOR field to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<TmeBondedKugouUser> {
        override fun createFromParcel(parcel: Parcel): TmeBondedKugouUser {
            return TmeBondedKugouUser(parcel)
        }

        override fun newArray(size: Int): Array<TmeBondedKugouUser?> {
            return arrayOfNulls(size)
        }
    }
}
