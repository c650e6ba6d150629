/*
 * Handles a successful auth-check reply. The body is parsed, and its data goes to the success
 * callback when needResult is set. The shared check thread and handler are then shut down.
 */
package com.iflytek.aiui.player.players


internal class CheckAuthRunnableRun1(
    private val remote: TmeMusicRemote,
    private val runnable: TmeMusicRemote.CheckAuthRunnable
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val data = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouAuthBase>>(
            it,
            CheckAuthRunnableRun1TypeToken().type
        )
        if (runnable.needResult) {
            // data.data!! throws if the reply carries no data, so the thread shutdown below is
            // skipped.
            runnable.success.invoke(data.data!!)
        }
        // Locked on remote because CheckAuthRunnableRun2 and the order checks clear the same
        // fields.
        synchronized(remote) {
            if (remote.mCheckThread != null) {
                remote.mCheckHandler?.removeCallbacks(remote.mCurCheckRunnable!!)
                remote.mCheckThread!!.quit()
                remote.mCheckThread = null
                remote.mCheckHandler = null
            }
        }
    }
}
