/*
 * Converts an OPUS file bean to OGG bytes inside runIo, awaits that block, and delivers the bytes
 * to the callback through runMain.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.OpusFileBean
import com.obdevex.ringsdk.callback.OggFileCallback
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.voicerecord.VoiceRecordManager
import com.brinobex.product.util.runIo

internal suspend fun opusToOggTask(opusFile: OpusFileBean, callback: OggFileCallback) {
    runIo {
        val ogg = VoiceRecordManager.instance.convertOpusToOgg(opusFile)
        // An empty conversion counts as failure, and the callback then also receives an empty
        // array.
        if (ogg.isNotEmpty()) {
            logIx("OPUS码流封装OGG文件成功，文件字节数=${ogg.size}")
            ServiceSdkCommandV2.runMain {
                callback.onResult(ogg)
            }
        } else {
            logIx("OPUS码流封装OGG文件失败")
            ServiceSdkCommandV2.runMain {
                callback.onResult(byteArrayOf())
            }
        }
    }.await()
}
