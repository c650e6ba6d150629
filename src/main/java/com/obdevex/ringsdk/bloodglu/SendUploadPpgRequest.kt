/*
 * Sends a PPG upload request string to the host and port held in BleBloodGluDataUtil.gluModel.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.UploadPPG
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

suspend fun sendUploadPpgRequest(request: String): UploadPPG {
    // On a timeout after 10 seconds, withTimeoutOrNull yields null, and that null is turned into
    // an IOException instead of being returned.
    return withTimeoutOrNull(10000L) {
        uploadPpgRequest(
            BleBloodGluDataUtil.gluModel.serviceUrl,
            BleBloodGluDataUtil.gluModel.servicePort.toInt(),
            Ref.ObjectRef<String>().apply { this.element = request },
            Ref.BooleanRef()
        )
    } ?: throw IOException("Socket request timeout")
}
