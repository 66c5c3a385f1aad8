package trust

import g7.d_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) :
    d_2 {
    /**
     * Finds the trusted certificate that issued and signed certificate, or returns null when the
     * invoked lookup throws.
     */
    override fun a(certificate: X509Certificate): X509Certificate? {
        try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(
                trustManager, certificate
            )
            return (trustAnchor as TrustAnchor).trustedCert
        } catch (e: IllegalAccessException) {
            // An access failure is raised as an error, not treated as no match.
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            return null
        }
    }
}
