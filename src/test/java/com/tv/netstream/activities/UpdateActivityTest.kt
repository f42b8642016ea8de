/*
 * Tests UpdateActivity started with ul as the APK link and web as the site link on the local
 * Backend, with FileProvider roots cleared before each test. A click starts the download through
 * the view model's state. Success ends in Completed with the saved file, final progress texts and
 * an install intent. A second click cancels the call tagged 7, and a missing file shows a toast;
 * both end in Idle.
 */
package com.tv.netstream.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.net.NetConfig
import app.store.Completed
import app.store.Idle
import app.util.RequestTag
import com.tv.netstream.backend
import com.tv.netstream.R
import network.AppContext
import com.tv.netstream.forgetFileRoots
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UpdateActivityTest {
    @Before fun newDataFolder() = forgetFileRoots()

    private fun launch(path: String) = Robolectric.buildActivity(UpdateActivity::class.java,
        Intent().putExtra("ul", backend.url + path).putExtra("web", backend.url + "site")).setup().get()

    /**
     * With idle false the loop only sleeps, so results posted to the main looper stay queued until
     * the test idles it itself.
     */
    private fun waitFor(idle: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            if (idle) shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test fun downloadShowsProgressAndInstalls() {
        val activity = launch("update.apk")
        // The shadow package manager reports that installs may be requested, so the finished
        // download can go on to the install intent.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        activity.binding.updateButton.performClick()
        waitFor { activity.viewModel.state.value is Completed }
        // One more idle runs work posted after Completed, such as the final texts and the install
        // start.
        shadowOf(Looper.getMainLooper()).idle()

        // The name is the app name with spaces turned into hyphens plus -1.2.apk, so My App would
        // become My-App-1.2.apk.
        val file = File(activity.filesDir, activity.getString(R.string.app_name).replace(" ", "-") + "-1.2.apk")
        assertEquals(file, (activity.viewModel.state.value as Completed).file)
        // 2L shl 20 is 2,097,152 bytes, shown as 2.0MB in the progress text.
        assertEquals(2L shl 20, file.length())
        activity.binding.apply {
            assertEquals("100%", percentText.text.toString())
            assertEquals(activity.getString(R.string.dp_txt, "2.0MB", "2.0MB"), progressText.text.toString())
            assertEquals(activity.getString(R.string.tr_txt, "0 second"), titleText.text.toString())
            assertTrue(speedText.text.toString() != activity.getString(R.string.speed_txt, "0KB"))
        }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.tv.netstream.provider/files/" + file.name, install.data.toString())
    }

    @Test fun pressingAgainWhileLoadingCancelsTheCallTagged7() {
        // The response waits until the call is cancelled, so the download is still loading.
        AppContext.client = AppContext.client.newBuilder().addNetworkInterceptor {
            // Each poll sleeps 10 ms while the call is not cancelled, so the request is held for
            // at most 500 polls, about five seconds.
            repeat(500) { _ -> if (!it.call().isCanceled()) Thread.sleep(10) }
            it.proceed(it.request())
        }.build()
        val activity = launch("update.apk")
        activity.binding.updateButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.cancel), activity.binding.updateButton.text.toString())
        var tagged: okhttp3.Call? = null
        // Without idling, the scan looks through NetConfig.runningCalls, whose references may be
        // cleared, for the call whose RequestTag value is 7.
        waitFor(idle = false) {
            tagged = NetConfig.runningCalls.mapNotNull { it.get() }.find { it.request().tag(RequestTag::class.java)?.value == 7 }
            tagged != null
        }
        activity.binding.updateButton.performClick()
        assertTrue(tagged!!.isCanceled())
        // The pause lets the cancelled call end on its thread before the looper runs its result.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Idle.INSTANCE, activity.viewModel.state.value)
        assertEquals(View.GONE, activity.binding.updateLayout.visibility)
        assertEquals("0%", activity.binding.percentText.text.toString())
    }

    @Test fun notFoundToastsAndReturnsToIdle() {
        val activity = launch("missing.apk")
        activity.binding.updateButton.performClick()
        // A path the backend lacks ends in a toast with failed_message_download and the state back
        // at Idle.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.failed_message_download), ShadowToast.getTextOfLatestToast())
        assertEquals(Idle.INSTANCE, activity.viewModel.state.value)
    }

    @Test fun websiteButtonOpensWeb() {
        val activity = launch("update.apk")
        activity.binding.websiteButton.performClick()
        assertEquals(Uri.parse(backend.url + "site"), shadowOf(activity).nextStartedActivity.data)
    }
}
