/*
 * Turns player events into UI actions on a PlayerActivity. ChannelSelectionLambda consumes a load
 * Result. On Success it rebuilds the server chip row and launches switchChannel in the activity's
 * lifecycle scope with the view model's selected index. On Failure it shows the retry layout with
 * a message chosen by failure type. BackPressLambda forwards back presses to the activity, and
 * VolumeIconLambda mirrors the volume level onto the volume button.
 */
package app.player

import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.tv.netstream.R
import com.tv.netstream.activities.PlayerActivity
import com.tv.netstream.models.Channel
import app.store.Failure
import app.store.Result
import app.store.Success
import kotlinx.coroutines.launch

/**
 * Handles the channel load result: builds one chip per stream server when there are several,
 * starts the selected stream, or shows the retry layout with an error message.
 */
internal class ChannelSelectionLambda(
    private val activity: PlayerActivity,
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        when (result) {
            is Success -> {
                val channel = result.value as Channel
                // Cleared on every success so reloading does not stack chips from the previous
                // channel.
                activity.controllerBinding.serversContainer.removeAllViews()
                val streamUrls = channel.streamUrls
                // With a single server no chips are built, but the stream is still started below.
                if (streamUrls.size >= 2) {
                    val controllerBinding = activity.controllerBinding
                    streamUrls.forEachIndexed { index, url ->
                        val chip = Chip(activity, null)
                        // Untitled servers get a one-based label, e.g. index 0 formats the server
                        // string with "1".
                        chip.text = url.title ?: activity.getString(R.string.server, (index + 1).toString())
                        chip.setTextColor(Color.WHITE)
                        chip.isCheckable = true
                        // The chip id equals its position in streamUrls.
                        chip.id = index
                        chip.isChecked = index == activity.channelViewModel().selectedIndex
                        chip.setOnCheckedChangeListener(ChannelCheckedListener(activity, channel, index))
                        controllerBinding.serversContainer.addView(chip)
                    }
                }
                // Read again here so the started stream matches the chip marked as checked.
                val serverIndex = activity.channelViewModel().selectedIndex
                activity.lifecycleScope.launch {
                    switchChannel(activity, channel, serverIndex)
                }
            }
            is Failure -> {
                activity.playerBinding.lyRetry.visibility = View.VISIBLE
                activity.playerBinding.retryMsg.text = activity.getString(
                    when (result.type) {
                        0 -> R.string.offline_error_txt
                        1 -> R.string.connect_error_txt
                        3 -> R.string.update_txt
                        else -> R.string.unknown_error_txt
                    }
                )
            }
            else -> {}
        }
    }
}
/** Back-press callback body. */
internal class BackPressLambda(private val activity: PlayerActivity) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        activity.handleBackPress()
    }
}

/** Shows the volume button as selected while the volume level is above zero. */
internal class VolumeIconLambda(private val activity: PlayerActivity) : (Int) -> Unit {

    override fun invoke(level: Int) {
        activity.controllerBinding.volumeBtn.isSelected = level > 0
    }
}
