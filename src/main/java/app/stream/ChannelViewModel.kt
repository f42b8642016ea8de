/*
 * Holds the player screen's state. It reads the required slug and the optional format from the
 * saved state, starts loading the channel on creation, and keeps the selected stream index and the
 * resolved StreamUrl that StreamUrlResolver writes. decodeStreamUrl builds a link suffix from the
 * text fetched for type-1 stream urls.
 */
package app.stream

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.store.Initial
import app.store.UiState
import com.tv.netstream.models.StreamUrl
import com.drake.net.utils.scopeNetLife
import app.player.PlayerActivityArgs

class ChannelViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    var loading : Boolean = false
    val channelFlow : MutableLiveData<UiState>
    val channelState : MutableLiveData<UiState>
    var slugArgs: PlayerActivityArgs
    var selectedFormat = 0
    /**
     * Index into the channel's streamUrls; init never leaves it negative, and StreamUrlResolver
     * overwrites it with the index it is given.
     */
    var selectedIndex : Int
    var streamUrl : StreamUrl? = null

    init{
        if (!savedStateHandle.contains("slug")) {
            throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
        }
        val slug =  savedStateHandle.get<String>("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
        val format = if (savedStateHandle.contains("format")) {
            savedStateHandle.get<Int>("format") ?: throw IllegalArgumentException("Argument \"format\" of type integer does not support null values")
        } else {
            0
        }
        slugArgs = PlayerActivityArgs(slug, format)
        // Only selectedIndex is clamped: a format of -1 builds slugArgs with -1 but sets
        // selectedIndex to 0.
        selectedIndex = format
        if(selectedIndex <= -1){
            selectedIndex = 0
        }
        channelState = MutableLiveData(Initial)
        // channelFlow is the same LiveData object as channelState, so a write to either one is
        // seen through both.
        channelFlow = channelState
        // Called last, after channelState exists, because ChannelLoader writes to it.
        loadChannel()
    }
    fun loadChannel(){
        // ErrorHandler(this, 2) is set as the error handler of the scope that runs the loader.
        scopeNetLife(ChannelLoader(this)).errorHandler = ErrorHandler(this, 2)
    }

    companion object{
        // Drops the characters at 10, 22, 34, 46 and 58 of the reversed text and appends the rest, turned back, to the link
        fun decodeStreamUrl(streamUrl: StreamUrl, s: String): StreamUrl {
            val reverse = StringBuilder(s).reverse().toString()
            try {
                val part: (IntRange) -> String = {
                    reverse.substring(it)
                }
                // Needs at least 59 characters: shorter input makes a substring call throw, which
                // is caught, and the StreamUrl comes back unchanged. A 60-character input keeps 55
                // characters, which are appended to the existing link.
                return streamUrl.copy(link = streamUrl.link + buildString { append(part(0..9)).append(part(11..21)).append(part(23..33)).append(part(35..45))
                    .append(part(47..57)).append(reverse.substring(59)) }.reversed())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return streamUrl
        }
    }
}
