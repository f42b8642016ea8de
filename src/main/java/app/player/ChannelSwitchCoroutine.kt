package app.player

import com.tv.netstream.activities.PlayerActivity
import com.tv.netstream.models.Channel
import app.stream.StreamUrlResolver
import kotlinx.coroutines.coroutineScope

/**
 * Loads the selected stream of [channel] through the view model, then notifies the activity.
 */
suspend fun switchChannel(activity: PlayerActivity,channel: Channel,post_resolve: Int){
    coroutineScope { StreamUrlResolver(activity.channelViewModel(), post_resolve, channel)(this) }
    // Runs only after the resolver call returns; an exception there skips it.
    activity.onChannelSwitched()
}
