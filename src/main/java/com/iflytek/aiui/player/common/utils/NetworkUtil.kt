/*
 * Reports whether the active network declares internet capability, and returns false as soon as
 * the connectivity service, the active network or its capabilities are missing.
 */
package com.iflytek.aiui.player.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    /**
     * True when the active network reaches the internet.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        // Only the declared internet capability is checked; a network that has it but is not yet
        // validated still counts as available.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
