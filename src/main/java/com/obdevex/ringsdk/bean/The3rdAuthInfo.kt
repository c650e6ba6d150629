/*
 * Holds one third-party authorization entry along with model settings and two integer data
 * parameters, and can cross process boundaries as a Parcelable or be stored through Java
 * serialization. The parcel constructor and writeToParcel must handle the fields in the same
 * order: thirteen strings, then dataBits and dataOffset. CREATOR rebuilds instances through that
 * constructor. Every property has a default, so an empty instance can be built and filled in field
 * by field.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class The3rdAuthInfo(var function: String = "",
                     var supplierId: String = "",
                     var serviceUrl: String = "",
                     var servicePort: String = "",
                     var authKey: String = "",
                     var authKeySecret: String = "",
                     var expireTime: String = "",
                     var updateTime: String = "",
                     var remoteServiceUrl: String = "",
                     var applicationId: String = "",
                     var modelNo: String = "",
                     var modelId: String = "",
                     var modelName: String = "",
                     var dataBits: Int = 0,
                     var dataOffset: Int = 0) : Parcelable,Serializable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them, and a null string read from
     * the parcel becomes "". Reordering or inserting a field here without the same change in
     * writeToParcel shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt()) {
    }

    /**
     * This write order is the contract with the parcel constructor, so a new field must be added
     * at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(function)
        parcel.writeString(supplierId)
        parcel.writeString(serviceUrl)
        parcel.writeString(servicePort)
        parcel.writeString(authKey)
        parcel.writeString(authKeySecret)
        parcel.writeString(expireTime)
        parcel.writeString(updateTime)
        parcel.writeString(remoteServiceUrl)
        parcel.writeString(applicationId)
        parcel.writeString(modelNo)
        parcel.writeString(modelId)
        parcel.writeString(modelName)
        parcel.writeInt(dataBits)
        parcel.writeInt(dataOffset)
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object must be named CREATOR so that Android's Parcelable unmarshalling finds it as the
     * class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<The3rdAuthInfo> {
        override fun createFromParcel(parcel: Parcel): The3rdAuthInfo {
            return The3rdAuthInfo(parcel)
        }

        override fun newArray(size: Int): Array<The3rdAuthInfo?> {
            return arrayOfNulls(size)
        }
    }
}
