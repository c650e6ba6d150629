package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

// 获取分类电台
class TmeMusicRemoteTmallGetCategoryStationTypeToken : TypeToken<TmeRemoteResponse<TmeTmallDocList>>()
