/*
 * Waits two seconds inside a coroutine, then lets the system choose the player's orientation
 * again.
 */
package app.player

import android.content.pm.ActivityInfo
import com.tv.netstream.activities.PlayerActivity
import kotlinx.coroutines.delay

/**
 * Resets `requestedOrientation` to SCREEN_ORIENTATION_UNSPECIFIED after 2s.
 */
@Suppress("unused")
suspend fun unlockOrientation(player: PlayerActivity){
    delay(2000)
    player.requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}
