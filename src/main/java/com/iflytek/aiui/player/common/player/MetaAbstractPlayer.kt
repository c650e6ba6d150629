/*
 * Provides the common base for meta players. Subclasses implement playback, parameters and URL
 * lookup, while the base keeps the listener list, the current state and an initialized flag.
 * Subclasses report changes through stateChange, onError and onUrl, which pass them on to each
 * registered listener. stateChange records the state even when mActive is false, but it notifies
 * listeners only while mActive is true. A listener added after the state has left IDLE is sent
 * onReady at once.
 */
package com.iflytek.aiui.player.common.player

import android.content.Context
import com.iflytek.aiui.player.common.data.MetaItem
import com.iflytek.aiui.player.common.logger.Logger
import com.iflytek.aiui.player.common.request.Request
import com.iflytek.aiui.player.common.rpc.RPC
import com.iflytek.aiui.player.common.storage.Storage
import org.json.JSONObject

/**
 * metaPlayer的抽象基类。(Abstract底层对象)
 */
abstract class MetaAbstractPlayer(
    protected val context: Context,
    protected val config: Map<String/*参数名*/, String/*参数值*/>,
    protected val rpc: RPC,
    protected val storage: Storage,
    protected val logger: Logger
) {
    private val mListeners = mutableListOf<MetaListener>()
    private var mState: MetaState = MetaState.IDLE
    private var mInitialized = false
    var mActive = true;

    abstract fun play(item: MetaItem)

    abstract fun pause()

    abstract fun resume()

    abstract fun seekTo(msec: Long)

    abstract fun setVolume(volume: Float)

    abstract fun getCurrentPos(): Long

    abstract fun getDuration(): Long

    abstract fun getVolume(): Float

    abstract fun setParameter(key: String, value: String)

    abstract fun removeParameter(key: String)

    fun addListener(listener: MetaListener) {
        mListeners.add(listener)
        // Any state other than IDLE triggers this immediate onReady, not only READY.
        if (mState != MetaState.IDLE) { // already ready
            listener.onReady()
        }
    }

    /**
     * Repeated calls return early. release clears the flag, so a later call runs again.
     */
    open fun initialize() {
        if (mInitialized) {
            return
        }
        mInitialized = true
    }

    open fun release() {
        mInitialized = false
    }

    open fun stateChange(state: MetaState) {
        // The state is stored before the mActive check, so state() stays current while listeners
        // are muted. READY and IDLE send onReady or onRelease before onStateChange.
        mState = state
        if (!mActive) return
        when (state) {
            MetaState.READY -> mListeners.forEach { it.onReady() }
            MetaState.IDLE -> mListeners.forEach { it.onRelease() }
            else -> {}
        }
        mListeners.forEach { it.onStateChange(mState) }
    }

    protected fun onError(error: Int, description: String = "") {
        // Listeners get onStateChange(ERROR) before onError.
        stateChange(MetaState.ERROR)
        if (!mActive) return
        mListeners.forEach { it.onError(error, description) }
    }

    protected fun onUrl(urlJson: JSONObject) {
        mListeners.forEach { it.onUrl(urlJson) }
    }

    protected fun state(): MetaState {
        return mState;
    }

    abstract fun canDispose(item: MetaItem): Boolean

    abstract fun getAudioUrls(
        item: MetaItem,
        callback: ((JSONObject) -> Unit),
        errorCallback: (Int, String) -> Unit
    )

    /**
     * Unless a subclass overrides this, it returns false and calls neither callback.
     */
    open fun <T> onRequest(
        request: Request,
        success: (T) -> Unit,
        error: (Int, String) -> Unit
    ): Boolean {
        return false
    }

    private var debug: Boolean = false

    fun isDebug(): Boolean {
        return debug
    }

    open fun setDebug(debug: Boolean) {
        this.debug = debug
    }
}
