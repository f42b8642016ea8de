/*
 * Handles incoming push messages. Every message sets a preference flag, and a message with a
 * notification part is posted as a system notification, with its title, its body and an optional
 * image that is loaded first.
 */
package com.tv.netstream.helpers

import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.store.ServiceBitmapLoader
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tv.netstream.App
import com.tv.netstream.R
import com.unity3d.services.ads.video.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Splash fetches the remote config without waiting on the next start.
        App.instance.preferences.edit().putBoolean("PUSH_RC", true).apply()
        // A data-only message stops here, after the flag is set, and posts nothing.
        val push = message.notification ?: return
        // Without an image the notification is posted before this returns.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            val image = push.imageUrl?.let { ServiceBitmapLoader(this@PushService, it.toString()).load() }
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from Android O, so older versions post without
            // creating one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(a_2.d(getString(R.string.app_name)))
            manager.notify(
                System.currentTimeMillis().toInt(),
                NotificationCompat.Builder(this@PushService, "rtstv")
                    .setSmallIcon(applicationInfo.icon)
                    .setContentTitle(push.title)
                    .setContentText(push.body)
                    .setLargeIcon(image)
                    .setAutoCancel(true)
                    .build()
            )
        }
    }
}
