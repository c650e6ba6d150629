package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

// 获取播放地址
class TmeMusicRemoteTmallGetPlayUrlTypeToken : TypeToken<TmeRemoteResponse<TmeTmallPlayUrl>>()
