/*
 * Tests PlayerActivity started with slug and format extras. It covers picking among a channel's
 * servers shown as chips, the retry panel for an unknown channel, vertical drags that change
 * volume or brightness, and the mute button. playing reads the URI of the player's current media
 * item, so waiting on it shows when a picked server has been resolved to a link. Side effects are
 * read back from MMKV, AudioManager and the window attributes.
 */
package com.tv.netstream.activities

import android.content.Intent
import android.media.AudioManager.STREAM_MUSIC
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import com.tv.netstream.backend
import com.google.android.exoplayer2.Player
import com.google.android.material.chip.Chip
import com.tencent.mmkv.MMKV
import com.tv.netstream.R
import com.tv.netstream.waitFor
import network.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @Before fun useBackend() { AppContext.baseUrl = backend.url }

    // As MainActivity.openPlayer starts it.
    private fun launch(slug: String, format: Int = 0) = Robolectric.buildActivity(PlayerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("slug", slug).putExtra("format", format)).setup().get()

    private fun PlayerActivity.playing() = binding.rootView.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    @Test fun serversAreChipsAndPickingOneResolvesAndPlaysIt() {
        val activity = launch("Three Servers")
        val chips = activity.controllerBinding.serversContainer
        // The first server is checked from the start and plays its plain link.
        waitFor { activity.playing() != null }
        val chip = { i: Int -> chips.getChildAt(i) as Chip }
        assertEquals(listOf("Main", "Server 2", "Server 3"), (0..2).map { chip(it).text.toString() })
        assertEquals(listOf(true, false, false), (0..2).map { chip(it).isChecked })
        assertEquals(backend.url + "stream/sample.wav", activity.playing())
        // Reaching STATE_READY shows the served file actually prepares before another server is
        // picked.
        waitFor { activity.binding.rootView.player!!.playbackState == Player.STATE_READY }

        // Type 1: the token endpoint's answer, decoded, becomes the suffix of the link.
        chip(2).isChecked = true
        waitFor { activity.playing() != backend.url + "stream/sample.wav" }
        // The token must be 48 lowercase hex characters, and the same link is kept as the view
        // model's streamUrl.
        assertTrue(activity.playing()!!.matches(Regex(Regex.escape(backend.url + "stream/sample.wav?token=") + "[0-9a-f]{48}")))
        assertEquals(activity.playing(), activity.channelViewModel().streamUrl!!.link)
        // Checking one chip unchecks the others, so a single server is selected at a time.
        assertFalse(chip(0).isChecked)

        // Type 2: api "key*30" saves the license URL and tt.
        chip(1).isChecked = true
        // Server 2 plays the plain stream link again, and the selection index follows the chip
        // position.
        waitFor { activity.playing() == backend.url + "stream/sample.wav" }
        assertEquals(1, activity.channelViewModel().selectedIndex)
        assertEquals("key", MMKV.defaultMMKV().getString("keyUrl", null))
        assertEquals(30, MMKV.defaultMMKV().getInt("tt", 0))
    }

    @Test fun missingChannelShowsRetryAndRetryLoadsAgain() {
        val activity = launch("No Such Channel")
        val retry = activity.playerBinding.lyRetry
        // The retry text may be either the connect or the unknown error message, so both are
        // accepted.
        waitFor { retry.visibility == View.VISIBLE }
        val texts = listOf(R.string.connect_error_txt, R.string.unknown_error_txt).map { activity.getString(it) }
        assertTrue(activity.playerBinding.retryMsg.text.toString() in texts)
        activity.playerBinding.retryBtn.performClick()
        // Retry hides the panel at once; the new load fails again and shows it again.
        assertEquals(View.GONE, retry.visibility)
        waitFor { retry.visibility == View.VISIBLE }
    }

    @Test fun dragOnRightHalfSetsVolumeAndLeftHalfBrightness() {
        val activity = launch("News One")
        activity.audioManager.setStreamVolume(STREAM_MUSIC, 5, 0)
        val view = activity.binding.rootView
        // Each drag runs at mid-height: down, then moves 60 and 120 px upward, then up, 20 ms
        // apart. Moving up raises the value.
        val y = view.height / 2f
        val drag = { x: Float ->
            val t = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 120f)
                .forEachIndexed { i, (action, dy) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, x, y - dy, 0)) }
        }
        // The right half adjusts volume and shows the overlay, which is hidden again within a
        // second of looper time.
        drag(view.width * 0.75f)
        assertTrue(activity.audioManager.getStreamVolume(STREAM_MUSIC) > 5)
        assertEquals(View.VISIBLE, activity.playerBinding.frameBrightVolume.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.GONE, activity.playerBinding.frameBrightVolume.visibility)

        // With no brightness of its own yet, the window starts from the system's.
        Settings.System.putInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        drag(view.width * 0.25f)
        // The window starts from system brightness 128 of 255, about 0.502, so an upward drag must
        // end above that.
        assertTrue(activity.window.attributes.screenBrightness > 128 / 255f)
    }

    @Test fun muteButtonMutesAndRestoresAndFollowsSystemVolume() {
        val activity = launch("News One")
        val button = activity.controllerBinding.volumeBtn
        activity.audioManager.setStreamVolume(STREAM_MUSIC, 7, 0)
        // Mute sets the stream to 0 and deselects the button; the next click restores the 7 it had
        // and selects it.
        button.performClick()
        assertEquals(0, activity.audioManager.getStreamVolume(STREAM_MUSIC))
        assertFalse(button.isSelected)
        button.performClick()
        assertEquals(7, activity.audioManager.getStreamVolume(STREAM_MUSIC))
        assertTrue(button.isSelected)

        activity.audioManager.setStreamVolume(STREAM_MUSIC, 0, 0)
        // A volume change made elsewhere reaches the activity as a change on
        // Settings.System.CONTENT_URI, and the button deselects once the looper runs it.
        activity.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(button.isSelected)
    }
}
