/*
 * Provides the hostname check for HttpClientImpl's HTTPS connections, returning whatever the
 * native JniLib1568175671.cZ call decides.
 */
package com.ralmetra.network;

import com.bangcle.andJni.JniLib1568175671;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class ClientHostnameVerifier implements HostnameVerifier {

    final HttpClientImpl client;

    ClientHostnameVerifier(final HttpClientImpl client) {
        this.client = client;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return JniLib1568175671.cZ(this, hostname, session, 50);
    }
}
