/*
 * Handles an order-check error. Every code ends polling here, with no 200300 retry as in the auth
 * check. Failure is reported when needResult is set, then the thread is quit and its fields are
 * cleared.
 */
package com.iflytek.aiui.player.players


internal class CheckOrderRunnableRun2(
    private val runnable: TmeMusicRemote.CheckOrderRunnable,
    private val remote: TmeMusicRemote
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        if (runnable.needResult) {
            runnable.failed.invoke(code, message)
        }
        synchronized(remote) {
            if (remote.mCheckThread != null) {
                remote.mCheckHandler?.removeCallbacks(remote.mCheckOrderRunnable!!)
                remote.mCheckThread!!.quit()
                remote.mCheckThread = null
                remote.mCheckHandler = null
            }
        }
    }
}
