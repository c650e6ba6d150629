/*
 * Listens to the phone's call state and forwards each change to the ring as a vibration event. On
 * Android 12 and later, checkAndRegisterCallListener registers a TelephonyCallback, and on older
 * versions a PhoneStateListener. It keeps whichever one it made in a field of this singleton.
 * isCallListenerRegistered reads those two fields, and unregisterCallListener detaches the
 * listener and clears both. Each state change goes through onCallState, which drops it while the
 * ring is disconnected; otherwise ringing maps to one event and every other state to the other.
 */
package com.fenmelor.calmevik.appV2.ring.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.calmevik.common.util.LogUtil
import com.obdevex.ringsdk.ServiceSdkCommandV2

/**
 * 来电提醒: while the call reminder is on, an incoming call makes the connected ring vibrate, and
 * the vibration stops when the call is answered or ends. Needs READ_PHONE_STATE.
 */
object CallManager {

    /** 来电响铃 */
    private const val CALL_EVENT_RINGING = 1

    /** 接听或挂断 */
    private const val CALL_EVENT_STOP = 0

    /**
     * Typed Any, so it is cast back to TelephonyCallback before unregistering.
     */
    private var telephonyCallback: Any? = null
    private var phoneStateListener: PhoneStateListener? = null

    fun hasCallPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * True while either field is non-null, so the registration guard and this check depend only on
     * these two fields.
     */
    fun isCallListenerRegistered(): Boolean = telephonyCallback != null || phoneStateListener != null

    /**
     * Registers once, and only with the permission; a second call does nothing.
     */
    fun checkAndRegisterCallListener(context: Context) {
        if (isCallListenerRegistered() || !hasCallPermission(context)) {
            return
        }
        // A missing or wrongly typed service ends registration silently and leaves both fields
        // null, so a later call tries again.
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val callback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                override fun onCallStateChanged(state: Int) = onCallState(state)
            }
            // State changes are delivered on the main thread's executor.
            telephonyManager.registerTelephonyCallback(ContextCompat.getMainExecutor(context), callback)
            telephonyCallback = callback
        } else {
            @Suppress("DEPRECATION")
            val listener = object : PhoneStateListener() {
                @Deprecated("Deprecated in Java")
                override fun onCallStateChanged(state: Int, phoneNumber: String?) = onCallState(state)
            }
            @Suppress("DEPRECATION")
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
            phoneStateListener = listener
        }
        LogUtil.d("CallManager 来电监听已注册")
    }

    fun unregisterCallListener(context: Context) {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // The callback is only ever created on API 31 and later, and unregisterTelephonyCallback
        // exists only there, so the call is guarded by the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (telephonyCallback as? TelephonyCallback)?.let { telephonyManager?.unregisterTelephonyCallback(it) }
        }
        @Suppress("DEPRECATION")
        phoneStateListener?.let { telephonyManager?.listen(it, PhoneStateListener.LISTEN_NONE) }
        // Both fields are cleared even when the service lookup failed, so isCallListenerRegistered
        // turns false and a later register call runs again.
        telephonyCallback = null
        phoneStateListener = null
    }

    private fun onCallState(state: Int) {
        if (!RingConnectionManager.isConnected()) {
            return
        }
        // Only CALL_STATE_RINGING starts the vibration, and idle and off-hook both send the stop
        // event. For example, answering moves the state to off-hook, which sends 0.
        val event = if (state == TelephonyManager.CALL_STATE_RINGING) CALL_EVENT_RINGING else CALL_EVENT_STOP
        LogUtil.d("CallManager 来电状态=$state, 发送震动事件=$event")
        ServiceSdkCommandV2.vibrateCallEvent(event)
    }
}
