package com.iflytek.aiui.player.common.rpc

import com.iflytek.aiui.player.common.rpc.connection.DataConnection

/**
 * The players' channel to a remote peer; null connection when the player runs alone.
 */
class RPC(val connection: DataConnection? = null)
