/*
 * Wraps the socket factory of a TLS context built on the given trust manager. Every createSocket
 * overload gets its socket from that delegate and passes it through upgrade, which widens the
 * enabled protocol list. Cipher suite queries go straight to the delegate.
 */
package com.calmevik.common.network.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * SSLSocketFactory that checks certificates with the given trust manager and turns on every
 * TLS 1.2 / 1.3 protocol the platform supports on each socket, whatever the platform enables by
 * default.
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {
    /**
     * Only these names are ever added; protocols that are already enabled are kept even if they
     * are not listed here.
     */
    private static final List<String> WANTED_PROTOCOLS = Arrays.asList("TLSv1.2", "TLSv1.3");

    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null random source
            // lets the provider choose its default.
            context.init(null, new TrustManager[]{trustManager}, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Construction fails with an unchecked exception, so callers need no checked catch.
            throw new IllegalStateException("TLS unavailable", e);
        }
    }

    private Socket upgrade(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Starts from the currently enabled list and only appends, so nothing is ever
            // disabled. For example, enabled TLSv1 and TLSv1.1 with TLSv1.2 supported becomes
            // TLSv1, TLSv1.1, TLSv1.2.
            List<String> protocols = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            // A wanted protocol that the platform does not support is skipped, since enabling it
            // would make setEnabledProtocols throw.
            for (String supported : sslSocket.getSupportedProtocols()) {
                if (WANTED_PROTOCOLS.contains(supported) && !protocols.contains(supported)) {
                    protocols.add(supported);
                }
            }
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        // Sockets that are not SSL sockets come back unchanged.
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an existing connected socket; autoClose decides whether closing the TLS
     * socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return upgrade(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return upgrade(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return upgrade(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return upgrade(delegate.createSocket(address, port, localAddress, localPort));
    }
}
