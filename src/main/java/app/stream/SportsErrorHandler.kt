/*
 * Error callback that prints the stack trace, then posts a Failure to items when index is 0 and to
 * status for any other index.
 */
package app.stream

import app.store.Failure
import com.drake.net.scope.AndroidScope

class SportsErrorHandler(
    private val viewModel: StatusViewModel,
    private val index: Int
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, th: Throwable) {
        th.printStackTrace()
        when (index) {
            0 -> {
                viewModel.items.value = Failure(ErrorType.of(th))
            }

            else -> {
                viewModel.status.value = Failure(ErrorType.of(th))
            }

        }

    }
}
