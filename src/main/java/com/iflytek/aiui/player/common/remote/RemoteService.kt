package com.iflytek.aiui.player.common.remote

import com.iflytek.aiui.player.common.data.RemoteResponse

interface RemoteService {
    fun queryUserInfo(success: (RemoteResponse) -> Unit, failed: (Int, String) -> Unit)
}
