/*
 * Runs a GET for the Home data. It sets the path, group and tag on a UrlRequest, lets the
 * configure hook adjust the builder last, executes the call synchronously and converts the
 * response with GsonConverter.
 */
package app.stream

import android.content.Context
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.convert.GsonConverter
import com.drake.net.request.UrlRequest
import com.drake.net.request.Method
import network.AppContext
import com.tv.netstream.models.Home
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CancellationException

class HomeRequest(
    private val path: String,
    private val body: Any?,
    private val configure: ((UrlRequest) -> Unit)?
) : suspend (CoroutineScope) -> Home {

    override suspend fun invoke(scope: CoroutineScope): Home {
        // A cancelled scope makes this throw before the request is built.
        scope.coroutineContext.ensureActive()
        val builder: UrlRequest = UrlRequest()
        builder.setPath(path)
        builder.method = Method.GET
        builder.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        builder.setTag(this.body)
        this.configure?.invoke(builder)
        // Unused here
        val context: Context = AppContext.app
        val request: Request = builder.buildRequest()
        // Blocking call outside the try; HomeLoader runs it on the IO dispatcher.
        val response: Response = AppContext.client.newCall(request).execute()
        try {
            // Any failure other than cancellation or NetException is rethrown as a
            // ConvertException that keeps the response.
            return GsonConverter.onConvert(Home::class.java, response) as Home
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
