package com.iflytek.aiui.player.common.rpc.connection

/**
 * A text link to a peer. Implementations call onActive, onDeactivate and onData; the owner reads
 * them through isActive and dataListener.
 */
abstract class DataConnection {
    var isActive = false
        private set
    var dataListener: ((String) -> Unit)? = null

    abstract fun start()

    abstract fun send(data: String): Boolean

    abstract fun stop()

    protected fun onActive() {
        isActive = true
    }

    protected fun onDeactivate() {
        isActive = false
    }

    protected fun onData(data: String) {
        dataListener?.invoke(data)
    }
}
