/*
 * Builds a TLS socket factory and its matching X509 trust manager for an HTTP client, both backed
 * by the platform's default trust store.
 */
package com.obdevex.ringsdk.ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS for the SDK's HTTPS requests, trusting the system's certificate authorities.
 */
object HttpSslManager {

    class SSLParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    fun getSslSocketFactory(): SSLParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        /**
         * A null KeyStore makes the factory load the system CA store.
         */
        factory.init(null as KeyStore?)
        /**
         * first() throws when no X509 trust manager is present.
         */
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        return SSLParams(context.socketFactory, trustManager)
    }
}
