/*
 * Carries a nullable list of TmeKugouGroup across a Parcel; CREATOR calls the Parcel constructor,
 * which must read back exactly the single list that writeToParcel wrote.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

/**
 * @param groups Nullable. 分组列表。
 */
data class TmeKugouGroupList(
    var groups: List<TmeKugouGroup>? = null
) : Parcelable {

    /**
     * A null list written by writeTypedList reads back as null here, so null survives the round
     * trip instead of becoming an empty list.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(TmeKugouGroup.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(groups)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouGroupList> {
        override fun createFromParcel(parcel: Parcel): TmeKugouGroupList {
            return TmeKugouGroupList(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouGroupList?> {
            return arrayOfNulls(size)
        }
    }
}
