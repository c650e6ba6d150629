/*
 * Plays items that already carry their URL. retrieveURL hands back item.url without any lookup,
 * canDispose accepts any item with a non-empty url, and generateRecord always returns null, so no
 * record is made.
 */
package com.iflytek.aiui.player.common.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.iflytek.aiui.player.common.data.MetaItem
import com.iflytek.aiui.player.common.default_.DefaultMediaPlayer
import com.iflytek.aiui.player.common.logger.Logger
import com.iflytek.aiui.player.common.logger.Record
import com.iflytek.aiui.player.common.rpc.RPC
import com.iflytek.aiui.player.common.storage.Storage

class MetaMediaPlayer(
    context: Context,
    config: MutableMap<String/*参数名*/, String/*参数值*/>,
    rpc: RPC,
    storage: Storage,
    logger: Logger) : DefaultMediaPlayer(context, config, rpc, storage, logger) {
    override fun retrieveURL(item: MetaItem, callback: (String, Boolean,Long) -> Unit) {
        // Posting to the main looper delivers the callback on the main thread, and always after
        // retrieveURL has returned, even when it is called on that thread.
        Handler(Looper.getMainLooper()).post { callback(item.url, false,0) }
    }

    override fun canDispose(item: MetaItem): Boolean {
        return !TextUtils.isEmpty(item.url)
    }

    override fun generateRecord(item: MetaItem): Record? = null
}
