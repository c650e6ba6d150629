package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

// 查询过期时间
class TmeMusicRemoteTmallGetExpireTimeTypeToken : TypeToken<TmeRemoteResponse<TmeTmallExpireTime>>()
