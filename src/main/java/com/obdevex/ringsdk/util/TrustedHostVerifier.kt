package com.obdevex.ringsdk.util

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

internal object TrustedHostVerifier : HostnameVerifier {
    /**
     * Matches the host against the list ignoring case. A null host never matches, and the session
     * is not examined.
     */
    override fun verify(host: String?, session: SSLSession?): Boolean {

        val trustHosts = listOf(
            "api.vendor.example"
        )

        if (trustHosts.isEmpty()) {
            return false
        }

        for (trustHost in trustHosts) {
            if (host.equals(trustHost, true)) {
                return true
            }
        }

        return false
    }

}
