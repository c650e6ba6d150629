/*
 * Packages a device's activation status and identity details as a request that can be passed
 * between Android components through a Parcel, and can also be Java-serialized. Each activation
 * feature has a state string, which defaults to "0", and a time string, which defaults to "-1".
 * The Parcel constructor and writeToParcel must use the same field order. CREATOR rebuilds objects
 * by calling that constructor.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.ringsdk.Constant
import java.io.Serializable

/**
 * Because this is a data class, the generated equals, hashCode, copy and toString use only these
 * constructor properties, so two requests whose inherited cmd values differ still compare equal.
 */
data class ActivateInfoReq (
    var device_activate_state:String = "0",
    var device_activate_time:String = "-1",
    var ecg_activate_state:String = "0",
    var ecg_activate_time:String = "-1",
    var glu_activate_state:String = "0",
    var glu_activate_time:String = "-1",
    var mood_activate_state:String = "0",
    var mood_activate_time:String = "-1",

    var devicetype:Int = Constant.DEVICE_TYPE_SMARTRING,
    var modelname:String = "",
    var sysplatform:String = "",
    var version:String = "",
    var resversion:String = "",
    var bak:String = "",
    var etuiversion:String = "",
    var cusbrandname:String = "",
    var batterycode:String = "",
    var productsn:String = "",
    var devicecid:String = "",
    var appuid:String = "",
    var devicemac:String = ""

):BaseRequest(), Parcelable ,Serializable{

    /**
     * Reads must follow writeToParcel exactly: first the cmd string, then the fields
     * in declaration order. Moving one read or write shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        // Each elvis fallback matches the parameter default, so a null string read back gives the
        // same value a fresh instance would hold.
        cmd = parcel.readString()?:""
        device_activate_state = parcel.readString()?:"0"
        device_activate_time = parcel.readString()?:"-1"
        ecg_activate_state = parcel.readString()?:"0"
        ecg_activate_time = parcel.readString()?:"-1"
        glu_activate_state = parcel.readString()?:"0"
        glu_activate_time = parcel.readString()?:"-1"
        mood_activate_state = parcel.readString()?:"0"
        mood_activate_time = parcel.readString()?:"-1"
        // devicetype is the only int in the layout. Reading it with readString, or writing it with
        // writeString, would misalign every later field.
        devicetype = parcel.readInt()
        modelname = parcel.readString()?:""
        sysplatform =parcel.readString()?:""
        version = parcel.readString()?:""
        resversion = parcel.readString()?:""
        bak = parcel.readString()?:""
        etuiversion = parcel.readString()?:""
        cusbrandname = parcel.readString()?:""
        batterycode = parcel.readString()?:""
        productsn = parcel.readString()?:""
        devicecid = parcel.readString()?:""
        appuid = parcel.readString()?:""
        devicemac = parcel.readString()?:""
}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class writes its part first, which is why the constructor reads cmd before
        // any other read.
        super.writeToParcel(parcel, flags)
        parcel.writeString(device_activate_state)
        parcel.writeString(device_activate_time)
        parcel.writeString(ecg_activate_state)
        parcel.writeString(ecg_activate_time)
        parcel.writeString(glu_activate_state)
        parcel.writeString(glu_activate_time)
        parcel.writeString(mood_activate_state)
        parcel.writeString(mood_activate_time)
        // The position of this int must match the readInt call in the Parcel constructor.
        parcel.writeInt(devicetype)
        parcel.writeString(modelname)
        parcel.writeString(sysplatform)
        parcel.writeString(version)
        parcel.writeString(resversion)
        parcel.writeString(bak)
        parcel.writeString(etuiversion)
        parcel.writeString(cusbrandname)
        parcel.writeString(batterycode)
        parcel.writeString(productsn)
        parcel.writeString(devicecid)
        parcel.writeString(appuid)
        parcel.writeString(devicemac)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivateInfoReq> {
        override fun createFromParcel(parcel: Parcel): ActivateInfoReq {
            return ActivateInfoReq(parcel)
        }

        /**
         * The array starts filled with nulls, and the Parcelable framework fills each slot.
         */
        override fun newArray(size: Int): Array<ActivateInfoReq?> {
            return arrayOfNulls(size)
        }
    }

}
