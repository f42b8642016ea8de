package app.stream

import android.content.Context
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.unity3d.scar.adapter.common.f_2
import nc.a0_2
import nc.x_2
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CancellationException

class StringRequest(
    private val path: String,
    private val body: Any?,
    private val configure: ((r3.b_2) -> Unit)?
) : suspend (a0_2) -> String {

    override suspend fun invoke(scope: a0_2): String {
        t3.i_2.x(scope.m())
        // These builder fields are set before the path, and configure runs after all of them, so
        // it can override any of them.
        var builder = r3.b_2()
        builder.f = MultipartBody.Builder()
        builder.g = FormBody.Builder()
        builder.h = r3.c_2.a
        builder.i = 5
        builder.c(path)
        builder.i = 5
        builder.b(scope.m().get(x_2.a))
        builder.d(this.body)
        this.configure?.invoke(builder)
        // Unused here
        val context: Context = j3.a_2.a
        f_2.o0(builder.d, kotlin.jvm.internal.x_2.b(String::class.java))
        val request: Request = builder.a()
        val response: Response = builder.e.newCall(request).execute()
        // Cancellation and network errors are rethrown as they are; any other failure while
        // converting the body to String becomes a ConvertException that carries the response.
        try {
            return f_2.t(response.request)
                .a(kc.y_2.e(kotlin.jvm.internal.x_2.b(String::class.java), false), response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
