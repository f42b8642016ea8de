package app.home.callbacks

import app.adapters.ChannelAdapter
import app.adapters.SlideAdapter
import app.store.Initial
import app.stream.HomeLoader
import app.stream.SportsErrorHandler
import com.drake.net.utils.scopeNetLife
import com.tv.netstream.fragments.HomeFragment

/**
 * Actions handed out by HomeFragment: kind 0 creates the channel adapter,
 * kind 1 reloads the home data, any other kind creates the slide adapter.
 */
class HomeSetupAction(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // Channel clicks go to HomeCallback kind 0, which opens the clicked channel.
        0 -> ChannelAdapter(HomeCallback(fragment, 0), true)
        1 -> {
            val viewModel = fragment.viewModel
            // Initial is set first so the home observer shows the loading indicator while the
            // reload runs.
            viewModel.status.value = Initial
            viewModel.scopeNetLife(HomeLoader(viewModel)).errorHandler = SportsErrorHandler(viewModel, 1)
            Unit
        }
        else -> SlideAdapter(HomeCallback(fragment, 2), HomeCallback(fragment, 3))
    }
}
