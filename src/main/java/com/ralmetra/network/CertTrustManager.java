/*
 * Supplies the X509TrustManager that HttpClientImpl installs in the TLS SSLContext it builds for
 * HTTPS connections. All three trust methods pass the instance and their arguments to native
 * JniLib1568175671 calls, so the certificate decisions are made there rather than in Java.
 */
package com.ralmetra.network;

import com.bangcle.andJni.JniLib1568175671;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class CertTrustManager implements X509TrustManager {

    /**
     * Set once by the constructor from the owning client, which creates one trust manager per
     * HttpClientImpl.
     */
    final HttpClientImpl client;

    CertTrustManager(final HttpClientImpl client) {
        this.client = client;
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
        JniLib1568175671.cV(this, chain, authType, 47);
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType) {
        JniLib1568175671.cV(this, chain, authType, 48);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return (X509Certificate[]) JniLib1568175671.cL(this, 49);
    }

}
