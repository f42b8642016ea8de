package app.stream

import app.store.Initial
import app.store.Success
import com.tv.netstream.models.Home
import nc.a0_2
import nc.k0_2

class HomeLoader(private val repository: HomeViewModel) : suspend (a0_2) -> Unit {

    override suspend fun invoke(scope: a0_2) {
        // Initial is posted first; if the fetch throws, Success is never posted and the status
        // stays Initial.
        repository.mutableStatus.j(Initial)
        val request = HomeRequest("home.json", null, null)
        val async = q3.b_2(t3.i_2.f(scope, k0_2.b.plus(t3.i_2.c()), request, 2))
        val result = async.J() as Home
        repository.mutableStatus.j(Success(result))
    }
}
