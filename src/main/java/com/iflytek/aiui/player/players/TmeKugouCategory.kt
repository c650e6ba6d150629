/*
 * Carries a category's id, name and icon as nullable strings that can travel in a Parcel. CREATOR
 * rebuilds an instance through the Parcel constructor, which must read the strings in exactly the
 * order writeToParcel writes them.
 */
package com.iflytek.aiui.player.players

import android.os.Parcel
import android.os.Parcelable

data class TmeKugouCategory(var category_id: String? = "", var category_name: String? = "", var category_icon: String? = "") : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Reordering these writes without matching the constructor would swap fields on the reading
     * side, for example putting the name into category_id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_id)
        parcel.writeString(category_name)
        parcel.writeString(category_icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TmeKugouCategory> {
        override fun createFromParcel(parcel: Parcel): TmeKugouCategory {
            return TmeKugouCategory(parcel)
        }

        override fun newArray(size: Int): Array<TmeKugouCategory?> {
            return arrayOfNulls(size)
        }
    }
}
