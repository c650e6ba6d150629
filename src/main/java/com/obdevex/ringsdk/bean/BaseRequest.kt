/*
 * Base request that carries a cmd string through Parcel round trips via its CREATOR companion.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

open class BaseRequest(): Parcelable,Serializable{
    open var cmd: String = ""

    /**
     * Reads cmd in the order writeToParcel wrote it; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        cmd = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cmd)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel builds a plain BaseRequest from the parcel.
     */
    companion object CREATOR : Parcelable.Creator<BaseRequest> {
        override fun createFromParcel(parcel: Parcel): BaseRequest {
            return BaseRequest(parcel)
        }

        override fun newArray(size: Int): Array<BaseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
