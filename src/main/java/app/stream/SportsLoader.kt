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
) {
    suspend fun load(coroutineScope: CoroutineScope) {
        viewModel.sportsState.value = Pending
        viewModel.sportsState.value = Success(NetDeferred(coroutineScope.async(context = Dispatchers.IO + SupervisorJob()) {
            // this@async passes the async scope, so cancellation checks track the fetch job
            // itself.
            ChannelsFetcher("categories/sports.json", null, null).fetch(this@async)
        }).await())
    }
}
