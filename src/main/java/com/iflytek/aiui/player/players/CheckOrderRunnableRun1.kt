/*
 * Handles a successful order-check reply. The parsed TmeKugouOrderInfo goes to the success
 * callback when needResult is set. Polling then stops or continues, depending on orderStatus.
 */
package com.iflytek.aiui.player.players


internal class CheckOrderRunnableRun1(
    private val remote: TmeMusicRemote,
    private val runnable: TmeMusicRemote.CheckOrderRunnable
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val data = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouOrderInfo>>(
            it,
            CheckOrderRunnableRun1TypeToken().type
        )
        // Throws a NullPointerException if the reply has no data, so neither the callback nor the
        // rescheduling runs.
        val originData = data.data!!
        if (runnable.needResult) {
            runnable.success.invoke(originData)
        }
        // stop polling once the order is paid, otherwise check again in a second
        if (originData.orderStatus == "TRADE_SUCCESS") {
            synchronized(remote) {
                if (remote.mCheckThread != null) {
                    // Removes mCheckOrderRunnable, while the auth paths remove mCurCheckRunnable.
                    remote.mCheckHandler?.removeCallbacks(remote.mCheckOrderRunnable!!)
                    remote.mCheckThread!!.quit()
                    remote.mCheckThread = null
                    remote.mCheckHandler = null
                }
            }
        } else {
            synchronized(remote) {
                remote.mCheckHandler?.postDelayed(runnable, 1000)
            }
        }
    }
}
