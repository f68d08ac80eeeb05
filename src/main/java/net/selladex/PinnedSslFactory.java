/*
 * Builds a TLS socket factory whose only trust manager is a PinningTrustManager built from one
 * certificate supplied as text. parseCertificate turns that text into an X509Certificate with the
 * X.509 CertificateFactory. It returns null for null or blank input, and for any parse error after
 * printing the stack trace.
 */
package net.selladex;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class PinnedSslFactory {

    public final PinningTrustManager trustManager;
    public final SSLSocketFactory socketFactory;

    public PinnedSslFactory(String trustedCertificate) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        trustManager = new PinningTrustManager(parseCertificate(trustedCertificate));
        SSLContext ctx = SSLContext.getInstance("TLS");
        // Passing null key managers and a null SecureRandom lets the provider use its defaults, so
        // only the trust side is customised.
        ctx.init(null, new TrustManager[]{trustManager}, null);
        socketFactory = ctx.getSocketFactory();
    }

    public static X509Certificate parseCertificate(String trustedCertificate) {
        if (trustedCertificate != null && !trustedCertificate.trim().isEmpty()) {
            // String.getBytes uses the platform default charset. The factory accepts the
            // certificate in PEM text or DER form.
            InputStream stream = new ByteArrayInputStream(trustedCertificate.getBytes());
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                return (X509Certificate)cf.generateCertificate(stream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    stream.close();
                } catch (Throwable ignored) {
                }
            }
            // Reached only when parsing threw, so the constructor then builds the trust manager
            // from null.
            return null;
        } else {
            return null;
        }
    }


    public SSLSocketFactory getSocketFactory() {
        return this.socketFactory;
    }
}
