/*
 * Handles an auth-check error. Code 200300 re-posts the same runnable on the check handler after
 * 1000 ms, so polling goes on. Any other code reports failure when needResult is set and shuts the
 * check thread down.
 */
package com.iflytek.aiui.player.players


internal class CheckAuthRunnableRun2(
    private val remote: TmeMusicRemote,
    private val runnable: TmeMusicRemote.CheckAuthRunnable
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        // keep polling once a second while the server answers 200300
        if (code == 200300) {
            synchronized(remote) {
                remote.mCheckHandler?.postDelayed(runnable, 1000)
            }
        } else {
            if (runnable.needResult) {
                runnable.failed.invoke(code, message)
            }
            synchronized(remote) {
                // The null check turns a second shutdown, after another path has cleared the
                // thread, into a no-op.
                if (remote.mCheckThread != null) {
                    remote.mCheckHandler?.removeCallbacks(remote.mCurCheckRunnable!!)
                    remote.mCheckThread!!.quit()
                    remote.mCheckThread = null
                    remote.mCheckHandler = null
                }
            }
        }
    }
}
