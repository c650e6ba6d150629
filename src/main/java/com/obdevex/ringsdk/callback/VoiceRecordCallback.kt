/*
 * Listener for a voice recording file sent by the device. onStart reports the incoming transfer,
 * onReceive and onProgress may fire many times as packets arrive, and onFinish ends the flow on
 * success or failure.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.FileUploadStateBean
import com.obdevex.ringsdk.bean.OpusFileBean
import com.obdevex.ringsdk.bean.VoiceRecordResultBean

interface VoiceRecordCallback {

    /**
     * 接收到收音机的文件传输请求的回调
     * 用户根据传输数据信息，判断是否接收此文件，做相应的界面操作
     * **/
    fun onStart(result: VoiceRecordResultBean)

    /**
     * 接收文件数据时接口回调。
     * 每当接收到一个完整报文时，便会回调此接口。所以会返回多次。
     * 如果是拒绝了数据传輸，连一个报文也不会收到，如果发生错误，也不会回调此接口。
     * **/
    fun onReceive(result: OpusFileBean)

    /**
     * 每个包回复后更新传输进度
     *
     * @param progress 当前整个文件传输进度
     * **/
    fun onProgress(progress: FileUploadStateBean)

    /**
     * 此接口在接收到文件传输成功，或失败的时候回调，以结束接收文件流程
     * **/
    fun onFinish(result: VoiceRecordResultBean)
}
