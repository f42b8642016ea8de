/*
 * Prepares the stream picked by index: it records the index on the view model, resolves the
 * StreamUrl according to its type and stores the result in viewModel.streamUrl. Type 1 posts to
 * the url's api and decodes the reply into the link, type 2 saves parts of the api to the default
 * MMKV store, and any other type resets a positive saved tt to 0.
 */
package app.stream

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.tv.netstream.models.Channel
import app.netstream.callbacks.ActionLambda
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class StreamUrlResolver(private val viewModel: ChannelViewModel, private val index: Int, private val channel: Channel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedIndex = index
        // Read outside the try, so an out-of-range index escapes the method after selectedIndex
        // has already been set.
        var url = channel.streamUrls[index]

        try {
            when (url.type) {
                1 -> {
                    val opt = StringRequest(url.api, null, ActionLambda(viewModel, 11))
                    val async = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) { opt(this) })
                    val string = async.await()
                    url = ChannelViewModel.decodeStreamUrl(url, string)
                }
                2 ->{
                    val mmKv = MMKV.defaultMMKV()
                    val api = url.api
                    mmKv.putString("keyUrl", api.substringBefore("*"))
                    // An api of "abc*30" stores keyUrl "abc" and tt 30. Without a "*", both calls
                    // return the whole api, so tt is 0 unless the api is all digits.
                    val tt = api.substringAfter("*", api)
                    mmKv.putInt("tt", if(TextUtils.isDigitsOnly(tt)) tt.toInt() else 0)
                }
                else -> {
                    val mmKv = MMKV.defaultMMKV()
                    val tt = mmKv.getInt("tt", 0)
                    if(tt > 0){
                        mmKv.putInt("tt", 0)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure the url stays as it was read from the channel
        }
        // Reached after any non-cancellation failure too, so streamUrl is always set unless the
        // coroutine is cancelled.
        viewModel.streamUrl = url
    }
}
