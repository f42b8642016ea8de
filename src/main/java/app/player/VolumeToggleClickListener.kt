package app.player

import android.media.AudioManager
import android.view.View
import com.tv.netstream.activities.PlayerActivity
import com.tv.netstream.databinding.ExoPlayerControlViewBinding
import kotlin.jvm.internal.Ref

/**
 * `onClick` handler for the mute button: mutes the music stream, or restores the previously
 * stored volume when the stream is already silent.
 */
internal class VolumeToggleClickListener(
    private val activity: PlayerActivity,
    private val previousVolume: Ref.IntRef,
    private val playerControl: ExoPlayerControlViewBinding,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Read before the set call so the value saved below is the pre-click volume.
        val currentVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val isMuted = currentVolume <= 0
        activity.audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            if (isMuted) previousVolume.element else 0,
            0,
        )
        // Example: at 7, a click sets 0 and saves 7; the next click restores 7 and saves 0.
        previousVolume.element = currentVolume
        playerControl.volumeBtn.isSelected = isMuted
    }
}
