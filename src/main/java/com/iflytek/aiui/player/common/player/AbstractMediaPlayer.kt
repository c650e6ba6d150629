package com.iflytek.aiui.player.common.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.iflytek.aiui.player.common.data.MetaItem
import com.iflytek.aiui.player.common.error.ErrorDef.ERROR_MEDIA_PLAYER_ERROR
import com.iflytek.aiui.player.common.logger.Logger
import com.iflytek.aiui.player.common.logger.Record
import com.iflytek.aiui.player.common.rpc.RPC
import com.iflytek.aiui.player.common.storage.Storage
import com.iflytek.aiui.player.common.utils.UniqueIDUtil

/**
 * A meta player that plays the URL a subclass retrieves for each item with android.media.MediaPlayer.
 * Each started item is handed to the logger as the Record the subclass builds.
 */
abstract class AbstractMediaPlayer(
    context: Context,
    config: Map<String, String>,
    rpc: RPC,
    storage: Storage,
    logger: Logger
) : MetaAbstractPlayer(context, config, rpc, storage, logger) {
    private var mMediaPlayer: MediaPlayer? = null
    private var mVolume = 1.0f
    private var mRequestId = 0

    /**
     * The config as given ("appId", "appKey", "serialNumber", "scene" …); setParameter writes into it.
     */
    val configParams: Map<String, String> get() = config

    val appId: String get() = config["appId"] ?: ""
    val appKey: String get() = config["appKey"] ?: ""
    val scene: String get() = config["scene"] ?: "main"

    /**
     * The device's serial number from the config, else the id kept for this device (empty when none).
     */
    val sn: String
        get() = config["serialNumber"]?.takeIf { it.isNotEmpty() } ?: UniqueIDUtil.getMscUniqueId(context) ?: ""

    /**
     * Gets the URL to play; isTry and tryEndSeconds tell a trial clip and where it ends.
     */
    abstract fun retrieveURL(item: MetaItem, callback: (url: String, isTry: Boolean, tryEndSeconds: Long) -> Unit)

    abstract fun generateRecord(item: MetaItem): Record?

    override fun initialize() {
        super.initialize()
        if (state() == MetaState.IDLE) stateChange(MetaState.READY)
    }

    override fun release() {
        releaseMediaPlayer()
        super.release()
        stateChange(MetaState.IDLE)
    }

    override fun play(item: MetaItem) {
        releaseMediaPlayer()
        stateChange(MetaState.LOADING)
        val requestId = mRequestId
        retrieveURL(item) { url, _, _ ->
            if (requestId != mRequestId) return@retrieveURL
            val player = MediaPlayer()
            mMediaPlayer = player
            player.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            player.setVolume(mVolume, mVolume)
            player.setOnPreparedListener {
                if (mMediaPlayer !== it) return@setOnPreparedListener
                it.start()
                stateChange(MetaState.PLAYING)
                generateRecord(item)?.let { record -> logger.record(record, {}, { _, _ -> }) }
            }
            player.setOnCompletionListener { if (mMediaPlayer === it) stateChange(MetaState.COMPLETE) }
            player.setOnErrorListener { mp, what, extra ->
                if (mMediaPlayer === mp) onError(ERROR_MEDIA_PLAYER_ERROR, "media player error $what $extra")
                true
            }
            try {
                player.setDataSource(url)
                player.prepareAsync()
            } catch (e: Exception) {
                onError(ERROR_MEDIA_PLAYER_ERROR, e.message ?: "")
            }
        }
    }

    override fun pause() {
        val player = mMediaPlayer ?: return
        if (state() == MetaState.PLAYING) {
            player.pause()
            stateChange(MetaState.PAUSED)
        }
    }

    override fun resume() {
        val player = mMediaPlayer ?: return
        if (state() == MetaState.PAUSED) {
            player.start()
            stateChange(MetaState.PLAYING)
        }
    }

    /**
     * Ends the current item and returns to READY.
     */
    fun stop() {
        releaseMediaPlayer()
        stateChange(MetaState.READY)
    }

    override fun seekTo(msec: Long) {
        mMediaPlayer?.seekTo(msec.toInt())
    }

    override fun setVolume(volume: Float) {
        mVolume = volume
        mMediaPlayer?.setVolume(volume, volume)
    }

    override fun getVolume(): Float = mVolume

    override fun getCurrentPos(): Long =
        if (state() == MetaState.PLAYING || state() == MetaState.PAUSED) mMediaPlayer?.currentPosition?.toLong() ?: 0 else 0

    override fun getDuration(): Long =
        if (state() == MetaState.PLAYING || state() == MetaState.PAUSED) mMediaPlayer?.duration?.toLong() ?: 0 else 0

    private fun releaseMediaPlayer() {
        mRequestId++
        mMediaPlayer?.release()
        mMediaPlayer = null
    }
}
