/*
 * Holds helpers shared by the tests, plus a start-up test. waitFor alternates short sleeps with
 * idling the main looper. backend starts a single Backend on first use, forgetFileRoots empties
 * FileProvider's private root cache, and open builds whichever activity an intent's component
 * names. StartTest runs its own Backend on port 8080 for the class and checks what App configured.
 * It then follows started intents from the launcher activity until MainActivity shows home
 * channels.
 */
package com.tv.netstream

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mmkv.MMKV
import com.tv.netstream.activities.MainActivity
import interceptors.ApiInterceptor
import network.AppContext
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (the stand-in backend answers on its own threads). */
fun waitFor(done: () -> Boolean) {
    // The deadline is ten seconds from the first call, however often done is polled.
    val end = System.currentTimeMillis() + 10000
    while (!done()) {
        // Throws IllegalStateException with the message timed out, so a condition that never holds
        // fails the test rather than hanging it.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        // Idling after the sleep runs whatever the network threads posted to the main looper
        // before done is tested again.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The stand-in backend of the tests, on a free port of 127.0.0.1. */
val backend: Backend by lazy { Backend.start(0) }

/** FileProvider keeps each authority's roots for the process; every test has its own data folder. */
fun forgetFileRoots() = (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
    .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** Opens the activity an intent names, as the system would. */
fun open(intent: android.content.Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

/**
 * The start: App and the launcher activity as a device starts them, with the stand-in backend on
 * 127.0.0.1:8080 and the settings of stubs/remote-config.properties. Prints each screen that opens.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        lateinit var server: Backend

        @BeforeClass @JvmStatic fun start() {
            // The fixed port matters because the test asserts that AppContext.baseUrl equals this
            // server's url.
            server = Backend.start(8080)
            FirebaseRemoteConfig.reset()
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test fun launcherOpensSplashThenTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(server.url, AppContext.baseUrl)
        // Exactly one client interceptor must be the ApiInterceptor object itself, compared by
        // identity.
        assertEquals(1, AppContext.client.interceptors.count { it === ApiInterceptor })
        assertTrue("latest" in FirebaseMessaging.getInstance().topics)
        // The call only succeeds once App has initialised MMKV.
        MMKV.defaultMMKV()

        var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("screen: ${activity.javaClass.simpleName}, " + activity.findViewById<TextView>(R.id.version).text)
        // Each screen may start the next only after background work, so the loop waits for a
        // started intent before opening it. It stops at MainActivity.
        while (activity !is MainActivity) {
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            activity = open(shadowOf(activity).nextStartedActivity)
            println("screen: ${activity.javaClass.simpleName}")
        }
        val home = activity.findViewById<RecyclerView>(R.id.recycler_home)
        // The home list fills asynchronously, so titles are read only once the adapter has items.
        waitFor { home.adapter!!.itemCount > 0 }
        println("home: " + (0 until home.childCount).map { home.getChildAt(it).findViewById<TextView>(R.id.channel_title).text })
        assertEquals(View.VISIBLE, home.visibility)
    }
}
