/*
 * Parses the cached response's headers into OkHttp CacheControl directives each time it is
 * invoked.
 */
package headers

import okhttp3.CacheControl

class CacheControlLambda(private val response: CachedResponse) : () -> CacheControl? {
    override fun invoke(): CacheControl? {
        return CacheControl.parse(response.headers)
    }
}
