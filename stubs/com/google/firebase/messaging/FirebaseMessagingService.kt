// Stand-in for Firebase Cloud Messaging's service (not served); deliver() hands it a message.
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?) = null

    private fun receive(context: Context, message: RemoteMessage) {
        attachBaseContext(context.applicationContext)
        onCreate()
        // Runs on the caller's thread; Firebase calls onMessageReceived on a background thread.
        onMessageReceived(message)
    }

    companion object {
        /**
         * Delivers a message as the messaging service does: makes the app's service registered for
         * com.google.firebase.MESSAGING_EVENT and calls its onMessageReceived.
         */
        @JvmStatic
        fun deliver(context: Context, message: RemoteMessage) {
            val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
            val name = context.packageManager.resolveService(intent, 0)!!.serviceInfo.name
            (Class.forName(name).getDeclaredConstructor().newInstance() as FirebaseMessagingService).receive(context, message)
        }
    }
}
