package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.ext.logIx

/** Runs command handling and logs any failure instead of letting it propagate. */
internal suspend fun handleCommandSafely(cmd: String, realData: ByteArray) {
    // Any exception from handleCommand is logged here and never reaches the caller.
    runCatching {
        BeDataReceive.instance.handleCommand(cmd, realData)
    }.onFailure(::logIx)
}
