/*
 * Keeps a BleDeviceV17 reconnecting while the app is in the foreground by re-posting itself on the
 * device handler every 30 seconds. A tick forces a reset when a connect attempt is still pending,
 * starts an attempt when the manager reports no connection, and otherwise ends the loop, logging
 * the reason, clearing foregroundRelink and stopping the scan.
 */
package app.ble.ring

import android.util.Log
import com.obdevex.aizo.ble.BleDeviceV17
import lifecycle.BleHost

class ForegroundTickWatchdog(private val device: BleDeviceV17) : Runnable {

    override fun run() {
        if (device.isRunning && BleHost.ActivityTracker.instance.isForeground && !device.connected) {
            // 直连一直没有回调时强制复位，复位后重新启动前台循环
            if (device.attemptInFlight) {
                BleDeviceV17.log(
                    device,
                    "fg_tick 守卫：直连无回调，GATT 疑似卡死，强制复位",
                    mapOf("来源" to "fg_tick_watchdog"),
                    Log.INFO
                )
                // There is no scheduleNext here. The loop restarts only from reconnectWith's
                // completion.
                device.reconnectWith { device.startForegroundLoop("fg_tick_watchdog") }
                return
            }

            if (!device.managerLazy.value.isConnected) {
                device.startConnectAttempt("fg_tick")
            }
            scheduleNext()
            return
        }

        // The reason follows the first failed condition: not running gives paused or terminating,
        // then not in the foreground, and the last branch means the device is connected.
        terminate(
            when {
                !device.isRunning -> if (device.paused) "已暂停" else "终止中"
                !BleHost.ActivityTracker.instance.isForeground -> "不在前台"
                else -> "已就绪"
            }
        )
    }

    private fun terminate(reason: String) {
        BleDeviceV17.log(device, "fg_tick 终止", mapOf("原因" to reason), Log.INFO)
        device.foregroundRelink = false
        device.stopScan()
    }

    private fun scheduleNext() {
        device.handler.postDelayed(this, 30000L)
    }
}
