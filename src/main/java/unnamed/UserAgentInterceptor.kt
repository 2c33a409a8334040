/*
 * Sets a fixed User-Agent on each outgoing OkHttp request before passing it down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** OkHttp interceptor that sends the app's User-Agent with every request. */
class UserAgentInterceptor : Interceptor {
    /**
     * header replaces any User-Agent the request already carries instead of adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", USER_AGENT).build())

    private companion object {
        const val USER_AGENT = "SydaFen (Android)"
    }
}
