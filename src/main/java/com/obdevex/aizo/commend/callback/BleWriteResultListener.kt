package com.obdevex.aizo.commend.callback

/**
 * 写数据后的回调，也包括发送指定格式的字符串检测到指定字符串后在次方法回调出来
 */
interface BleWriteResultListener {
    /**
     * 接收到回复
     */
    fun onResponse(bytes: ByteArray?)
    /**
     * 出现功能错误
     */
    fun onError(state: Int,throwable: Throwable?)
}
