/*
 * Reads the server address and port from BleBloodGluDataUtil.gluModel, runs socketRequest, and
 * throws IOException if no result arrives within 10 seconds.
 */
package com.obdevex.ringsdk.bloodglu

import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

suspend inline fun <reified T> retryQuestResult(request: String): T {

    val server = BleBloodGluDataUtil.gluModel.serviceUrl
    val port = (BleBloodGluDataUtil.gluModel.servicePort).toInt()

    // The builder and flag are created for each call, so any token rewrite of the request stays
    // local to this call.
    val requestJsonString: StringBuilder = StringBuilder()
    requestJsonString.append(request)
    val refreshTokenFlag = Ref.BooleanRef()


    val response = withTimeoutOrNull(10000L) {
        socketRequest<T>(server, port, requestJsonString, refreshTokenFlag)
    }

    return  response ?: throw IOException("Socket request timeout")
}
