// Stand-in for the Net library (com.drake.net, not on Maven Central): the awaited result of an async request.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) {
    suspend fun await(): M = deferred.await()
}
