package app.stream

import android.content.Context
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tv.netstream.models.Channel
import com.unity3d.scar.adapter.common.f_2
import nc.a0_2
import nc.x_2
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CancellationException

class ChannelRequest(
    private val path: String,
    private val body: Any?,
    private val configure: ((r3.a_2) -> Unit)?
) : suspend (a0_2) -> Channel {

    override suspend fun invoke(scope: a0_2): Channel {
        t3.i_2.x(scope.m())
        var builder: r3.a_2 = r3.d_2()
        // configure runs after path, body and settings are set, so it can override them before the
        // build.
        builder.c(path)
        builder.c = 1
        builder.b(scope.m().get(x_2.a))
        builder.d(this.body)
        this.configure?.invoke(builder)
        // Unused here
        val context: Context = j3.a_2.a
        f_2.o0(builder.d, kotlin.jvm.internal.x_2.b(Channel::class.java))
        val request: Request = builder.a()
        val response: Response = builder.e.newCall(request).execute()
        // Cancellation and network errors pass through unchanged; any other failure while
        // converting to Channel is wrapped in ConvertException with the response.
        try {
            return f_2.t(response.request)
                .a(kc.y_2.e(kotlin.jvm.internal.x_2.b(Channel::class.java), false), response) as Channel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
