/*
 * Loads the channel named by the view model's slug: it resets channelState to Initial, fetches the
 * Channel with ChannelRequest on the IO dispatcher and publishes it as Success.
 */
package app.stream

import app.store.Initial
import app.store.Success
import com.tv.netstream.models.Channel
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class ChannelLoader(private val viewModel: ChannelViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.channelState.value = Initial
        // The slug is lowercased and each space becomes a hyphen, so "My News 24" gives the path
        // channels/my-news-24.json.
        val request = ChannelRequest("channels/${viewModel.slugArgs.slug.lowercase().replace(" ", "-")}.json", null, null)
        val async = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) { request(this) })
        // If await throws, Success is never set and channelState stays Initial.
        viewModel.channelState.value = Success(async.await())
    }
}
