/*
 * Downloads the update file for UrlViewModel inside a coroutine scope and reports progress through
 * the view model's state. The state is set to Loading, a GET request is built for the view model's
 * url and adjusted by a DispatchLambda carrying the file name, folder and UI poster, then executed
 * on the IO dispatcher, and the resulting File is published as Completed.
 */
package app.stream

import app.netstream.callbacks.DispatchLambda
import app.player.UiPoster
import app.store.Completed
import app.store.Loading
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.io.File

/** Downloads the update at the view model's url into folder/fileName: Loading, then Completed(file); failures go to the scope's catch slot. */
class DownloadCoroutine(
    private val viewModel: UrlViewModel,
    private val fileName: String,
    private val folder: String,
    private val uiPoster: UiPoster
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.value = Loading.INSTANCE
        // Applied to the request inside the build block, before execute runs.
        val configure = DispatchLambda(fileName, folder, uiPoster, 4)
        // await suspends until the IO work ends and rethrows its failure, so Completed is set only
        // after a successful execute.
        val file = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            UrlRequest().apply {
                setPath(viewModel.url)
                method = Method.GET
                configure(this)
            }.execute<File>()
        }).await()
        viewModel.mutableState.value = Completed(file)
    }
}
