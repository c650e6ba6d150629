package com.iflytek.aiui.player.common.rpc.connection.impl

import com.iflytek.aiui.player.common.rpc.connection.DataConnection
import java.net.URI
import java.util.Timer
import java.util.TimerTask
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class WebSocketClientConnection(private val host: String, private val port: Int) : DataConnection() {
    private lateinit var client: WebSocketClient
    /**
     * Volatile because stop() writes it while the close callback and the timer thread read it.
     */
    @Volatile
    internal var stopped = false
    /**
     * start() calls this factory on every start, so each start gets a fresh client.
     */
    private var clientInitializer: (String, Int) -> WebSocketClient = { host: String, port: Int ->
        val uri = URI("ws://$host:$port")
        object : WebSocketClient(uri) {
            override fun onOpen(handshakedata: ServerHandshake) {
                onActive()
            }

            override fun onClose(code: Int, reason: String, remote: Boolean) {
                onDeactivate()
                if (!stopped) {
                    val timer = Timer()
                    timer.schedule(object: TimerTask(){
                        override fun run() {
                            timer.cancel()
                            // Checked again because stop() may run during the one-second delay.
                            if (!stopped) {
                                reconnect()
                            }
                        }
                    }, 1000)

                }
            }

            override fun onMessage(message: String) {
                onData(message)
            }

            override fun onError(ex: Exception) {
                println("onError $ex")
            }

        }
    }

    private fun initClient() {
        client = clientInitializer(host, port)
    }

    override fun start() {
        stopped = false
        initClient()
        client.connect()
    }

    /**
     * Any exception from the client makes this return false, including a call before start() while
     * client is unset.
     */
    override fun send(data: String): Boolean {
        try {
            client.send(data)
            return true
        } catch (e: Exception) {
        }
        return false
    }

    override fun stop() {
        stopped = true
        client.close()
    }
}
