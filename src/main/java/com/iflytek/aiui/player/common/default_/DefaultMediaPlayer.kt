/*
 * Plays media items by fetching their audio address through a DefaultMusicService built once at
 * construction with a reference back to this player. Parameter changes go both to the shared
 * mConfig map and to that service, so the two stay in step. retrieveURL reports failures through
 * the player's own onError, while getAudioUrls hands the raw JSON and error codes to the caller's
 * callbacks. The player only accepts items from the "kuwo" source with a non-empty "itemid", and
 * logs each one as a Record starting at the current time.
 */
package com.iflytek.aiui.player.common.default_

import android.content.Context
import android.text.TextUtils
import com.iflytek.aiui.player.common.data.MetaItem
import com.iflytek.aiui.player.common.error.ErrorDef.ERROR_NETWORK_DISCONNECTED
import com.iflytek.aiui.player.common.error.ErrorDef.ERROR_RETRIEVE_URL_EMPTY
import com.iflytek.aiui.player.common.logger.Logger
import com.iflytek.aiui.player.common.logger.Record
import com.iflytek.aiui.player.common.player.AbstractMediaPlayer
import com.iflytek.aiui.player.common.rpc.RPC
import com.iflytek.aiui.player.common.storage.Storage
import com.iflytek.aiui.player.common.utils.NetworkUtil
import org.json.JSONObject

open class DefaultMediaPlayer(context: Context,
                              var mConfig: MutableMap<String,String>,
                              rpc: RPC, storage: Storage,
                              logger: Logger) : AbstractMediaPlayer(context,mConfig,rpc,storage,logger) {
    private var mMusicService : DefaultMusicService? = null
    private var currentItem:MetaItem?=null

    init {
        if(mMusicService==null){
            mMusicService=DefaultMusicService(this)
        }
    }
    override fun setDebug(debug: Boolean) {
        super.setDebug(debug)
        mMusicService?.setDebug(debug)
    }

    /**
     * The local map and the service are both updated, so later reads of mConfig match what the
     * service was told.
     */
    override fun setParameter(key: String, value: String) {
        mConfig[key] = value
        mMusicService?.setParameter(key,value)
    }

    override fun removeParameter(key: String) {
        mConfig.remove(key)
        mMusicService?.removeParameter(key)
    }
    override fun retrieveURL(item: MetaItem, callback: (url: String, isPlayLogin: Boolean, usedTime: Long) -> Unit) {
        getURL(item,callback,true)
    }

    private fun getURL(item: MetaItem, callback: (url: String, isPlayLogin: Boolean, usedTime: Long) -> Unit,retry:Boolean){
        // The network check runs before currentItem is set, so a failed check leaves the
        // previously requested item in place.
        if(!NetworkUtil.isNetworkAvailable(context)){
            onError(ERROR_NETWORK_DISCONNECTED,"no network")
            return
        }
        currentItem=item
        mMusicService?.retrieveURL(item,{
            val s = it.optString("audiopath")
            // optString gives an empty string when "audiopath" is missing, so an absent key and an
            // empty value both end in ERROR_RETRIEVE_URL_EMPTY.
            if (TextUtils.isEmpty(s)) {
                onError(ERROR_RETRIEVE_URL_EMPTY, "audio url is empty,the current account may not have the corresponding permissions")
            } else {
                // The URL is handed on with isPlayLogin false and usedTime 0.
                callback(s, false, 0)
            }
        },{code,description->
            onError(code,description)
        })
    }

    /**
     * Unlike retrieveURL, this never calls onError; the whole response object and any error go
     * only to the supplied callbacks.
     */
    override fun getAudioUrls(item: MetaItem, callback: (jobj: JSONObject) -> Unit, errorCallback: (code: Int, errMsg: String) -> Unit) {
        if(!NetworkUtil.isNetworkAvailable(context)){
            errorCallback(ERROR_NETWORK_DISCONNECTED,"no network")
            return
        }
        mMusicService?.retrieveURL(item,{
            callback(it)
        },{code,description->
            errorCallback(code,description)
        })
    }

    /**
     * playTime starts at 0, and a missing "itemid" gives an empty resourceID.
     */
    override fun generateRecord(item: MetaItem): Record? {
        return Record(clientDeviceID = sn,
                source = item.source,
                resourceID = item.info.optString("itemid", ""),
                beginTime = System.currentTimeMillis(),
                playTime = 0,
                sid = item.sid
        )
    }

    override fun canDispose(item: MetaItem): Boolean {
        // For example, itemid "123" with source "kuwo" gives true, while an empty itemid or source
        // "migu" gives false.
        return if (item.info.has("itemid")) {
            val s = item.info.optString("itemid", "")
            s.isNotEmpty() && item.source == "kuwo"
        } else {
            false
        }
    }
}
