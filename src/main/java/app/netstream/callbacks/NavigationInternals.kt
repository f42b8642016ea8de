/*
 * Plain holders for navigation data: the argument names a deep link declares for its path, query
 * parameters and fragment, the last two computed lazily, and a navigator contract whose state
 * carries the host's context, lifecycle state and view-model store provider.
 */
package app.netstream.callbacks

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavViewModelStoreProvider

// Navigation back-stack internals (no public API) that ActionLambda kind 2 and DispatchLambda kind 1 call.

/** A deep link's argument names: path [d], query parameters [h], fragment [k]. */
class DeepLinkArguments(@JvmField val d: List<String>, @JvmField val h: Lazy<Map<String, ParamQuery>>, @JvmField val k: Lazy<List<String>>)

/** One query parameter's argument names. */
class ParamQuery(@JvmField val argumentNames: List<String>)

/** A navigator: [c] navigates to a destination, [b] is the state it creates entries with. */
abstract class NavigatorApi {
    /**
     * May return null, as its type allows; args and navOptions are passed through as given.
     */
    abstract fun c(destination: NavDestination, args: Bundle?, navOptions: NavOptions?): NavDestination?
    abstract fun b(): State

    class State(@JvmField val h: Host)

    /** The controller's context, lifecycle state and view-model store provider. */
    class Host(@JvmField val context: Context, private val state: Lifecycle.State, @JvmField val viewModelStoreProvider: NavViewModelStoreProvider?) {
        fun lifecycleState() = state
    }
}
