/*
 * Fills the ad loader view model's result with the cats listed in cats.json, setting Pending
 * before the request and Success after it.
 */
package app.stream

import app.store.Pending
import app.store.Success
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class LoadCatsCoroutine(
    private val viewModel: AdLoaderViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.result.value = Pending
        // If the fetch fails, await rethrows, so result stays Pending for the caller to handle.
        viewModel.result.value = Success(NetDeferred(coroutineScope.async(context = Dispatchers.IO + SupervisorJob()) {
            CatsFetcher("cats.json", null, null).fetch(this)
        }).await())
    }
}
