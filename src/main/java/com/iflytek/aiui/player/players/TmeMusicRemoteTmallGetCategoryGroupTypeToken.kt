package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

// 获取分类分组
class TmeMusicRemoteTmallGetCategoryGroupTypeToken : TypeToken<TmeRemoteResponse<TmeTmallDocList>>()
