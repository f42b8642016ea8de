/*
 * Applied to the client builder once. The client gives up connecting after 15 s and reading or
 * writing after 30 s; 20L * 1024 * 1024 caps the "net" folder at 20,971,520 bytes.
 */
package setup

import android.app.Application
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's client settings: time-outs and a disk cache in the app's cache folder.
 */
class ClientConfigurer(private val app: Application) {
    fun invoke(builder: OkHttpClient.Builder) {
        builder.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
            .cache(Cache(File(app.cacheDir, "net"), 20L * 1024 * 1024))
    }
}
