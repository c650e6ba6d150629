/*
 * Declares the Bluetooth connection-state callbacks: connected, disconnected, app connect,
 * connecting, and errors with state.
 */
package com.obdevex.aizo.commend.callback

/**
 * blueTooth的连接回调函数
 */
interface AizoDeviceConnectCallback {
    /**
     * 连接的回调函数
     */
    fun connect()
    fun disconnect()
    fun onAppConnect()
    fun onConnecting()
    fun connectError(throwable: Throwable, state:Int)
}
