/*
 * Delivers two push messages through FirebaseMessagingService.deliver and checks what the app's
 * messaging service does with them. The first sets PUSH_RC in the app preferences and posts a
 * notification on the rtstv channel with its title and text. The second carries an image URL on
 * the backend, and its notification gets a large icon.
 */
package com.tv.netstream.helpers

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import com.tv.netstream.backend
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tv.netstream.App
import com.tv.netstream.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    @Test fun messageSetsPushRcAndPostsNotificationOnRtstv() {
        val app = RuntimeEnvironment.getApplication()
        val system = app.getSystemService(NotificationManager::class.java)
        val manager = shadowOf(system)
        assertFalse(App.instance.preferences.getBoolean("PUSH_RC", false))

        FirebaseMessagingService.deliver(app, RemoteMessage(notification = RemoteMessage.Notification("Match tonight", "Sport One at 8")))
        assertTrue(App.instance.preferences.getBoolean("PUSH_RC", false))
        // single() fails unless exactly one notification was posted, so a plain message is posted
        // at once.
        val plain = manager.allNotifications.single()
        assertEquals("rtstv", plain.channelId)
        assertNotNull(system.getNotificationChannel("rtstv"))
        assertEquals("Match tonight", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Sport One at 8", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNull(plain.getLargeIcon())

        Thread.sleep(5) // the notification id is the time in ms
        FirebaseMessagingService.deliver(app, RemoteMessage(notification = RemoteMessage.Notification("Pic", "With image", Uri.parse(backend.url + "img/x.png"))))
        // The image is loaded from the backend first, so this notification only appears after
        // waiting.
        waitFor { manager.allNotifications.size == 2 }
        // It is found by title, since the order of allNotifications is not relied on.
        val pic = manager.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Pic" }
        assertEquals("rtstv", pic.channelId)
        assertNotNull(pic.getLargeIcon())
    }
}
