/*
 * Error callback for an AndroidScope. It prints the throwable's stack trace, then writes a Failure
 * built by ErrorType.of into the state of the view model that index selects.
 */
package app.stream

import app.store.Failed
import app.store.Failure
import app.store.Loading
import com.drake.net.scope.AndroidScope

class ErrorHandler(
    private val viewModel: Any,
    private val index: Int
) : (AndroidScope, Throwable) -> Unit {
    // index picks the view model whose state receives the error
    override fun invoke(scope: AndroidScope, th: Throwable) {
        th.printStackTrace()
        // viewModel must match index: 0 ad loader, 1 category, 2 channel, 3 simple live data, any
        // other a UrlViewModel. A mismatch throws ClassCastException.
        when (index) {
            0 -> {
                (viewModel as AdLoaderViewModel).result.value = Failure(ErrorType.of(th))
            }

            1 -> {
                (viewModel as CategoryViewModel).data.value = Failure(ErrorType.of(th))
            }

            2 -> {
                (viewModel as ChannelViewModel).channelState.value = Failure(ErrorType.of(th))
            }

            3 -> {
                (viewModel as SimpleLiveDataViewModel).value.value = Failure(ErrorType.of(th))
            }

            else -> {
                (viewModel as UrlViewModel).state.value.apply {
                    // A UrlViewModel changes to Failed only while it is still Loading; any other
                    // state is kept.
                    if (this is Loading) {
                        viewModel.state.value = Failed.INSTANCE
                    }
                }

            }

        }

    }
}
