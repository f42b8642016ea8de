/*
 * Stored headers are parsed into the policy and media type on first access only; NONE-mode lazies
 * are unsynchronized, so use one thread.
 */
package headers

import okhttp3.Headers

/** A response kept in the cache: its headers, and the policy and type read from them once. */
class CachedResponse(val headers: Headers) {
    val cacheControl by lazy(LazyThreadSafetyMode.NONE, CacheControlLambda(this))
    val contentType by lazy(LazyThreadSafetyMode.NONE, MediaTypeLambda(this))
}
