// Stand-in for the Net library (com.drake.net, not on Maven Central): a ViewModel's coroutine scope with one catch slot.
package com.drake.net.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AndroidScope(viewModel: ViewModel) : CoroutineScope {
    /** Gets what a block launched here throws (cancellation aside); unset, the failure is printed. */
    @JvmField
    var errorHandler: ((AndroidScope, Throwable) -> Unit)? = null

    /** Main, not Main.immediate: a block starts after the caller has set errorHandler. */
    override val coroutineContext = viewModel.viewModelScope.coroutineContext + Dispatchers.Main +
        CoroutineExceptionHandler { _, e -> errorHandler?.invoke(this, e) ?: e.printStackTrace() }
}
