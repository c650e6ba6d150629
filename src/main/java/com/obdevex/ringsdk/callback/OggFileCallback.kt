package com.obdevex.ringsdk.callback

/**
 * onResult delivers the adjusted file as Opus-encoded audio bytes.
 */
interface OggFileCallback {

    /**
     * 文件调整完成的回调
     * @param result Opus编码的音频数据
     * **/
    fun onResult(result: ByteArray)
}
