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
) {
    suspend fun load(coroutineScope: CoroutineScope) {
        viewModel.categoryState.value = Pending
        // The separate job keeps a failed fetch from cancelling the caller; await rethrows the
        // failure.
        viewModel.categoryState.value = Success(NetDeferred(coroutineScope.async(context = Dispatchers.IO + SupervisorJob()) {
            CategoryChannelsFetcher(
                buildString {
                    append("categories/")
                    // For example, "Live News" becomes "categories/live-news.json"; only spaces
                    // are replaced.
                    append(viewModel.categoryName.lowercase().replace(" ", "-"))
                    append(".json")
                },
                null,
                null,
            ).fetch(this)
        }).await())
    }
}
