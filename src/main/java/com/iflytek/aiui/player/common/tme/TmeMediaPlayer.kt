/*
 * Media player for items whose source is "tme". It asks a TmeMusicService for the song URL and
 * falls back to the trial URL when the full one is missing. Whenever a new item starts, it reports
 * playback of the previous item to the service. URL responses set mCurrentItem, mLastDurationMs
 * and mLastTryType, and a COMPLETE state sets mIsCompleted; play() reads these to build the report
 * and then resets them. Parameter and debug changes are copied into the service so both use the
 * same config.
 */
package com.iflytek.aiui.player.common.tme

import android.content.Context
import android.text.TextUtils
import com.iflytek.aiui.player.common.data.MetaItem
import com.iflytek.aiui.player.common.logger.Logger
import com.iflytek.aiui.player.common.logger.Record
import com.iflytek.aiui.player.common.player.AbstractMediaPlayer
import com.iflytek.aiui.player.common.player.MetaState
import com.iflytek.aiui.player.common.rpc.RPC
import com.iflytek.aiui.player.common.storage.Storage
import com.iflytek.aiui.player.common.utils.NetworkUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import org.json.JSONObject
import timber.log.Timber

open class TmeMediaPlayer(
  context: Context,
  var mConfig: MutableMap<String, String>,
  rpc: RPC,
  storage: Storage,
  logger: Logger
) : AbstractMediaPlayer(context, mConfig, rpc, storage, logger) {
  private var mCurrentItem: MetaItem? = null
  private var mIsCompleted = false
  /**
   * Duration from the latest URL response. It is the reported end when the item finished, and a
   * cap on the position otherwise.
   */
  private var mLastDurationMs: Long = 0
  /**
   * Wall-clock time of the previous play() call, formatted into the play report.
   */
  private var mLastLvt: Long = 0

  private var mMusicService: TmeMusicService? = null

  /**
   * 0 when song_url was used, 1 when try_url replaced it.
   */
  private var mLastTryType = 0
  private val mPlayType = 1
  private val mApi = "/v2/song/url"
  private val mSourceId = ""

  init {
    if (mMusicService == null) {
      mMusicService = TmeMusicService(this)
    }
  }

  override fun setDebug(debug: Boolean) {
    super.setDebug(debug)
    if (mMusicService != null) {
      mMusicService!!.setDebug(debug)
    }
  }

  override fun setParameter(key: String, value: String) {
    mConfig[key] = value
    if (mMusicService != null) {
      mMusicService!!.setParameter(key, value)
    }
  }

  override fun removeParameter(key: String) {
    mConfig.remove(key)
    if (mMusicService != null) {
      mMusicService!!.removeParameter(key)
    }
  }

  override fun retrieveURL(item: MetaItem, callback: (url: String, isTry: Boolean, tryEndSeconds: Long) -> Unit) {
    getURL(item, callback, true)
  }

  private fun getURL(
    item: MetaItem,
    callback: (url: String, isTry: Boolean, tryEndSeconds: Long) -> Unit,
    retry: Boolean
  ) {
    // 判断网络是否可用
    if (!NetworkUtil.isNetworkAvailable(context)) {
      onError(2002)
      return
    }
    // Set before the request, so the next play() reports this item even if the lookup fails.
    mCurrentItem = item
    if (mMusicService != null) {
      mMusicService!!.retrieveURL(item, {
          jobj: JSONObject ->
        onUrl(jobj)
        mLastDurationMs = jobj.optLong("duration")
        // Reset on each response so an earlier trial flag does not carry over.
        mLastTryType = 0
        var url = jobj.optString("song_url")
        var tryUrl = jobj.optString("try_url")
        var isTry = false
        var tryEndMs = 0L

        // Example: an empty song_url with try_url present and try_end 30000 gives
        // callback(try_url, true, 30000). If both URLs are empty, error 5004 is raised instead.
        if (url.isNullOrEmpty()) {
          Timber.tag("TmeMediaPlayer").w("song_url is empty, use try_url instead")
          tryEndMs = jobj.optLong("try_end", 0L)
          url = tryUrl
          isTry = true
          mLastTryType = 1
        }
        if (TextUtils.isEmpty(url)) {
          onError(5004, "audio url is empty,the current account may not have the corresponding permissions")
        } else {
          callback(url, isTry, tryEndMs)
        }
      }) {
          errCode: Int, errMsg: String ->
        onError(errCode, errMsg)
      }
    }
  }

  override fun generateRecord(item: MetaItem): Record {
    val sn = this.sn
    val source = item.source
    val id = item.info.optString("itemid", "")
    val lvt = System.currentTimeMillis()
    val sid = item.sid

    // The record is stamped with the current time and a fixed 0 in the fifth field.
    return Record(sn, source, id, lvt, 0, sid)
  }

  override fun canDispose(item: MetaItem): Boolean {
    if (item.info.has("itemid")) {
      val itemId = item.info.optString("itemid", "")
      // Both a non-empty itemid and a source of exactly "tme" are required.
      return itemId.isNotEmpty() && item.source == "tme"
    }
    return false
  }

  override fun getAudioUrls(item: MetaItem, callback: (infoJson: JSONObject) -> Unit, errorCallback: (errCode: Int, errMsg: String) -> Unit) {
    // 判断网络是否可用
    if (!NetworkUtil.isNetworkAvailable(context)) {
      errorCallback(2002, "no net")
      return
    }
    // The raw service JSON is passed through, and the playback fields used by play() are left
    // untouched.
    if (mMusicService != null) {
      mMusicService!!.retrieveURL(item, {
          jobj: JSONObject ->
        callback(jobj)
      }) {
          errCode: Int, errMsg: String ->
        errorCallback(errCode, errMsg)
      }
    }
  }

  override fun stateChange(state: MetaState) {
    if (state == MetaState.COMPLETE) {
      // Remembered so the next play() reports the full duration instead of the position.
      mIsCompleted = true
    }
    super.stateChange(state)
  }

  /**
   * play audio
   * @param item      audio content
   */
  override fun play(item: MetaItem) {
    if (mCurrentItem != null) {
      // Example: a duration of 180000 and a position of 200000 give 180000. After COMPLETE, the
      // duration is used whatever the position.
      val endTimeS = if (mIsCompleted) mLastDurationMs else min(getCurrentPos(), mLastDurationMs)

      mMusicService?.uploadPlayData(
        mCurrentItem!!,
        mLastDurationMs,
        endTimeS,
        mPlayType,
        mApi,
        mSourceId,
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(mLastLvt)),
        1,
        "SQ",
        mLastTryType
      )
    }

    // Reset only after the upload, because the report must still describe the previous item.
    mLastLvt = System.currentTimeMillis()
    mIsCompleted = false
    super.play(item)
  }

}
