/*
 * Lets OkHttp find a certificate's trusted issuer by calling a supplied reflected method on the
 * given X509TrustManager and taking the trusted certificate from the TrustAnchor it returns.
 */
package trust

import okhttp3.internal.tls.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) :
    TrustRootIndex {
    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(
                trustManager, certificate
            )
            return (trustAnchor as TrustAnchor).trustedCert
        } catch (e: IllegalAccessException) {
            // An access failure is rethrown as an unchecked AssertionError.
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the reflected method is reported as "no trusted issuer"
            // by returning null.
            return null
        }
    }
}
