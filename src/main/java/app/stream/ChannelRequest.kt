/*
 * Performs a GET and parses the reply into one Channel. The UrlRequest gets its path, the scope's
 * exception handler as its group and the body as its tag, and the optional configure hook runs
 * after them. The call then runs synchronously, and GsonConverter builds the Channel from the
 * response.
 */
package app.stream

import android.content.Context
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.convert.GsonConverter
import com.drake.net.request.UrlRequest
import com.drake.net.request.Method
import network.AppContext
import com.tv.netstream.models.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CancellationException

class ChannelRequest(
    private val path: String,
    private val body: Any?,
    private val configure: ((UrlRequest) -> Unit)?
) : suspend (CoroutineScope) -> Channel {

    override suspend fun invoke(scope: CoroutineScope): Channel {
        // Stops before any network work if the scope was cancelled.
        scope.coroutineContext.ensureActive()
        var builder: UrlRequest = UrlRequest()
        builder.setPath(path)
        builder.method = Method.GET
        builder.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        builder.setTag(this.body)
        // Runs after the defaults above, so anything it sets on the builder wins.
        this.configure?.invoke(builder)
        // Unused here
        val context: Context = AppContext.app
        val request: Request = builder.buildRequest()
        val response: Response = AppContext.client.newCall(request).execute()
        // Cancellation and NetException pass through unchanged; any other conversion failure is
        // wrapped in a ConvertException that carries the response.
        try {
            return GsonConverter.onConvert(Channel::class.java, response) as Channel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
