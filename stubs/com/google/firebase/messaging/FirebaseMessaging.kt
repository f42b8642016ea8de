// Stand-in for Firebase Cloud Messaging (not served): keeps the topics subscribed to.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

class FirebaseMessaging private constructor() {
    /** The topics subscribed to, for tests to read. */
    val topics: MutableSet<String> = mutableSetOf()

    /**
     * Completes at once; Firebase's task waits for the server.
     */
    fun subscribeToTopic(topic: String): Task<Void?> {
        topics += topic
        return Task(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
