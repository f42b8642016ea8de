/*
 * Loads the channels of the view model's category into its data state. It sets Pending first, then
 * Success with the list once the request finishes.
 */
package app.stream

import app.store.Pending
import app.store.Success
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class CategoryLoader(
    private val viewModel: CategoryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.data.value = Pending
        // The new SupervisorJob becomes the parent of this async, so the fetch is not a child of
        // coroutineScope's job; await suspends until the list arrives or rethrows its error.
        viewModel.data.value = Success(NetDeferred(coroutineScope.async(context = Dispatchers.IO + SupervisorJob()) {
            CategoryChannelsFetcher(
                buildString {
                    append("categories/")
                    // Example: category "Live Sports" produces the path
                    // categories/live-sports.json.
                    append(viewModel.category.lowercase().replace(" ", "-"))
                    append(".json")
                },
                null,
                null,
            ).fetch(this)
        }).await())
    }
}
