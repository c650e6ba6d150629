/*
 * Stops the scan once a result matches the device address, ignoring case. It starts a connect
 * attempt only when the device is running, in the foreground, unconnected and not already
 * attempting. A scan failure clears the scanning flag, which makes any later results return early.
 */
package app.ble.ring

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import com.obdevex.aizo.ble.BleDeviceV17
import lifecycle.BleHost

class RingScanCallback(private val bleDevice: BleDeviceV17) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        if (!bleDevice.scanning || result?.device == null) return
        if (result.device.address.equals(bleDevice.address, ignoreCase = true)) {
            BleDeviceV17.log(
                bleDevice,
                message = "扫描到戒指",
                payload = mapOf("RSSI" to result.rssi),
                level = Log.INFO
            )
            // Stopping comes first, so a match ends scanning even when no attempt follows.
            bleDevice.stopScan()
            if (!bleDevice.connected
                && !bleDevice.attemptInFlight
                && bleDevice.isRunning
                && BleHost.ActivityTracker.instance.isForeground
            ) {
                bleDevice.startConnectAttempt("scan_found")
            }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        BleDeviceV17.log(bleDevice, "扫描失败", mapOf("错误码" to errorCode), Log.INFO)
        bleDevice.scanning = false
    }
}
