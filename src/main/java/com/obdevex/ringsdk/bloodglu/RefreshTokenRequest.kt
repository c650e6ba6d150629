/*
 * Sends a JSON request to the configured glucose server over a socket and returns the parsed
 * RefreshToken, failing after ten seconds.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.RefreshToken
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

//刷新token请求
@Throws(Exception::class)
suspend fun refreshTokenRequest(jsonReq: String): RefreshToken {
    val serverAddress = BleBloodGluDataUtil.gluModel.serviceUrl
    val serverPort = Integer.parseInt(BleBloodGluDataUtil.gluModel.servicePort)
    // A null result means the 10000 ms limit passed, and it becomes an IOException.
    return withTimeoutOrNull(10000) {
        socketRequest(serverAddress, serverPort, Ref.ObjectRef<String>().also { it.element = jsonReq }, Ref.BooleanRef())
    }?:throw IOException("Socket request timeout")
}
