package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

// 获取分类项目
class TmeMusicRemoteTmallGetCategoryItemTypeToken : TypeToken<TmeRemoteResponse<TmeTmallDocList>>()
