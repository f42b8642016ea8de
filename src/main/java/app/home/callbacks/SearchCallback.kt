package app.home.callbacks

import android.view.View
import com.tv.netstream.activities.MainActivity
import com.tv.netstream.fragments.SearchFragment
import com.tv.netstream.models.ChannelItem

/**
 * Callbacks handed out by SearchFragment: kind 0 opens a clicked channel,
 * any other kind shows a list of search results.
 */
class SearchCallback(
    private val fragment: SearchFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val f = fragment
        if (kind == 0) {
            val channel = value as ChannelItem
            (f.requireActivity() as MainActivity).onChannelClicked(channel)
        } else {
            // The cast is unchecked, so a list of other items fails only when an element is used
            // as a ChannelItem.
            @Suppress("UNCHECKED_CAST")
            val list = value as List<ChannelItem>
            val searchError = f.binding.searchError
            // The no-results view is shown only for an empty list and hidden for any other list.
            searchError.visibility = if (!list.isEmpty()) View.GONE else View.VISIBLE
            f.adapter.submitList(list)
        }
    }
}
