/*
 * One HomeFragment callback class: the kind set at construction picks the branch that each invoke
 * runs. The untyped value is cast to whatever that branch expects, so a value of the wrong type
 * throws ClassCastException.
 */
package app.home.callbacks

import app.store.Failure
import app.store.Initial
import app.store.Result
import app.store.Success
import com.tv.netstream.activities.MainActivity
import com.tv.netstream.fragments.HomeFragment
import com.tv.netstream.helpers.StateHandlerView
import com.tv.netstream.models.ChannelItem
import com.tv.netstream.models.Home

/**
 * Callbacks handed out by HomeFragment; [kind] selects which one this instance is:
 * 0 opens a clicked channel, 1 renders the home state, 2 opens a slide's link,
 * any other kind restarts the slide auto-scroll at the given count.
 */
class HomeCallback(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val f = fragment
        when (kind) {
            0 -> {
                val channel = value as ChannelItem
                (f.requireActivity() as MainActivity).onChannelClicked(channel)
            }
            1 -> {
                val result = value as Result<*>
                // The loading indicator shows only while the result is Initial, so Success and
                // Failure both hide it before their own branches run.
                f.binding.stateHandler.setLoading(result is Initial)
                if (result is Success<*>) {
                    val home = result.value as Home
                    android.util.Log.d("sheda", "setHome: ${home.channels}")
                    f.pagerAdapter.submitList(home.slides)
                    f.recyclerAdapter.submitList(home.channels)
                    // Passes the slide count to loadPageAt, e.g. 3 for three slides; the else
                    // branch below also calls loadPageAt, after cancelling loadJob.
                    f.loadPageAt(home.slides.size)
                }
                if (result is Failure) {
                    val handler: StateHandlerView = f.binding.stateHandler
                    val ctx: androidx.fragment.app.FragmentActivity = f.requireActivity()
                    // The retry action is HomeSetupAction kind 1, which sets status back to
                    // Initial and loads the home data again.
                    handler.showError(ctx, result.type, HomeSetupAction(f, 1))
                }
            }
            2 -> {
                val link = value as String
                (f.requireActivity() as MainActivity).openPlayer(0, link)
            }
            else -> {
                val index = (value as Number).toInt()
                // The safe call skips the cancel when no loadJob is set.
                f.loadJob?.cancel()
                f.loadPageAt(index)
            }
        }
    }
}
