/*
 * Stores two remote-config strings in preferences, then fetches app.json in a network scope and
 * publishes the result as Success; errors go to an ErrorHandler built with this view model and 3.
 */
package app.stream

import app.store.Success
import com.drake.net.internal.NetDeferred
import com.drake.net.utils.scopeNetLife
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tv.netstream.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Saves the remote values the app reads later ("ads" for AdManager, "cgahfl" for the token body),
 * then loads the app data into the view model's state.
 */
fun SimpleLiveDataViewModel.loadConfig(remoteConfig: FirebaseRemoteConfig) {
    // apply saves asynchronously, so the values are readable in memory at once even before they
    // reach disk.
    App.instance.preferences.edit().putString("ads", remoteConfig.getString("ads"))
        .putString("cgahfl", remoteConfig.getString("cgahfl")).apply()
    scopeNetLife {
        val request = AppDataRequest("app.json", null, null)
        // The request runs on the IO dispatcher under its own SupervisorJob, and await rethrows
        // its failure before any state is set.
        value.value = Success(NetDeferred(async(Dispatchers.IO + SupervisorJob()) { request(this) }).await())
    }.errorHandler = ErrorHandler(this, 3)
}
