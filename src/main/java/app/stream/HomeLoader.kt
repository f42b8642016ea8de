/*
 * Loads the home data for the StatusViewModel: it sets mutableStatus to Initial, fetches home.json
 * with HomeRequest on the IO dispatcher and publishes the Home as Success.
 */
package app.stream

import app.store.Initial
import app.store.Success
import com.tv.netstream.models.Home
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class HomeLoader(private val repository: StatusViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutableStatus.value = Initial
        val request = HomeRequest("home.json", null, null)
        // With a fresh SupervisorJob as its parent, a failed request surfaces only as the
        // exception rethrown by await, and mutableStatus stays Initial.
        val async = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) { request(this) })
        val result: Home = async.await()
        repository.mutableStatus.value = Success(result)
    }
}
