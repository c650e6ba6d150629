/*
 * Starts syncing voice record files through VoiceRecordManager and passes rfbFlag through
 * unchanged.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.voicerecord.VoiceRecordManager

internal suspend fun getVoiceRecordFileTask(rfbFlag: Boolean) {
    VoiceRecordManager.startSyncVoiceRecordFile(rfbFlag)
}
