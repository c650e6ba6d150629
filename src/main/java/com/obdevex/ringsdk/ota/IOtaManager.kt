package com.obdevex.ringsdk.ota

/** A firmware update of one chip family. */
interface IOtaManager {
    /** Updates the device with the file at [filePath]; progress and result go to [listener]. */
    fun startOta(filePath: String, otaType: Int, listener: OtaListener)

    /** Ends the update and frees what it holds. */
    fun otaRelease()

    companion object {
        /** Error codes given to OtaListener.onError besides the device's install check codes. */
        const val NORMAL_ERROR_CODE = 100
        const val DFU_OTA_ERROR = 101
        const val DFU_OTA_ERROR_STATE_START_FAILED = 102
        const val DFU_OTA_ERROR_STATE_DISCONNECTED = 103
        const val DFU_OTA_ERROR_STATE_CONNECT_FAILED = 104
        const val DFU_OTA_ERROR_CONNECT_FAILED = 105
        const val OTA_ERROR_SYSTEM_BLE_DISABLE = 106
    }
}
