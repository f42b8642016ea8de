package app.stream

import android.content.Context
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.netstream.models.Home
import com.unity3d.scar.adapter.common.f_2
import nc.x_2
import nc.a0_2
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CancellationException

/**
 * Fetches path and converts the response body to Home.
 */
class HomeRequest(
    private val path: String,
    private val body: Any?,
    private val configure: ((r3.a_2) -> Unit)?
) : suspend (a0_2) -> Home {

    override suspend fun invoke(scope: a0_2): Home {
        t3.i_2.x(scope.m())
        val builder: r3.a_2 = r3.d_2()
        builder.c(path)
        builder.c = 1
        builder.b(scope.m().get(x_2.a))
        builder.d(this.body)
        // configure runs last before the build, so it can override the path, body and other
        // settings set above.
        this.configure?.invoke(builder)
        // Unused here
        val context: Context = j3.a_2.a
        f_2.o0(builder.d, kotlin.jvm.internal.x_2.b(Home::class.java))
        val request: Request = builder.a()
        val response: Response = builder.e.newCall(request).execute()
        // Cancellation and network errors are rethrown unchanged; only other converter failures
        // are wrapped in ConvertException with the response.
        try {
            return f_2.t(response.request)
                .a(kc.y_2.e(kotlin.jvm.internal.x_2.b(Home::class.java), false), response) as Home
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
