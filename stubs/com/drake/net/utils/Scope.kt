// Stand-in for the Net library (com.drake.net, not on Maven Central): starts a network block in a ViewModel's scope.
package com.drake.net.utils

import androidx.lifecycle.ViewModel
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] in the view model's scope, ended with it; set the returned scope's errorHandler to get failures. */
fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit) = AndroidScope(this).also { it.launch(block = block) }
