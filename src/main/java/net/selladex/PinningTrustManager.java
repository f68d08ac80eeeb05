/*
 * Checks server chains against one pinned certificate and refuses every client chain.
 */
package net.selladex;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its chain holds the pinned certificate or is signed by it; with
 * no pinned certificate nothing is trusted.
 */
public class PinningTrustManager implements X509TrustManager {

    private final X509Certificate pinned;

    public PinningTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Each certificate is tried in chain order, and the chain is accepted at the first one
        // that equals the pinned certificate or whose signature verifies with its public key. For
        // example, a leaf signed directly by the pinned certificate passes on the first step.
        if (pinned != null && chain != null) {
            for (X509Certificate certificate : chain) {
                if (pinned.equals(certificate)) {
                    return;
                }
                try {
                    // A failed verify throws, and the catch turns any such exception into a try of
                    // the next certificate.
                    certificate.verify(pinned.getPublicKey());
                    return;
                } catch (Exception ignored) {
                    // not signed by the pinned certificate
                }
            }
        }
        // Reached when pinned is null, when the chain is null or empty, or when no certificate
        // matched.
        throw new CertificateException("server certificate is not the pinned one");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Offers the pinned certificate as the only accepted issuer, or an empty array when there
        // is none.
        return pinned == null ? new X509Certificate[0] : new X509Certificate[]{pinned};
    }
}
