/*
 * Briefly shows the level overlay on the player, with an icon picked by which control changed and
 * its level band.
 */
package app.player

import android.view.View
import com.tv.netstream.R
import com.tv.netstream.activities.PlayerActivity
import kotlinx.coroutines.delay

/**
 * Volume / brightness overlay: sets the level icon and progress, shows
 * `frameBrightVolume`, then hides it again after 1s.
 */
suspend fun volumeOverlay(activity: PlayerActivity,progressed: Boolean,progress: Int) {
    val playerBinding=activity.playerBinding
    playerBinding.bvIcon.setImageResource(
        if (progressed) {
            // Levels band as 0 for off, 1 to 49 for middle, and anything else (e.g. 75 or a
            // negative) for full.
            when (progress) {
                0 -> R.drawable.ic_mute
                in 1..49 -> R.drawable.ic_volume_middle
                else -> R.drawable.ic_volume
            }
        } else {
            when (progress) {
                0 -> R.drawable.ic_brigtness_off
                in 1..49 -> R.drawable.ic_brightness_middle
                else -> R.drawable.ic_brightness_high
            }
        }
    )
    playerBinding.progressBv.progress=progress
    playerBinding.frameBrightVolume.visibility = View.VISIBLE
    // If the coroutine is cancelled during this delay, the overlay stays visible.
    delay(1000)
    playerBinding.frameBrightVolume.visibility = View.GONE
}
