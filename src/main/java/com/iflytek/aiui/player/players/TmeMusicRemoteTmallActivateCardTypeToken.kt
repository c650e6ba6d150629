package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

// 激活卡
class TmeMusicRemoteTmallActivateCardTypeToken : TypeToken<TmeRemoteResponse<TmeTmallExpireTime>>()
