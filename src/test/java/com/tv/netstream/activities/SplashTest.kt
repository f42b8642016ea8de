/*
 * Tests the start decisions of Splash, with remote config reset before each test. An enabled
 * listed package must stop the start with a dialog. A pending PUSH_RC flag must lower the fetch
 * interval for a single launch. AppData results handed to ActionLambda decide which screen opens
 * next.
 */
package com.tv.netstream.activities

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.netstream.callbacks.ActionLambda
import app.store.Failure
import app.store.Success
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tv.netstream.App
import com.tv.netstream.models.AppData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before fun freshInstall() = FirebaseRemoteConfig.reset()

    private fun launch(intent: Intent = Intent()) = Robolectric.buildActivity(Splash::class.java, intent).setup().get()

    /**
     * installPackage registers the record with the shadow package manager, so package lookups made
     * by Splash see it.
     */
    private fun install(name: String, enabled: Boolean) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = android.content.pm.ApplicationInfo().also { it.packageName = name; it.enabled = enabled }
        })

    @Test fun aListedEnabledAppBlocksTheStartWithoutFetching() {
        install("com.example.capture", false)
        // Only the enabled package is named in the dialog; the disabled one does not block.
        install("com.example.proxy", true)
        val splash = launch()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Proxy is installed on this device. Uninstall it to use this app.",
            shadowOf(dialog).let { dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString() })
        // No config result was set, the fetch interval is still 43200 seconds and no next screen
        // started, so the start stopped before fetching.
        assertNull(splash.viewModel.value.value)
        assertEquals(43200L, FirebaseRemoteConfig.getInstance().settings.minimumFetchIntervalInSeconds)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test fun aPendingPushRefetchesOnce() {
        val preferences = App.instance.preferences
        // apply updates the in-memory preferences at once, so the next launch sees the flag.
        preferences.edit().putBoolean("PUSH_RC", true).apply()
        launch()
        // A pending push sets the interval to 0 and clears PUSH_RC, so a second launch is back at
        // 43200.
        assertEquals(0L, FirebaseRemoteConfig.getInstance().settings.minimumFetchIntervalInSeconds)
        assertFalse(preferences.getBoolean("PUSH_RC", true))
        launch()
        assertEquals(43200L, FirebaseRemoteConfig.getInstance().settings.minimumFetchIntervalInSeconds)
    }

    @Test fun theAppDataRoutesTheStart() {
        val splash = launch()
        // Each route builds a fresh Splash and hands the result straight to ActionLambda, so only
        // routing is tested and no config is fetched.
        fun route(result: Any, intent: Intent = Intent()): Intent {
            val activity = launch(intent)
            ActionLambda(activity, 9).invoke(result)
            return shadowOf(activity).nextStartedActivity
        }
        // AppData with 8 sends the start to UpdateActivity with the two URLs as ul and web; with 7
        // it goes to MainActivity.
        val update = route(Success(AppData(8, "http://127.0.0.1/u.apk", "http://127.0.0.1/")))
        assertEquals(UpdateActivity::class.java.name, update.component!!.className)
        assertEquals("http://127.0.0.1/u.apk", update.getStringExtra("ul"))
        assertEquals("http://127.0.0.1/", update.getStringExtra("web"))
        assertEquals(MainActivity::class.java.name, route(Success(AppData(7, "", ""))).component!!.className)
        // A query extra sends the start to PlayerActivity with the query as slug.
        val player = route(Success(AppData(7, "", "")), Intent().putExtra("query", "news-one"))
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("news-one", player.getStringExtra("slug"))

        // A failed config load still opens the main screen.
        shadowOf(splash).clearNextStartedActivities()
        // Earlier starts are cleared so nextStartedActivity shows only the one this Failure
        // causes.
        splash.viewModel.value.value = Failure(1)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
