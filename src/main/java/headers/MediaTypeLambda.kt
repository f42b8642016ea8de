/*
 * Reads the cached response's Content-Type header as an OkHttp MediaType; gives null when the
 * header is missing or malformed.
 */
package headers

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class MediaTypeLambda(private val response: CachedResponse) : () -> MediaType? {
    override fun invoke(): MediaType? {
        return response.headers["Content-Type"]?.toMediaTypeOrNull()
    }
}
