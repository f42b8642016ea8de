// Stand-in for Firebase Cloud Messaging's message (not served).
package com.google.firebase.messaging

import android.net.Uri

class RemoteMessage(val notification: Notification? = null) {
    /**
     * Firebase's Notification also has channel, icon and more; only these three are kept here.
     */
    class Notification(val title: String?, val body: String?, val imageUrl: Uri? = null)
}
