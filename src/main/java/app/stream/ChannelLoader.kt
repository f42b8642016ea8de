package app.stream

import app.store.Initial
import app.store.Success
import com.tv.netstream.models.Channel
import nc.a0_2
import nc.k0_2

class ChannelLoader(private val viewModel: ChannelViewModel) : suspend (a0_2) -> Unit {

    override suspend fun invoke(scope: a0_2) {
        viewModel.channelState.j(Initial)
        // The slug is lowercased and only spaces become hyphens, so "Sky News" gives
        // "channels/sky-news.json".
        val request = ChannelRequest("channels/${viewModel.slugArgs.slug.lowercase().replace(" ", "-")}.json", null, null)
        val async = q3.b_2(t3.i_2.f(scope, k0_2.b.plus(t3.i_2.c()), request, 2))
        viewModel.channelState.j(Success(async.J() as Channel))
    }
}
