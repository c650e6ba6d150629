package com.iflytek.aiui.player.core

import android.content.Context
import android.media.AudioManager
import android.util.Log
import com.iflytek.aiui.player.common.data.MetaItem
import com.iflytek.aiui.player.common.default_.DefaultMediaPlayer
import com.iflytek.aiui.player.common.error.ErrorDef.ERROR_NO_DATA_FOUND
import com.iflytek.aiui.player.common.logger.Logger
import com.iflytek.aiui.player.common.logger.Record
import com.iflytek.aiui.player.common.player.AbstractMediaPlayer
import com.iflytek.aiui.player.common.player.MetaListener
import com.iflytek.aiui.player.common.player.MetaMediaPlayer
import com.iflytek.aiui.player.common.player.MetaState
import com.iflytek.aiui.player.common.rpc.RPC
import com.iflytek.aiui.player.common.storage.Storage
import com.iflytek.aiui.player.common.tme.TmeMediaPlayer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Plays a list of items, each through the first meta player that can dispose of it ("tme",
 * "kuwo", or any item with a plain "url"). params is "key=value,key=value" (appId, appKey,
 * serialNumber …) and goes to every player as its config.
 *
 * Unless the parameter customAudioFocus is "true", the player takes audio focus when an item
 * starts and pauses while focus is lost.
 */
class AIUIPlayer(context: Context, params: String) {
    private val mConfig = mutableMapOf<String, String>()
    private val mListeners = mutableListOf<PlayerListener>()
    private val mPlayers: List<AbstractMediaPlayer>
    private val mAudioFocus: AudioFocus
    private var mList = listOf<MetaItem>()
    private var mIndex = -1
    private var mAutoNext = false
    private var mState = PlayState.IDLE

    private val mLogger = object : Logger {
        override fun record(record: Record, success: () -> Unit, failed: (Int, String) -> Unit) {
            Log.d(TAG, "play record $record")
            success()
        }
    }

    init {
        for (pair in params.split(",")) {
            val kv = pair.split("=")
            if (kv.size == 2) mConfig[kv[0].trim()] = kv[1].trim()
        }
        val appContext = context.applicationContext ?: context
        val rpc = RPC()
        val storage = Storage(appContext)
        mPlayers = listOf(
            TmeMediaPlayer(appContext, mConfig, rpc, storage, mLogger),
            DefaultMediaPlayer(appContext, mConfig, rpc, storage, mLogger),
            MetaMediaPlayer(appContext, mConfig, rpc, storage, mLogger)
        )
        mPlayers.forEach { it.addListener(Forwarder(it)) }
        mAudioFocus = AudioFocus(appContext, AudioManager.OnAudioFocusChangeListener { change ->
            when (change) {
                AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pause()
                AudioManager.AUDIOFOCUS_GAIN -> resume()
            }
        })
    }

    fun setParameter(key: String, value: String) {
        mConfig[key] = value
        mPlayers.forEach { it.setParameter(key, value) }
    }

    fun addListener(listener: PlayerListener) {
        mListeners.add(listener)
    }

    fun setDebug(debug: Boolean) {
        mPlayers.forEach { it.setDebug(debug) }
    }

    /**
     * Gets the players ready; listeners then get onPlayerReady and READY.
     */
    fun initialize() {
        mPlayers.forEach { it.initialize() }
        changeState(PlayState.READY)
        mListeners.forEach { it.onPlayerReady() }
    }

    fun release() {
        mPlayers.forEach { it.mActive = false; it.release() }
        abandonFocus()
        mList = listOf()
        mIndex = -1
        changeState(PlayState.IDLE)
        mListeners.forEach { it.onPlayerRelease() }
    }

    /**
     * Replaces the list with the items of list and plays the one at index. With autoNext a
     * completed item is followed by the next. False when no item at index can be played.
     */
    fun play(list: JSONArray, service: String, sid: String, autoNext: Boolean, index: Int): Boolean {
        val items = mutableListOf<MetaItem>()
        for (i in 0 until list.length()) {
            list.optJSONObject(i)?.let { items.add(MetaItem(it, service, sid)) }
        }
        val old = currentPlayer()
        mList = items
        mAutoNext = autoNext
        return playAt(index).also { if (it && old !== currentPlayer()) old?.stop() }
    }

    fun next(): Boolean = mIndex + 1 < mList.size && playAt(mIndex + 1)

    fun previous(): Boolean = mIndex > 0 && playAt(mIndex - 1)

    fun pause() {
        currentPlayer()?.pause()
    }

    fun resume() {
        if (mState == PlayState.PAUSED && requestFocus()) currentPlayer()?.resume()
    }

    /**
     * Ends the current item; the list stays, so play, next or previous can go on.
     */
    fun stop() {
        currentPlayer()?.stop()
        abandonFocus()
    }

    /**
     * Stops and forgets the list.
     */
    fun reset() {
        stop()
        mList = listOf()
        mIndex = -1
    }

    fun getCurrentState(): PlayState = mState

    fun getDuration(): Long = currentPlayer()?.getDuration() ?: 0

    fun getCurrentPosition(): Long = currentPlayer()?.getCurrentPos() ?: 0

    fun seekTo(msec: Long) {
        currentPlayer()?.seekTo(msec)
    }

    private fun playAt(index: Int): Boolean {
        val item = mList.getOrNull(index) ?: return false
        val player = mPlayers.firstOrNull { it.canDispose(item) }
        if (player == null) {
            mListeners.forEach { it.onError(ERROR_NO_DATA_FOUND, "no player for $item") }
            return false
        }
        currentPlayer()?.takeIf { it !== player }?.stop()
        mIndex = index
        mListeners.forEach { it.onMediaChange(item) }
        requestFocus()
        player.play(item)
        return true
    }

    private fun currentPlayer(): AbstractMediaPlayer? {
        val item = mList.getOrNull(mIndex) ?: return null
        return mPlayers.firstOrNull { it.canDispose(item) }
    }

    private fun requestFocus(): Boolean =
        mConfig["customAudioFocus"] == "true" ||
            mAudioFocus.requestAudioFocusIfNeed() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    private fun abandonFocus() {
        if (mConfig["customAudioFocus"] != "true") mAudioFocus.abandonAudioFocus()
    }

    private fun changeState(state: PlayState) {
        if (state == mState) return
        mState = state
        mListeners.forEach { it.onStateChange(state) }
    }

    /**
     * Passes the events of the player that is playing the current item on to the listeners.
     */
    private inner class Forwarder(private val player: AbstractMediaPlayer) : MetaListener {
        private fun isCurrent() = currentPlayer() === player

        override fun onReady() {}

        override fun onRelease() {}

        override fun onStateChange(state: MetaState) {
            if (!isCurrent()) return
            changeState(PlayState.valueOf(state.name))
            if (state == MetaState.COMPLETE && mAutoNext) next()
        }

        override fun onError(error: Int, description: String) {
            if (isCurrent()) mListeners.forEach { it.onError(error, description) }
        }

        override fun onUrl(urlJson: JSONObject) {
            if (isCurrent()) mListeners.forEach { it.onMediaUrl(urlJson) }
        }
    }

    companion object {
        private const val TAG = "AIUIPlayer"
    }
}
