/*
 * Keeps app-wide settings in a singleton whose properties are stored through the Serialize
 * delegates, so they persist across restarts. Callers read and assign them directly, and
 * @JvmStatic gives Java callers static accessors.
 */
package com.obdevex.ringsdk.base

import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy
import com.obdevex.ringsdk.bean.ActivateInfoReq
import com.obdevex.ringsdk.bean.The3rdAuthInfo

object LocalSave : Any() {
    @JvmStatic
    var btDiscoveryUuidList by serial<MutableList<String>>(ArrayList())
    @JvmStatic
    var btConnectId by serialLazy("")

    @JvmStatic
    var appUid by serialLazy("")
    @JvmStatic
    var beRequestTimeOut by serialLazy(3500L)
    @JvmStatic
    var appName by serialLazy("AIZO_RINGSDK_DEMOAPP")
    @JvmStatic
    var appPackageName by serialLazy("com.aizo.ringsdk.demoapp")
    @JvmStatic
    var appVersion by serialLazy("v1.0.0")
    @JvmStatic
    var region by serialLazy(1)
    @JvmStatic
    var country by serialLazy("CN")
    @JvmStatic
    var language by serialLazy("ZH")
    @JvmStatic
    var stepGlobal by serialLazy(8000)
    @JvmStatic
    var caloriesGlobal by serialLazy(300)
    @JvmStatic
    var distanceGlobal by serialLazy(5000f)
    @JvmStatic
    var gender by serialLazy(1)
    @JvmStatic
    var birth by serialLazy("2000-01")
    @JvmStatic
    var height by serialLazy(170)
    @JvmStatic
    var weight by serialLazy(70f)

    @JvmStatic
    var gluUserId by serialLazy<Long?>(-1L)
    /**
     * With no default given, this starts as null until a token is assigned.
     */
    @JvmStatic
    var gluToken by serialLazy<String?>()

    /**
     * As with the lists, changing this object's fields is stored only after the object is
     * reassigned.
     */
    @JvmStatic
    var deviceActivate by serialLazy<ActivateInfoReq>(ActivateInfoReq())
    @JvmStatic
    var the3rdAuthInfoUpdateTime by serialLazy(0L)
    @JvmStatic
    var ecgAuthInfoUpdateTime by serialLazy(0L)
    @JvmStatic
    var ecgAuthInfo by serialLazy<MutableList<The3rdAuthInfo>>(ArrayList())
    @JvmStatic
    var gluAuthInfoUpdateTime by serialLazy(0L)
    @JvmStatic
    var gluAuthInfo by serialLazy<MutableList<The3rdAuthInfo>>(ArrayList())
    @JvmStatic
    var moodAuthInfoUpdateTime by serialLazy(0L)
    @JvmStatic
    var moodAuthInfo by serialLazy<MutableList<The3rdAuthInfo>>(ArrayList())


    /**
     * These use serial rather than serialLazy, which reads storage on every access instead of
     * keeping a cached copy.
     */
    @JvmStatic
    var ecgMacList by serial<MutableList<String>>(ArrayList())
    @JvmStatic
    var gluMacList by serial<MutableList<String>>(ArrayList())
    @JvmStatic
    var moodMacList by serial<MutableList<String>>(ArrayList())
}
