package com.obdevex.ringsdk.util

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

internal object TrustedHostVerifier : HostnameVerifier {
    /**
     * Matches the host against the list ignoring case, then checks the session's certificate against
     * it. A null host never matches.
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
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
            }
        }

        return false
    }

}
