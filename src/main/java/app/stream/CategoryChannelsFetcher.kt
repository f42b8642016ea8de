/*
 * Sends a GET request for a list of channel items at a relative path and converts the response
 * body to List<ChannelItem>.
 */
package app.stream

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.tv.netstream.models.ChannelItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class CategoryChannelsFetcher(
    url: String,
    tag: Any?,
    configure: (UrlRequest.() -> Unit)?,
) {

    private val requestPath: String = url
    private val requestTag: Any? = tag
    private val requestBlock: (UrlRequest.() -> Unit)? = configure

    suspend fun fetch(scope: CoroutineScope): List<ChannelItem> {
        // If the caller's scope is already cancelled, this throws CancellationException before any
        // request is built.
        scope.coroutineContext.ensureActive()
        return UrlRequest().apply {
            setPath(requestPath)
            method = Method.GET
            // Uses the scope's CoroutineExceptionHandler as the request group; the lookup gives
            // null when the context has none.
            setGroup(scope.coroutineContext[CoroutineExceptionHandler])
            setTag(requestTag)
            // Runs after the defaults, so the caller's block can override the path, method, group
            // or tag.
            requestBlock?.invoke(this)
        }.execute<List<ChannelItem>>()
    }

}
