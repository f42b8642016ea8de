/*
 * Records each call as a weak reference before passing the request on unchanged, so the list never
 * keeps a finished call from being garbage collected.
 */
package interceptors

import app.net.NetConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.lang.ref.WeakReference

/**
 * Added once to the app's client: every API call passing through is listed in
 * NetConfig.runningCalls, so it can still be cancelled while its body is read.
 */
object ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        NetConfig.runningCalls.add(WeakReference(chain.call()))
        return chain.proceed(chain.request())
    }
}
