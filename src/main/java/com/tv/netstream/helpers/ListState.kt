/*
 * Lets every list screen route each observed result through one call; the three checks are
 * independent, so any result other than Initial also ends the loading state.
 */
package com.tv.netstream.helpers

import androidx.fragment.app.FragmentActivity
import app.store.Failure
import app.store.Initial
import app.store.Success

/** Shows a list screen's load state: loading while Initial, the list on Success, the error view with retry on Failure. */
fun <T> StateHandlerView.showState(activity: FragmentActivity, result: Any?, retry: () -> Unit, show: (T) -> Unit) {
    setLoading(result is Initial)
    @Suppress("UNCHECKED_CAST")
    if (result is Success<*>) show(result.value as T)
    if (result is Failure) showError(activity, result.type, retry)
}
