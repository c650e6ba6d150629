/*
 * Runs an Ambiq update over the ring's existing SDK link rather than a new connection. startOta
 * finds that link's OTA GATT and write characteristic, registers a listener, and hands file,
 * OtaListener, GATT, characteristic and MTU to ApolloPkgUtil. otaRelease removes the listener and
 * resets ApolloPkgUtil.
 */
package com.obdevex.ringsdk.ota.apollo_model

import app.ring.bluetooth.CharacteristicListener
import com.obdevex.aizo.base.BleUuidTable
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.ota.IOtaManager
import com.obdevex.ringsdk.ota.OtaListener
import java.io.File
import java.util.UUID

/**
 * Firmware update of Ambiq Apollo rings: ApolloPkgUtil writes the AMOTA frames on the link's
 * write characteristic; the ring's answers and the write completions are handed back to it.
 */
class ApolloOtaManagerImpl : IOtaManager {

    private var link: AizoBtCommend? = null

    private val responseListener = object : CharacteristicListener {
        // Releasing the semaphore lets ApolloPkgUtil send its next frame.
        override fun onUuidReceived(uuid: UUID) = ApolloPkgUtil.releaseWriteSemaphore()

        override fun onUuidDataReceived(uuid: UUID, data: ByteArray) = ApolloPkgUtil.otaCmdResponse(data)
    }

    override fun startOta(filePath: String, otaType: Int, listener: OtaListener) {
        val current = BtHelper.getCurrentBtCommend()
        val gatt = current?.otaGatt()
        val characteristic = gatt?.getService(BleUuidTable.baseUuid)?.getCharacteristic(BleUuidTable.writeCharacteristicUuid)
        // Fails before registering anything, so otaRelease has nothing to remove.
        if (current == null || characteristic == null) {
            listener.onError(IOtaManager.DFU_OTA_ERROR_CONNECT_FAILED)
            return
        }
        // Kept so otaRelease removes the listener from the same link, even if the current link
        // changes.
        link = current
        current.addDataListener(responseListener)
        ApolloPkgUtil.init(File(filePath), listener, gatt, characteristic, current.otaMtu())
    }

    override fun otaRelease() {
        link?.removeDataListener(responseListener)
        link = null
        ApolloPkgUtil.reset()
    }
}
