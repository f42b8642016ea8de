/*
 * POSTs to a path and returns the response converted by GsonConverter into a String. It builds a
 * BodyRequest with the scope's exception handler as its group and the body as its tag, runs the
 * call synchronously and wraps unexpected conversion errors in ConvertException.
 */
package app.stream

import android.content.Context
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.convert.GsonConverter
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import network.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CancellationException

class StringRequest(
    private val path: String,
    private val body: Any?,
    private val configure: ((BodyRequest) -> Any?)?
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        scope.coroutineContext.ensureActive()
        // The method is set before the path, and configure runs after all of them, so it can
        // override any of them.
        var builder = BodyRequest()
        builder.method = Method.POST
        builder.setPath(path)
        builder.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        builder.setTag(this.body)
        // The hook's return value is ignored; only its changes to the builder take effect.
        this.configure?.invoke(builder)
        // Unused here
        val context: Context = AppContext.app
        val request: Request = builder.buildRequest()
        // Blocks the calling thread; StreamUrlResolver calls it from an async on Dispatchers.IO.
        val response: Response = AppContext.client.newCall(request).execute()
        try {
            // Cancellation and NetException are rethrown as they are.
            return GsonConverter.onConvert(String::class.java, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
