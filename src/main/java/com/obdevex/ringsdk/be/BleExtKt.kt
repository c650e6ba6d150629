/*
 * Bluetooth helpers built on the system adapter reached through ServiceSdkCommandV2.context. The
 * bond and connection checks compare a MAC or a name, ignoring case, against the adapter's bonded
 * devices. Connection status comes from invoking isConnected by reflection on each bonded device,
 * so only bonded devices are ever reported as connected. The bond-removal, cache and GATT wrappers
 * call hidden methods by reflection and catch exceptions, so callers see a failure only as false
 * or as no effect.
 */
@file:JvmName("BleExtKt")

package com.obdevex.ringsdk.be

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context

import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.ext.logIx

fun isBond(mac: String?): Boolean {
    // A null or empty MAC returns false without querying the adapter.
    if (mac.isNullOrEmpty()) return false
    return (ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
        .adapter.bondedDevices.any { mac.equals(it.address, ignoreCase = true) }
}

fun BluetoothDevice?.isBond() = isBond(this?.address)

fun String?.macConnected(): Boolean {
    if (this.isNullOrEmpty()) return false
    // Each call runs the full reflective scan of bonded devices in getConnectBeList.
    return getConnectBeList().any { this.equals(it.address, ignoreCase = true) }
}

fun BluetoothDevice?.connected() = this?.address.macConnected()

fun String?.nameConnected(): Boolean {
    if (this.isNullOrEmpty()) return false
    // Matches on the device name instead of the address, so any connected bonded device with that
    // name gives true.
    return getConnectBeList().any { this.equals(it.name, ignoreCase = true) }
}

/**
 * 返回当前已连接的设备，若系统未保留该设备的连接状态，返回null。
 * */
fun getConnectBe(): BluetoothDevice? {
    // Exceptions from getMethod or invoke are not caught here and propagate to the caller.
    return (ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bondedDevices
        ?.firstOrNull { device ->
            // 通过反射调用隐藏的 isConnected 方法
            val isConnected = device?.javaClass?.getMethod("isConnected")
            isConnected?.isAccessible = true
            // A null or non-Boolean result from the cast becomes false, so such a device is
            // skipped.
            isConnected?.invoke(device) as? Boolean == true
        }
}

fun getConnectBeList(): MutableList<BluetoothDevice> {
    return (ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.let {
        mutableListOf<BluetoothDevice>().apply {
            // Unlike getConnectBe, this collects every connected bonded device and returns an
            // empty list when there are none.
            it.bondedDevices?.forEach { device ->
                val isConnected = device?.javaClass?.getMethod("isConnected")
                isConnected?.isAccessible = true
                if (isConnected?.invoke(device) as? Boolean == true) add(device)
            }
        }
    }
}

/**
 * 通过反射关闭系统的绑定状态缓存
 * */
fun BluetoothDevice?.disableBluetoothGetBondStateCache() {
    try {
        val disableCache = this?.javaClass?.getMethod("disableBluetoothGetBondStateCache")
        disableCache?.invoke(this)
        // The log line also runs when the receiver is null, because the safe calls skip the invoke
        // without throwing.
        logIx("尝试清除缓存")
    } catch (e: Exception) {
    }
}

/**
 * 清除设备Mac绑定状态
 * */
fun removeBond2(mac: String?): Boolean {
    if (mac.isNullOrEmpty()) return false
    // device is null when the MAC is not among the bonded devices, which leads to a false result
    // below.
    val device = (ServiceSdkCommandV2.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bondedDevices.firstOrNull {
        mac.equals(it.address, ignoreCase = true)
    }
    return try {
        val removeBond = device?.javaClass?.getMethod("removeBond")
        removeBond?.isAccessible = true
        // Returns true only when the hidden call itself returned Boolean true.
        removeBond?.invoke(device) as? Boolean == true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun BluetoothDevice?.removeBond2() = removeBond2(this?.address)

/**
 * Unlike removeBond2, this acts on the receiver directly, with no bonded-device lookup, and
 * discards the call's result.
 */
fun BluetoothDevice?.removeBond3() {
    try {
        val removeBond = this?.javaClass?.getMethod("removeBond")
        removeBond?.invoke(this)
    } catch (e: Exception) {
    }
}

/**
 * 尝试刷新 BLE 设备缓存数据
 *
 * 返回隐藏的 refresh 方法的调用结果。
 *
 * @receiver 当前蓝牙 GATT 实例，用于与 BLE 设备通信
 */
fun BluetoothGatt?.refreshDeviceCache(): Boolean {
    try {
        // 通过反射获取隐藏的 refresh 方法
        val refresh = this?.javaClass?.getMethod("refresh")
        // 如果找到方法，则调用它刷新设备缓存
        if (refresh != null) {
            // A non-Boolean result throws ClassCastException, which is caught below and ends in
            // false.
            return refresh.invoke(this) as Boolean
        }
    } catch (e: Exception) {
        // 捕获并打印异常信息，表示刷新缓存失败
        e.printStackTrace()
    }
    return false
}

/**
 * requestLeConnectionUpdate函数用于请求更新BLE连接参数
 * @receiver BluetoothGatt实例，用于处理BLE通信
 * @param minConnectionInterval 最小连接间隔
 * @param maxConnectionInterval 最大连接间隔
 * @param slaveLatency 从设备延迟
 * @param supervisionTimeout 监督超时时间
 * @param minConnectionEventLen 最小连接事件长度
 * @param maxConnectionEventLen 最大连接事件长度
 * @return 返回请求更新连接参数的结果，如果更新成功则返回true，否则返回false
 */
fun BluetoothGatt?.updateConnet(
    minConnectionInterval: Int,
    maxConnectionInterval: Int,
    slaveLatency: Int,
    supervisionTimeout: Int,
    minConnectionEventLen: Int,
    maxConnectionEventLen: Int
): Boolean {
    try {
        // 通过反射获取 "requestLeConnectionUpdate" 方法
        val intType = Int::class.javaPrimitiveType
        val updateConnectionParams = this?.javaClass?.getMethod(
            "requestLeConnectionUpdate",
            intType, intType, intType, intType, intType, intType
        )
        if (updateConnectionParams != null) {
            // 执行该方法并返回结果
            return updateConnectionParams.invoke(
                this,
                minConnectionInterval,
                maxConnectionInterval,
                slaveLatency,
                supervisionTimeout,
                minConnectionEventLen,
                maxConnectionEventLen
            ) as Boolean
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // false covers a null receiver, a missing method and any exception raised by the lookup or the
    // call.
    return false
}
