/*
 * Makes a GET request for a list of cats at the given path and parses the body as List<Cat>.
 */
package app.stream

import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.tv.netstream.models.Cat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class CatsFetcher(
    url: String,
    tag: Any?,
    configure: (UrlRequest.() -> Unit)?,
) {

    private val requestPath: String = url
    private val requestTag: Any? = tag
    private val requestBlock: (UrlRequest.() -> Unit)? = configure

    suspend fun fetch(scope: CoroutineScope): List<Cat> {
        // Stops early with CancellationException when the scope has already been cancelled.
        scope.coroutineContext.ensureActive()
        return UrlRequest().apply {
            setPath(requestPath)
            method = Method.GET
            // The scope's exception handler acts as the request group and is null if the context
            // holds none.
            setGroup(scope.coroutineContext[CoroutineExceptionHandler])
            setTag(requestTag)
            // Applied last, so anything it sets replaces the values above.
            requestBlock?.invoke(this)
        }.execute<List<Cat>>()
    }

}
