package com.fenmelor.calmevik.appV2.ring.notify

import android.app.Notification
import android.content.ComponentName
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.callback.BCallback
import com.calmevik.common.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RingNotificationListenerService : NotificationListenerService() {

    private val tag = "RingMessageNotify"
    /**
     * Debounce window in milliseconds: notifyRing runs only after 3000 ms pass with no new
     * selected notification, so a burst becomes one ring alert.
     */
    private val msgNotifyInterval = 3000L
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so the debounced
     * collector keeps running after an emit fails.
     */
    private val notificationScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * With no replay or buffer, emit suspends until the collector takes the value, which is why
     * checkToNotify emits from a launched coroutine.
     */
    private val msgFlow = MutableSharedFlow<StatusBarNotification>()

    override fun onCreate() {
        super.onCreate()
        // The notification value is ignored; only its timing counts. For example, posts at 0 s, 1
        // s and 2 s give one notifyRing at about 5 s.
        msgFlow.debounce(msgNotifyInterval)
            .onEach {
                notifyRing()
            }
            .launchIn(notificationScope)
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        // Asks the system to bind this listener again, so notifications keep arriving after a
        // disconnect.
        requestRebind(ComponentName(this, RingNotificationListenerService::class.java))
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        checkToNotify(sbn)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?, ranking: RankingMap?) {
        super.onNotificationPosted(sbn, ranking)
        checkToNotify(sbn)
    }

    private fun checkToNotify(sbn: StatusBarNotification?) {
        // Connection is checked first, so nothing is filtered or queued while the ring is offline.
        if (!RingConnectionManager.isConnected()) {
            LogUtil.d("$tag ring not connected")
            return
        }

        if (sbn == null) {
            LogUtil.d("$tag statusBarNotification is null")
            return
        }

        val channelId = sbn.notification.channelId

        // Title and text are used only for logging; extras may be null, in which case both are
        // null.
        val title = sbn.notification.extras?.getString(Notification.EXTRA_TITLE, "")
        val text = sbn.notification.extras?.getString(Notification.EXTRA_TEXT, "")
        LogUtil.d(
            "$tag notification package=${sbn.packageName}, key=${sbn.key}, channelId=$channelId, title=$title, text=$text"
        )

        // Only notifications that the helper accepts for this package, key and channel reach the
        // debounced flow.
        if (!RingMessageNotifyHelper.isSelectedNotification(
                this,
                sbn.packageName,
                sbn.key,
                channelId
            )
        ) {
            LogUtil.d("$tag package not selected: ${sbn.packageName}")
            return
        }

        notificationScope.launch {
            msgFlow.emit(sbn)
        }
    }

    /**
     *  通知戒指有新消息（由防抖后的消息流触发）。
     */
    private fun notifyRing() {
        // Checked again because the ring can disconnect during the debounce window.
        if (!RingConnectionManager.isConnected()) {
            LogUtil.d("$tag ring disconnected, skip messageNotifyEvent")
            return
        }

        // The result is only logged; a false result is not retried.
        ServiceSdkCommandV2.messageNotifyEvent(object : BCallback {
            override fun result(result: Boolean) {
                LogUtil.d("$tag messageNotifyEvent result=$result")
            }
        })
    }

    override fun onDestroy() {
        // Cancelling the scope stops the debounced collector and any pending emits before the
        // service is torn down.
        notificationScope.cancel()
        super.onDestroy()
    }
}
