/*
 * Holds a nullable list of TmeKugouCategory groups and carries it across Android Parcels.
 * writeToParcel flattens the list, and CREATOR.createFromParcel calls the Parcel constructor,
 * which rebuilds each element through TmeKugouCategory.CREATOR.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouTopCategory(
    var groups: List<TmeKugouCategory>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(TmeKugouCategory.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null groups list is written as a null marker, so createTypedArrayList returns null on
        // the read side, not an empty list.
        parcel.writeTypedList(groups)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouTopCategory> {
        override fun createFromParcel(parcel: Parcel): TmeKugouTopCategory {
            return TmeKugouTopCategory(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouTopCategory?> {
            return arrayOfNulls(size)
        }
    }
}
