/*
 * Loads channels from categories/sports.json into the status view model's items, moving it from
 * Pending to Success once the IO request completes.
 */
package app.stream

import app.store.Pending
import app.store.Success
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class SportsLoader(
    private val viewModel: StatusViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.items.value = Pending
        viewModel.items.value = Success(NetDeferred(coroutineScope.async(context = Dispatchers.IO + SupervisorJob()) {
            // this@async passes the async coroutine's own scope, so fetch checks that coroutine
            // for cancellation.
            ChannelsFetcher("categories/sports.json", null, null).fetch(this@async)
        }).await())
    }
}
