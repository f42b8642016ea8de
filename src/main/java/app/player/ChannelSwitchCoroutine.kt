package app.player

import com.tv.netstream.activities.PlayerActivity
import com.tv.netstream.models.Channel

/**
 * Loads the selected stream of [channel] through the view model, then notifies the activity.
 */
suspend fun switchChannel(activity: PlayerActivity,channel: Channel,post_resolve: Int){
    activity.channelViewModel()
        .StreamUrlResolver(post_resolve,channel)
    // Runs only after the resolver call returns; an exception there skips it.
    activity.onChannelSwitched()
}
