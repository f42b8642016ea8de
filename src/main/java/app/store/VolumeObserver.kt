/*
 * Watches content changes on the given handler and reports the current music stream volume to the
 * callback after each change.
 */
package app.store

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class VolumeObserver(
    private val context: Context,
    handler: Handler,
    private val callback: (Int) -> Unit
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)

        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
            callback(getStreamVolume(AudioManager.STREAM_MUSIC))
        }
    }
}
