package com.iflytek.aiui.player.common.storage

import android.content.Context

/**
 * The store AIUIPlayer hands to each player: the app's context, for players that keep state.
 */
class Storage(val context: Context)
