/*
 * Wraps a set of music-service HTTP endpoints behind callback-style methods that build form
 * parameters, send them through the inherited invokePost or invokeGet with commonParams, and
 * decode each JSON reply with one shared Gson into a typed TmeRemoteResponse whose data goes to
 * the success callback. Most kugou calls go through judgeAndRequestIsActivated, while the order,
 * purchase and tmall calls go straight to the base invoker. Polling for QR-code authorization and
 * order status runs on one background HandlerThread kept in mCheckThread and mCheckHandler,
 * guarded by the instance lock, so at most one check of either kind is active at a time. A single
 * instance lives in the companion object: it is created by createInstance and cleared by destroy.
 */
package com.iflytek.aiui.player.players

import android.os.Handler
import android.os.HandlerThread
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.aiui.player.common.remote.BaseRemoteService

/**
 * The constructor is private, so instances come only from createInstance; commonParams is wrapped
 * in TmeRequestParams for the base service.
 */
class TmeMusicRemote private constructor(commonParams: String) :
    BaseRemoteService(TmeRequestParams(commonParams)) {

    /**
     * Read only when the host initializer runs during construction, so changing it later has no
     * effect on host.
     */
    private var isGray = false

    /**
     * Set by activate and queryIsActivated; no request path in this class reads it back.
     */
    private var mIsActivated = false

    /**
     * Evaluated once during construction while isGray is still false, so the initializer always
     * takes the second choice; the property stays writable so the base host can be replaced at
     * runtime.
     */
    public override var host = if (isGray) "https://adf-pre.xfyun.cn/music" else "https://adf.xfyun.cn"

    /**
     * Base address for the order, ware and purchased-asset endpoints; every other endpoint is
     * built from host.
     */
    var host_order = "https://aios.xfyun.cn"

    /**
     * Built on first use and then shared by every response callback.
     */
    internal val mGson: Gson by lazy {
        Gson()
    }

    /**
     * isDebug and logInterceptor are inherited; both are set from the same flag so the stored mode
     * and the logging setup agree.
     */
    fun setDebugMode(isDebug: Boolean) {
        this.isDebug = isDebug
        logInterceptor(isDebug)
    }

    /**
     * A success reply marks the device as activated; on failure the message decides the outcome,
     * as the next branch shows.
     */
    fun activate(success: () -> Unit, failed: (errNo: Int, errMsg: String) -> Unit) {
        invokePost("$host/tme/active", commonParams, null, onResponse = {
            mIsActivated = true
            success()
        }, onFailed = { errNo, errMsg ->
            if (errMsg.contains("已经激活")) {
                mIsActivated = true
                success()
            } else {
                mIsActivated = false
                failed(errNo, errMsg)
            }
        })
    }

    /**
     * Never reports an error: a successful reply yields true and any failure yields false, and in
     * both cases the flag is updated before success is called.
     */
    fun queryIsActivated(success: (Boolean) -> Unit) {
        invokePost("$host/tme/isActive", commonParams, null, onResponse = {
            mIsActivated = true
            success(mIsActivated)
        }, onFailed = { _, _ ->
            mIsActivated = false
            success(mIsActivated)
        })
    }

    /**
     * Runs block immediately on the calling thread and returns; the failed callback is accepted
     * but not called here, so each wrapped request is sent without checking mIsActivated.
     */
    private fun judgeAndRequestIsActivated(failed: (Int, String) -> Unit, block: () -> Unit) {
        block()
    }

    /**
     * The SMS request sends only the mobile number. The reply is decoded through an anonymous
     * TypeToken subclass because Gson cannot otherwise see the generic argument of
     * TmeRemoteResponse. A reply whose data is null makes data!! throw inside onResponse rather
     * than reaching failed; every kugou, tmall and purchase method below uses the same
     * decode-and-unwrap pattern.
     */
    fun kugouSendSMS(mobile: String, success: (TmeKugouSms) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/sms/get",
                    commonParams,
                    listOf(
                            "mobile" to mobile
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouSms>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouSms>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Delegates to kugouPhoneLoginRequest, which sends mobile, code and the user id as "userid".
     */
    fun kugouPhoneLogin(mobile: String, code: String, kugouUserId: String, success: (TmeKugouAuth) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            kugouPhoneLoginRequest(mobile, code, kugouUserId, success, failed)
        }
    }

    /**
     * Takes no extra parameters; the returned TmeKugouQrcode is what the caller then passes to
     * kugouCheckQrcodeAuth as its ticket.
     */
    fun kugouGetLoginQrcode(success: (TmeKugouQrcode) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/qrcode/get",
                    commonParams,
                    null,
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouQrcode>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouQrcode>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * The reply body is ignored; any successful response counts as a completed logout.
     */
    fun kugouLogout(success: () -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/user/logout",
                    commonParams,
                    null,
                    onResponse = {
                        success()
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * 循环检查二维码的授权结果，kugouCancelCheckQrcodeAuth函数可取消得到结果之前的循环操作
     */
    internal var mCheckThread: HandlerThread? = null
    /**
     * Created together with mCheckThread by whichever check starts first; both are set back to
     * null by either cancel method.
     */
    internal var mCheckHandler: Handler? = null
    /**
     * Remembers the posted auth runnable so kugouCancelCheckQrcodeAuth can remove it from the
     * handler and clear its needResult; cancelling does not reset this field.
     */
    internal var mCurCheckRunnable: CheckAuthRunnable? = null

    /**
     * Each run sends one auth request for the ticket; the fields are vars, so the same object
     * keeps the ticket and callbacks between runs.
     */
    inner class CheckAuthRunnable(
            var ticket: String,
            var success: (TmeKugouAuthBase) -> Unit,
            var failed: (Int, String) -> Unit
    ) : Runnable {

        /**
         * Set to false by kugouCancelCheckQrcodeAuth; run() itself does not read it.
         */
        var needResult = true

        /**
         * Runs on the check thread's looper because kugouCheckQrcodeAuth posts it there, so the
         * request starts from that thread.
         */
        override fun run() {
            invokePost(
                "$host/tme/kugou/qrcode/auth",
                commonParams,
                listOf(
                    "ticket" to ticket
                ),
                checkAuthResponse(),
                checkAuthError()
            )
        }

        /**
         * The response handler gets both the outer instance and this runnable, so it can reach the
         * shared check fields and this runnable's callbacks and needResult.
         */
        private fun checkAuthResponse() = CheckAuthRunnableRun1(this@TmeMusicRemote, this)

        /**
         * The error handler is built with the same two references as the response handler.
         */
        private fun checkAuthError() = CheckAuthRunnableRun2(this@TmeMusicRemote, this)
    }

    /**
     * Starts polling for a ticket; the callbacks run through CheckAuthRunnable rather than
     * directly from this method.
     */
    fun kugouCheckQrcodeAuth(ticket: String, success: (TmeKugouAuthBase) -> Unit, failed: (Int, String) -> Unit) {
        // Locks the instance so starting and cancelling a check cannot interleave on mCheckThread
        // and mCheckHandler.
        synchronized(this) {
            // mCheckThread is shared with kugouCheckOrder, so an order check that is still running
            // also blocks a new auth check.
            if (mCheckThread == null) {
                val checkThread = HandlerThread("check-auth")
                mCheckThread = checkThread
                // The thread must be started before its looper is requested, otherwise no Handler
                // can be bound to it.
                checkThread.start()

                val runnable = CheckAuthRunnable(ticket, success, failed)
                mCurCheckRunnable = runnable
                // Binds the handler to the check thread's looper so posted runnables execute there
                // and not on the caller's thread.
                val handler = Handler(checkThread.looper)
                mCheckHandler = handler
                handler.post(runnable)
            } else {
                // Reported synchronously while the lock is held, for example when a second auth
                // check starts before the first is cancelled.
                failed(10002, "invalid operation")
            }
        }
    }

    /**
     * Cancels the pending auth poll and shuts the shared check thread down; calling it when
     * nothing is running only clears needResult, if a runnable exists.
     */
    fun kugouCancelCheckQrcodeAuth() {
        synchronized(this) {
            // Cleared first, outside the null check, so an auth runnable left over after an
            // earlier cancel is also marked as unwanted.
            mCurCheckRunnable?.needResult = false

            val checkThread = mCheckThread
            if (checkThread != null) {
                // Removes only the auth runnable from the queue; an order runnable queued on the
                // same handler is not removed here.
                mCurCheckRunnable?.let { mCheckHandler?.removeCallbacks(it) }
                // quit() stops the looper, so queued messages are dropped and later posts to the
                // old handler are not run.
                checkThread.quit()
                mCheckThread = null
                mCheckHandler = null
            }
        }
    }

    /**
     * Fetches the bound user info with no parameters beyond commonParams.
     */
    fun kugouGetUserInfo(success: (TmeKugouBondedInfo) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/user/info",
                    commonParams,
                    null,
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouBondedInfo>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouBondedInfo>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * The item id is sent under the key "song_id".
     */
    fun kugouGetSong(itemId: String, success: (TmeKugouSong) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/tracklink",
                    commonParams,
                    listOf(
                            "song_id" to itemId
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouSong>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouSong>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Sends playlist_id and returns the playlist description.
     */
    fun kugouGetPlaylist(playlist_id: String, success: (TmeKugouPlaylist) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/playlist/info",
                    commonParams,
                    listOf(
                            "playlist_id" to playlist_id
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouPlaylist>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylist>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Parameterless daily recommendation request.
     */
    fun kugouGetEverydayRecommend(success: (TmeKugouEverydaySong) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/awesome/everyday",
                    commonParams,
                    null,
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouEverydaySong>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouEverydaySong>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Paging is passed as the raw Ints page and size; no range check is done here, so the server
     * decides what zero or negative values mean.
     */
    fun kugouGetSongsOfPlaylist(playlist_id: String, page: Int, size: Int, success: (TmeKugouPlaylistSongList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/playlist/song",
                    commonParams,
                    listOf(
                            "playlist_id" to playlist_id,
                            "page" to page,
                            "size" to size
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouPlaylistSongList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistSongList>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Returns the top-level category list used to pick a categoryId for
     * kugouGetPlaylistByCategory.
     */
    fun kugouGetTopCategory(success: (TmeKugouTopCategory) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/playlist/top",
                    commonParams,
                    null,
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouTopCategory>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouTopCategory>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Sends category_id with page and size and returns a playlist list.
     */
    fun kugouGetPlaylistByCategory(categoryId: String, page: Int, size: Int, success: (TmeKugouPlaylistList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/playlist/classify",
                    commonParams,
                    listOf(
                            "category_id" to categoryId,
                            "page" to page,
                            "size" to size
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouPlaylistList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistList>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Same paging pair as the category query, without a category filter.
     */
    fun kugouGetRecommendPlaylists(page: Int, size: Int, success: (TmeKugouPlaylistList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/playlist/common",
                    commonParams,
                    listOf(
                            "page" to page,
                            "size" to size
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouPlaylistList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistList>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Parameterless recommendation request decoded as TmeKugouAlbumSongList.
     */
    fun kugouGetRecommendSongs(success: (TmeKugouAlbumSongList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/awesome/recommend",
                    commonParams,
                    null,
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouAlbumSongList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouAlbumSongList>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Returns the chart groups that supply the top_id used by kugouGetSongsByTop.
     */
    fun kugouGetTopList(success: (TmeKugouGroupList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/top/list",
                    commonParams,
                    null,
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouGroupList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouGroupList>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Sends top_id as a String with Int paging; kugouGetNewSongs sends top_id to a different path
     * as an Int.
     */
    fun kugouGetSongsByTop(top_id: String, page: Int, size: Int, success: (TmeKugouAlbumSongList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/top/song",
                    commonParams,
                    listOf(
                            "top_id" to top_id,
                            "page" to page,
                            "size" to size
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouAlbumSongList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouAlbumSongList>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Parameterless hot-search request.
     */
    fun kugouGetHotSearch(success: (TmeKugouHotSearch) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/search/hot_tab",
                    commonParams,
                    null,
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouHotSearch>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouHotSearch>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Lists the user's own playlists; kugouGetCollectedPlaylist uses the same reply type for
     * playlists collected from others.
     */
    fun kugouGetSelfPlaylist(success: (TmeKugouPlaylistList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/favorite/self/list",
                    commonParams,
                    null,
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouPlaylistList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistList>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Same shape as kugouGetSelfPlaylist but sent to the "other" favorite list path.
     */
    fun kugouGetCollectedPlaylist(success: (TmeKugouPlaylistList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/favorite/other/list",
                    commonParams,
                    null,
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouPlaylistList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistList>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * An empty type is replaced by "other", so "" and "other" send the same request. The decode
     * variable is named typeToken because the parameter type shadows the usual name.
     */
    fun kugouGetSongsOfCollectedPlaylist(playlist_id: String, type: String, page: Int, size: Int, success: (TmeKugouPlaylistSongList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/favorite/song",
                    commonParams,
                    listOf(
                            "playlist_id" to playlist_id,
                            "page" to page,
                            "size" to size,
                            "type" to if (type.isEmpty()) "other" else type
                    ),
                    onResponse = {
                        val typeToken = object : TypeToken<TmeRemoteResponse<TmeKugouPlaylistSongList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistSongList>>(it, typeToken)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * cmd is sent unchanged as an Int; its meaning is left to the server.
     */
    fun kugouManagePlaylistCollection(cmd: Int, playlistId: String, playlistExtraId: String, success: (TmeKugouPlaylistResult) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/favorite/oper/playlist",
                    commonParams,
                    listOf(
                            "cmd" to cmd,
                            "playlist_id" to playlistId,
                            "playlist_extra_id" to playlistExtraId
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouPlaylistResult>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistResult>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Like the playlist variant, with song_id and song_extra_id added to the playlist id.
     */
    fun kugouManageSongCollection(cmd: Int, playlistId: String, songId: String, songExtraId: String, success: (TmeKugouSongResult) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/favorite/oper/song",
                    commonParams,
                    listOf(
                            "cmd" to cmd,
                            "playlist_id" to playlistId,
                            "song_id" to songId,
                            "song_extra_id" to songExtraId
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouSongResult>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouSongResult>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * top_id is an Int here and is sent as a number, not a string.
     */
    fun kugouGetNewSongs(topId: Int, page: Int, size: Int, success: (TmeKugouAlbumSongList) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/awesome/newsong",
                    commonParams,
                    listOf(
                            "top_id" to topId,
                            "page" to page,
                            "size" to size
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouAlbumSongList>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouAlbumSongList>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Keyword search with paging.
     */
    fun kugouSearchSongs(keyword: String, page: Int, size: Int, success: (TmeKugouSearchSongResult) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/search/song",
                    commonParams,
                    listOf(
                            "keyword" to keyword,
                            "page" to page,
                            "size" to size
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouSearchSongResult>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouSearchSongResult>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Single-keyword search without paging.
     */
    fun kugouComplexSearch(keyword: String, success: (TmeKugouComplexSearchResult) -> Unit, failed: (Int, String) -> Unit) {
        judgeAndRequestIsActivated(failed) {
            invokePost(
                    "$host/tme/kugou/search/complex",
                    commonParams,
                    listOf(
                            "keyword" to keyword
                    ),
                    onResponse = {
                        val type = object : TypeToken<TmeRemoteResponse<TmeKugouComplexSearchResult>>() {}.type
                        val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouComplexSearchResult>>(it, type)
                        success(resp.data!!)
                    },
                    onFailed = failed
            )
        }
    }

    /**
     * Only query is required. Each filter defaults to an empty string and is passed on unchanged,
     * so omitted filters still reach the request as empty values.
     */
    fun kugouVoiceSearch(
        query: String,
        album: String = "",
        singer: String = "",
        song: String = "",
        style: String = "",
        lang: String = "",
        movie: String = "",
        toplist: String = "",
        version: String = "",
        success: (TmeKugouVoiceSearchResult) -> Unit,
        failed: (Int, String) -> Unit
    ) {
        // The request object takes failed before success, the reverse of this method's parameter
        // order.
        judgeAndRequestIsActivated(failed) {
            kugouVoiceSearchRequest(query, album, singer, song, style, lang, movie, toplist, version, success, failed)
        }
    }

    /**
     * Fetches lyrics for one song id through KugouLyricRequest.
     */
    fun kugouGetLyric(
        songId: String,
        success: (TmeKugouLyric) -> Unit,
        failed: (Int, String) -> Unit
    ) {
        judgeAndRequestIsActivated(failed) {
            kugouGetLyricRequest(songId, success, failed)
        }
    }

    /**
     * songIds is a single String passed through as given; any joining of several ids is the
     * caller's job.
     */
    fun kugouBatchGetSongInfo(
        songIds: String,
        success: (TmeKugouAlbumSongList) -> Unit,
        failed: (Int, String) -> Unit
    ) {
        judgeAndRequestIsActivated(failed) {
            kugouBatchGetSongInfoRequest(songIds, success, failed)
        }
    }

    /**
     * The only request method here that is wrapped rather than inlined; kugouPhoneLogin reaches it
     * through judgeAndRequestIsActivated.
     */
    private fun kugouPhoneLoginRequest(mobile: String, code: String, kugouUserId: String, success: (TmeKugouAuth) -> Unit, failed: (Int, String) -> Unit) {
        invokePost(
                "$host/tme/kugou/sms/login",
                commonParams,
                listOf(
                        "mobile" to mobile,
                        "code" to code,
                        "userid" to kugouUserId
                ),
                onResponse = {
                    val type = object : TypeToken<TmeRemoteResponse<TmeKugouAuth>>() {}.type
                    val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouAuth>>(it, type)
                    success(resp.data!!)
                },
                onFailed = failed
        )
    }

    /**
     * Bundles every search field with this instance and both callbacks into one request object and
     * starts it at once with invoke().
     */
    private fun kugouVoiceSearchRequest(query: String, album: String, singer: String, song: String, style: String, lang: String, movie: String, toplist: String, version: String, success: (TmeKugouVoiceSearchResult) -> Unit, failed: (Int, String) -> Unit) {
        TmeMusicRemoteKugouVoiceSearch(query, album, singer, song, style, lang, movie, toplist, version, this, failed, success).invoke()
    }

    /**
     * Same delegation pattern as the voice search, with only the song id.
     */
    private fun kugouGetLyricRequest(songId: String, success: (TmeKugouLyric) -> Unit, failed: (Int, String) -> Unit) {
        KugouLyricRequest(songId, this, failed, success).invoke()
    }

    /**
     * Same delegation pattern, passing the id string through unchanged.
     */
    private fun kugouBatchGetSongInfoRequest(songIds: String, success: (TmeKugouAlbumSongList) -> Unit, failed: (Int, String) -> Unit) {
        KugouBatchGetSongInfo1(songIds, this, failed, success).invoke()
    }

    /**
     * Unlike the other decoders, data is passed on without !!, so a reply with no data reaches
     * success as null instead of throwing. This call and the other host_order calls pass
     * dismissNullError = true and originCode = 200 to the base invoker.
     */
    fun kugouGetListenCard(success: (TmeKugouWareInfo?) -> Unit, failed: (Int, String) -> Unit) {
        invokeGet("$host_order/tme/server/auth/ware/listenCard", commonParams, null, onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeKugouWareInfo>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouWareInfo>>(it, type)
            success(resp.data)
        }, onFailed = failed, dismissNullError = true, originCode = 200)
    }

    /**
     * A generic List element type needs the TypeToken as well, or Gson would not know to build
     * TmeKugouWareInfo objects; here data is unwrapped with !!.
     */
    fun kugouGetWareList(success: (List<TmeKugouWareInfo>) -> Unit, failed: (Int, String) -> Unit) {
        invokeGet("$host_order/tme/server/auth/ware/list", commonParams, null, onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<List<TmeKugouWareInfo>>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<List<TmeKugouWareInfo>>>(it, type)
            success(resp.data!!)
        }, onFailed = failed, dismissNullError = true, originCode = 200)
    }

    /**
     * Every value is converted to a String before sending, and clientType is fixed to "Android"
     * whatever the caller passes.
     */
    fun kugouBuyWare(wareId: Int, uid: String, tmeUid: String, signUser: Int, deviceType: String, success: (TmeKugouBuyInfo) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host_order/tme/server/auth/order/buyGoods",
            commonParams,
            listOf(
                "wareId" to wareId.toString(),
                "uid" to uid,
                "tmeUid" to tmeUid,
                "clientType" to "Android",
                "signUser" to signUser.toString(),
                "deviceType" to deviceType
            ),
            onResponse = {
                val type = object : TypeToken<TmeRemoteResponse<TmeKugouBuyInfo>>() {}.type
                val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouBuyInfo>>(it, type)
                success(resp.data!!)
            }, onFailed = failed, dismissNullError = true, originCode = 200)
    }

    /**
     * Mirrors kugouCheckQrcodeAuth and uses the same thread fields, so a running auth check makes
     * this fail with 10002, and the reverse holds too.
     */
    fun kugouCheckOrder(tradeNo: String, success: (TmeKugouOrderInfo) -> Unit, failed: (Int, String) -> Unit) {
        synchronized(this) {
            // Checking mCheckThread rather than mCheckOrderRunnable is what makes the two kinds of
            // check exclude each other.
            if (mCheckThread == null) {
                val checkThread = HandlerThread("check-auth")
                mCheckThread = checkThread
                checkThread.start()

                val runnable = CheckOrderRunnable(tradeNo, success, failed)
                mCheckOrderRunnable = runnable
                val handler = Handler(checkThread.looper)
                mCheckHandler = handler
                handler.post(runnable)
            } else {
                failed(10002, "invalid operation")
            }
        }
    }

    /**
     * Declared after its first use, which Kotlin allows for class members; kugouCancelCheckOrder
     * clears its needResult but keeps the reference.
     */
    internal var mCheckOrderRunnable: CheckOrderRunnable? = null

    /**
     * Polls one trade number; the response and error handlers are built from the outer instance
     * and this runnable.
     */
    inner class CheckOrderRunnable(
        var tradeNo: String,
        var success: (TmeKugouOrderInfo) -> Unit,
        var failed: (Int, String) -> Unit
    ) : Runnable {

        /**
         * Set to false by kugouCancelCheckOrder; run() does not read it.
         */
        var needResult = true

        /**
         * Uses GET against the order host with the same dismissNullError and originCode flags as
         * the other order calls.
         */
        override fun run() {
            invokeGet("$host_order/tme/server/auth/order/search", commonParams, listOf(
                "tradeNo" to tradeNo
            ), onResponse = checkOrderResponse(), onFailed = checkOrderError(), dismissNullError = true,
                originCode = 200)
        }

        /**
         * Receives the outer instance first and the runnable second.
         */
        private fun checkOrderResponse() = CheckOrderRunnableRun1(this@TmeMusicRemote, this)

        /**
         * Receives the two references in the reverse order from checkOrderResponse, matching that
         * class's constructor.
         */
        private fun checkOrderError() = CheckOrderRunnableRun2(this, this@TmeMusicRemote)
    }

    /**
     * POSTs page and size to the order host and decodes a purchased-album result.
     */
    fun kugouGetPurchasedAlbums(page: Int, size: Int, success: (TmeKugouPurchasedAlbumResult) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host_order/tme/kugou/asset/purchased/albums", commonParams, listOf(
            "page" to page,
            "size" to size
        ), onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeKugouPurchasedAlbumResult>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouPurchasedAlbumResult>>(it, type)
            success(resp.data!!)
        }, onFailed = failed, dismissNullError = true, originCode = 200)
    }

    /**
     * Same paging request for purchased songs, decoded as TmeKugouAlbumSongList.
     */
    fun kugouGetPurchasedSongs(page: Int, size: Int, success: (TmeKugouAlbumSongList) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host_order/tme/kugou/asset/purchased/songs", commonParams, listOf(
            "page" to page,
            "size" to size
        ), onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeKugouAlbumSongList>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeKugouAlbumSongList>>(it, type)
            success(resp.data!!)
        }, onFailed = failed, dismissNullError = true, originCode = 200)
    }

    /**
     * Order counterpart of kugouCancelCheckQrcodeAuth; it also stops the shared thread, even when
     * that thread was started for an auth check.
     */
    fun kugouCancelCheckOrder() {
        synchronized(this) {
            mCheckOrderRunnable?.needResult = false

            val checkThread = mCheckThread
            if (checkThread != null) {
                // Only the order runnable is removed here; quitting the looper on the next line
                // drops anything else that is still queued.
                mCheckOrderRunnable?.let { mCheckHandler?.removeCallbacks(it) }
                // Once quit, the thread cannot be reused, which is why the fields are cleared so
                // the next check builds a new thread.
                checkThread.quit()
                mCheckThread = null
                mCheckHandler = null
            }
        }
    }

    /**
     * Cleans up the base service first, then stops any running check, then clears the singleton.
     */
    override fun destroy() {
        super.destroy()
        
        // Stops the shared check thread whichever kind of check started it, because both cancel
        // methods quit mCheckThread.
        kugouCancelCheckQrcodeAuth()
        // Uses the same class lock as createInstance and getInstance, so a concurrent
        // createInstance sees either the old instance or null, never a half-cleared state. The
        // next createInstance then builds a new instance.
        synchronized(TmeMusicRemote::class.java) {
            instance = null
        }
    }

    /**
     * Tmall calls go straight to invokePost on host without the activation wrapper; productid,
     * month and origin are sent as given.
     */
    fun tmallActivateCard(productId: String, month: Int, origin: Int, success: (TmeTmallExpireTime) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host/tme/tingmall/activeCard", commonParams, listOf(
            "productid" to productId,
                "month" to month,
                "origin" to origin
        ), onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeTmallExpireTime>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeTmallExpireTime>>(it, type)
            success(resp.data!!)
        }, onFailed = failed)
    }

    /**
     * Parameterless category-group request decoded as TmeTmallDocList.
     */
    fun tmallGetCategoryGroup(success: (TmeTmallDocList) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host/tme/tingmall/getIoTCategoryGroup", commonParams, null, onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeTmallDocList>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeTmallDocList>>(it, type)
            success(resp.data!!)
        }, onFailed = failed)
    }

    /**
     * Sends only productid and returns an expiry time, the same reply type as tmallActivateCard.
     */
    fun tmallGetExpireTime(productId: String, success: (TmeTmallExpireTime) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host/tme/tingmall/device/info", commonParams, listOf(
            "productid" to productId
        ), onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeTmallExpireTime>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeTmallExpireTime>>(it, type)
            success(resp.data!!)
        }, onFailed = failed)
    }

    /**
     * Menu lookup by product id; same reply type as the category group.
     */
    fun tmallGetCategoryMenu(productId: String, success: (TmeTmallDocList) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host/tme/tingmall/CategoryExInfo/getIoTCategoryMenu", commonParams, listOf(
            "productid" to productId
        ), onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeTmallDocList>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeTmallDocList>>(it, type)
            success(resp.data!!)
        }, onFailed = failed)
    }

    /**
     * Station lookup keyed by categoryCode.
     */
    fun tmallGetCategoryStation(categoryCode: String, success: (TmeTmallDocList) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host/tme/tingmall/CategoryExInfo/getIoTCategoryStation", commonParams, listOf(
            "categoryCode" to categoryCode
        ), onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeTmallDocList>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeTmallDocList>>(it, type)
            success(resp.data!!)
        }, onFailed = failed)
    }

    /**
     * Paging here uses offset and length rather than page and size, sent as raw Ints.
     */
    fun tmallGetCategoryItem(categoryId: String, offset: Int, length: Int, success: (TmeTmallDocList) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host/tme/tingmall/CategoryExInfo/getIoTCategoryItem", commonParams, listOf(
            "categoryid" to categoryId,
                "offset" to offset,
                "length" to length
        ), onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeTmallDocList>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeTmallDocList>>(it, type)
            success(resp.data!!)
        }, onFailed = failed)
    }

    /**
     * songId and songRate are sent as Ints and ssl as a String, all passed through unchanged.
     */
    fun tmallGetPlayUrl(songId: Int, songRate: Int, ssl: String, success: (TmeTmallPlayUrl) -> Unit, failed: (Int, String) -> Unit) {
        invokePost("$host/tme/tingmall/tracklink", commonParams, listOf(
            "songid" to songId,
                "songRate" to songRate,
                "ssl" to ssl
        ), onResponse = {
            val type = object : TypeToken<TmeRemoteResponse<TmeTmallPlayUrl>>() {}.type
            val resp = mGson.fromJson<TmeRemoteResponse<TmeTmallPlayUrl>>(it, type)
            success(resp.data!!)
        }, onFailed = failed)
    }

    /**
     * Holds the single process-wide instance; every access goes through the class-object lock.
     */
    companion object {
        /**
         * Set by createInstance and cleared only by destroy.
         */
        private var instance: TmeMusicRemote? = null

        /**
         * Creates the instance on the first call only. Later calls return the existing one and
         * ignore tmeParams, so createInstance("a") followed by createInstance("b") still returns
         * the instance built with "a" until destroy runs.
         */
        fun createInstance(tmeParams: String): TmeMusicRemote {
            synchronized(TmeMusicRemote::class.java) {
                if (instance == null) {
                    instance = TmeMusicRemote(tmeParams)
                }
                // Cannot be null here because the branch above has just assigned it while the lock
                // is held.
                return instance!!
            }
        }

        /**
         * Returns null before the first createInstance and after destroy; it never creates an
         * instance.
         */
        fun getInstance(): TmeMusicRemote? {
            synchronized(TmeMusicRemote::class.java) {
                return instance
            }
        }
    }
}
