/*
 * Reloads the remote config through Splash's view model with the default FirebaseRemoteConfig
 * instance; any target that is not a Splash fails the cast.
 */
package app.netstream.callbacks

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.stream.loadConfig
import com.tv.netstream.activities.Splash

/** Retry of a failed load; kind 9 loads Splash's remote config again. */
class RetryLambda(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as Splash).viewModel.loadConfig(FirebaseRemoteConfig.getInstance())
    }
}
