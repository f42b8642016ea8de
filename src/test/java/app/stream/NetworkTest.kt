/*
 * Runs the stream view models and one request class against the local Backend, whose URL each test
 * first puts into AppContext.baseUrl. One test waits for each view model's state to become Success
 * and compares the loaded lists with what the backend serves. The other checks which Failure code
 * each kind of error ends in. waitFor idles the main looper while responses arrive on other
 * threads.
 */
package app.stream

import androidx.lifecycle.SavedStateHandle
import app.store.Failure
import app.store.Success
import com.tv.netstream.backend
import com.drake.net.exception.ConvertException
import com.tv.netstream.models.Cat
import com.tv.netstream.models.ChannelItem
import com.tv.netstream.models.Home
import com.tv.netstream.waitFor
import kotlinx.coroutines.runBlocking
import network.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Before fun useBackend() { AppContext.baseUrl = backend.url }

    /**
     * Casts without checking, so any state other than Success throws ClassCastException; each call
     * comes after a wait for Success.
     */
    private fun value(state: Any?) = (state as Success<*>).value
    /**
     * Image URLs are the backend base plus img/<slug>.png, so expectations follow whatever port
     * the backend got.
     */
    private fun item(title: String, slug: String, vararg formats: String) =
        ChannelItem(title, slug, formats.toList(), backend.url + "img/$slug.png")

    @Test fun eachKindOfDataLoadsIntoTheViewModels() {
        val home = StatusViewModel()
        waitFor { home.status.value is Success<*> }
        val data = value(home.status.value) as Home
        assertEquals(listOf("news-one", "sport-one", "movie-one"), data.slides.map { it.link })
        assertEquals(listOf(item("News One", "news-one", "HD", "SD"), item("Movie One", "movie-one", "HD")), data.channels)
        // status loads as soon as the view model exists, while items only starts with
        // fetchIfNeeded.
        home.fetchIfNeeded()
        waitFor { home.items.value is Success<*> }
        assertEquals(listOf(item("Sport One", "sport-one", "Server 1", "Server 2"), item("News One", "news-one", "HD", "SD")), value(home.items.value))

        val cats = AdLoaderViewModel()
        waitFor { cats.result.value is Success<*> }
        assertEquals(listOf(Cat("News"), Cat("Live Movies")), value(cats.result.value))

        val movies = CategoryViewModel(SavedStateHandle(mapOf("cat" to "Live Movies")))
        waitFor { movies.data.value is Success<*> }
        assertEquals(listOf(item("Movie One", "movie-one", "HD")), value(movies.data.value))
    }

    @Test fun failuresLandInTheStateByErrorType() {
        val missing = CategoryViewModel(SavedStateHandle(mapOf("cat" to "No Such Cat")))
        waitFor { missing.data.value is Failure }
        assertEquals(Failure(1), missing.data.value)

        // cats.json is a list, not a Home.
        val e = assertThrows(ConvertException::class.java) { runBlocking { HomeRequest("cats.json", null, null)(this) } }
        assertEquals(3, ErrorType.of(e))

        // Binding to port 0 lets the system pick a free loopback port, and use closes the socket
        // at once. Nothing listens there afterwards, so every request to this base URL is refused.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        AppContext.baseUrl = "http://127.0.0.1:$port/"
        val offline = CategoryViewModel(SavedStateHandle(mapOf("cat" to "News")))
        val status = StatusViewModel()
        // fetchIfNeeded makes items load too, so all three states must fail on the refused port.
        status.fetchIfNeeded()
        waitFor { offline.data.value is Failure && status.status.value is Failure && status.items.value is Failure }
        assertEquals(listOf(Failure(0), Failure(0), Failure(0)), listOf(offline.data.value, status.status.value, status.items.value))
    }
}
