/*
 * Loads the image at url through the Coil image loader bound to the push service and returns it as
 * a bitmap.
 */
package app.store

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.tv.netstream.helpers.PushService

class ServiceBitmapLoader(private val service: PushService, private val url: String) {
    suspend fun load(): Bitmap? {
        val result = service.imageLoader.execute(
            ImageRequest.Builder(service)
                .data(url)
                .allowHardware(false)
                .build()
        )
        // An error or any other non-success result gives null.
        return if (result is SuccessResult) (result.drawable as BitmapDrawable).bitmap else null
    }
}
