/*
 * Runs one firmware update at a time through a platform-specific IOtaManager. startOta chooses the
 * implementation, stores the caller's callback and passes the file path along with the shared
 * otaListener. That listener forwards failure, progress and success to the callback through
 * runMain. After an error or a success it calls release, which tears down the implementation and
 * clears both fields and BtHelper.userIntercept.
 */
package com.obdevex.ringsdk.ota

import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.callback.DeviceOtaResultCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ota.ab_model.ABOtaManager
import com.obdevex.ringsdk.ota.apollo_model.ApolloOtaManagerImpl
import com.obdevex.ringsdk.ota.realtel_model.RealTelOtaManager

object OtaManager : BaseManager() {
    /**
     * Set by startOta and cleared by release, so it is only non-null while an update is in flight.
     */
    private var mSdkCallback: DeviceOtaResultCallback? = null
    private var otaManager: IOtaManager? = null

    // Picks the OTA implementation by the device's terminal platform; RealTel is the fallback
    private fun initManager() {
        // This is true when watchAbout is null, terminalPlatform is null or it is empty, so
        // RealTel is also used before device info is known.
        otaManager = if (DeviceManager.watchAbout?.terminalPlatform.isNullOrEmpty()) {
            RealTelOtaManager()
        } else {
            when {
                // The prefixes are tested in order and ignore case, so "rtl..." picks RealTel and
                // "Apollo..." picks Apollo, because it starts with "AP" and not "AB".
                DeviceManager.watchAbout?.terminalPlatform!!.startsWith("RTL", true) -> {
                    RealTelOtaManager()
                }
                DeviceManager.watchAbout?.terminalPlatform!!.startsWith("AB", true) -> {
                    ABOtaManager()
                }
                DeviceManager.watchAbout?.terminalPlatform!!.startsWith("APOLLO", true) -> {
                    ApolloOtaManagerImpl()
                }
                else -> {
                    RealTelOtaManager()
                }
            }
        }
    }

    private val otaListener = object : OtaListener {
        override fun onError(errorInt: Int) {
            runMain { mSdkCallback?.onFail(errorInt) }
            // Releasing after an error means the next startOta begins with no leftover
            // implementation or callback.
            release()
        }

        override fun onProgress(progress: Int, msg: String?) {
            runMain {
                mSdkCallback?.onProgress(progress = progress)
            }
        }

        override fun otaSuccess() {
            runMain {
                mSdkCallback?.onSuccess()
            }
            release()
        }

        // Connection-status and start events are not forwarded to the SDK callback.
        override fun connectStatus(connect: Int) {
        }

        override fun otaStart() {
        }
    }


    fun release() {
        otaManager?.otaRelease()
        otaManager = null
        mSdkCallback = null
        BtHelper.userIntercept = false
    }

    fun startOta(path: String, callback: DeviceOtaResultCallback) {
        logBx("升级的文件 $path")
        // A new implementation is built on every call, so the platform is read afresh from
        // DeviceManager each time.
        initManager()
        mSdkCallback = callback
        otaManager?.startOta(path, 1, otaListener)
    }
}
