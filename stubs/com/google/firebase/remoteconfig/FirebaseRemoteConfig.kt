// Stand-in for Firebase Remote Config (not served): the values come from a local properties file
// named by the system property "remote.config" (default stubs/remote-config.properties).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import java.io.File
import java.io.IOException
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    /** The last settings set; the interval is measured from the last fetch. */
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set
    private var lastFetch = 0L
    // The values an earlier run activated: the file as it was when this instance was made.
    private var values = try { read() } catch (e: IOException) { Properties() }

    private fun read() = Properties().apply { File(System.getProperty("remote.config", "stubs/remote-config.properties")).reader().use { load(it) } }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Task(null)
    }

    /** Reads the file again once the minimum interval has passed; the result tells whether the values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        if (lastFetch > 0 && now - lastFetch < settings.minimumFetchIntervalInSeconds * 1000) return Task(false)
        return try {
            val fetched = read()
            lastFetch = now
            Task(fetched != values).also { values = fetched }
        } catch (e: IOException) {
            // The task fails with the IOException itself; Firebase fails it with a
            // FirebaseRemoteConfigException.
            Task(null, e)
        }
    }

    fun getString(key: String): String = values.getProperty(key, "")

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance() = instance ?: FirebaseRemoteConfig().also { instance = it }

        /** Test hook: forgets the instance, as on a fresh install. */
        @JvmStatic
        fun reset() {
            instance = null
        }
    }
}
