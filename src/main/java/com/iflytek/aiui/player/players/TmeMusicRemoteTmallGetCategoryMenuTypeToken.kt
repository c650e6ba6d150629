package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

// 获取分类菜单
class TmeMusicRemoteTmallGetCategoryMenuTypeToken : TypeToken<TmeRemoteResponse<TmeTmallDocList>>()
