/*
 * A one-argument callback holding up to three captured values, where kind chooses what happens to
 * the argument. Kinds 1, 2 and 4 do their work directly in invoke: mapping a back-stack entry
 * through a navigator, attaching a view-lifecycle observer to a fragment, and tagging a download
 * request. Every other kind passes the argument as a throwable to handleError, which switches on
 * kind again. There, kind 0 closes an actor's queue and drains it into a callback, kind 3 removes
 * a pre-draw listener, kind 5 first checks arg1 against ChannelSymbols.CLOSED, and the rest run an
 * undelivered-element handler.
 */
package app.netstream.callbacks

import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions

import app.util.RequestTag

import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.UrlRequest
import com.drake.net.tag.DownloadDir
import com.drake.net.tag.DownloadFileName
import com.drake.net.tag.DownloadListeners

import coil.size.ViewSizeResolver

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

import okhttp3.OkHttpUtils

/**
 * Single-argument callback; [kind] selects which of the captured behaviours runs.
 */
class DispatchLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                handleError(p0 as Throwable?)
                Unit
            }

            1 -> {
                // When c returns the entry's own destination, the same entry object is returned. A
                // different destination gets a new entry built from the host's context, lifecycle
                // state and view-model provider.
                val entry = p0 as NavBackStackEntry
                val reifiedNavigator = arg1 as NavigatorApi
                // A null result from c below yields null.
                val currentDestination = entry.destination as NavDestination?
                if (currentDestination != null) {
                    val args = entry.arguments
                    val navOptions = arg2 as NavOptions?
                    val navigate = reifiedNavigator.c(currentDestination, args, navOptions)
                    if (navigate != null) {
                        if (navigate == currentDestination) {
                            entry
                        } else {
                            val state = reifiedNavigator.b()
                            // addInDefaultArgs lays the entry's arguments over the new
                            // destination's defaults, so values the entry already carries take
                            // precedence.
                            val defaultArgs = navigate.addInDefaultArgs(entry.arguments)
                            val host = state.h
                            NavBackStackEntry.create(host.context, navigate, defaultArgs, host.lifecycleState(), host.viewModelStoreProvider)
                        }
                    } else {
                        null
                    }
                } else null
            }

            2 -> {
                val restoredState = p0 as LifecycleOwner?
                val destination = arg1
                val controller = destination as FragmentNavigatorState
                val currentDestination2 = controller.pendingOps
                val fragmentManager = arg2 as Fragment
                // True when a pair in controller.pendingOps has first equal to the fragment's tag; in
                // that case nothing is registered.
                val isPrepared = currentDestination2.any { (it as Pair<*, *>).first == fragmentManager.tag }
                // An observer is attached only when the owner is non-null, no pending entry exists
                // for this tag, and the view lifecycle is at CREATED or later. States compare by
                // enum order, so STARTED and RESUMED also pass.
                if (restoredState != null && !isPrepared) {
                    val lifecycleAtLeastCreated = fragmentManager.viewLifecycleOwner.lifecycle
                    if (lifecycleAtLeastCreated.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val entryForDestination = arg3 as NavBackStackEntry
                        val componentCallbacks =
                            controller.fragmentViewObserver.invoke(entryForDestination) as LifecycleObserver
                        lifecycleAtLeastCreated.addObserver(componentCallbacks)
                    }
                }
                Unit
            }

            3 -> {
                handleError(p0 as Throwable?)
                Unit
            }

            4 -> {
                reifiedOk4(p0)
                Unit
            }

            5 -> {
                handleError(p0 as Throwable?)
                Unit
            }

            6 -> {
                handleError(p0 as Throwable?)
                Unit
            }

            else -> {
                handleError(p0 as Throwable?)
                Unit
            }
        }
    }

    /**
     * Reached for kinds 0, 3, 5, 6 and unlisted kinds. Only kind 0 uses t; the others ignore it.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun handleError(t: Throwable?) {
        if (kind == 0) {
            val handler = arg1 as (Throwable?) -> Any?
            handler.invoke(t)
            val pendingScope = arg2 as SimpleActor
            val pendingJob = pendingScope.messageQueue
            // Order: the handler runs, then the channel is closed with t, and only then is the
            // queue drained; each pass re-reads pendingScope.messageQueue.
            pendingJob.close(t)
            // Hand every message still queued to the undelivered-message callback.
            while (true) {
                val pending = pendingScope.messageQueue
                val received = pending.tryReceive()
                var pendingMessage: Any? = received.getOrNull()
                // A failed receive is treated the same as null and ends the loop.
                if (received.isFailure) {
                    pendingMessage = null
                }
                if (pendingMessage == null) {
                    break
                }
                // Every leftover message is passed with the same t, null included.
                val callback = arg3 as (Any?, Throwable?) -> Any?
                callback.invoke(pendingMessage, t)
            }
            return
        }

        when (kind) {
            3 -> handleErrorForViewTreeObserverPreDrawRemoval()
            5 -> {
                // Kind 5 does nothing when arg1 is the ChannelSymbols.CLOSED instance itself.
                if (arg1 !== ChannelSymbols.CLOSED) {
                    reifiedOk5()
                }
            }
            else -> {
                val handler = arg1 as (Any?) -> Any?
                val context = arg3 as CoroutineContext
                // A throw of the handler is passed to the context's exception handling instead of
                // being thrown here.
                val exception = try {
                    handler.invoke(arg2)
                    null
                } catch (ex: Throwable) {
                    // The wrapper names the element, for example "Exception in undelivered element
                    // handler for 42" when arg2 is 42, and keeps the handler's throw as its cause.
                    RuntimeException("Exception in undelivered element handler for $arg2", ex)
                }
                if (exception != null) {
                    handleCoroutineException(context, exception)
                }
            }
        }
    }

    /**
     * A ViewTreeObserver that is no longer alive throws when used. In that case the listener is
     * removed from the view's current observer instead of the one captured in arg2.
     */
    private fun handleErrorForViewTreeObserverPreDrawRemoval() {
        val viewOwner = arg1 as ViewSizeResolver<*>
        val viewTreeObserver = arg2 as ViewTreeObserver
        val listener = arg3 as ViewTreeObserver.OnPreDrawListener
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            val awaitingView = viewOwner.view.viewTreeObserver
            awaitingView.removeOnPreDrawListener(listener)
        }
    }

    /**
     * Tags the OkHttp request builder with the download file name from arg1, the directory from
     * arg2 and RequestTag(7), then adds the progress listener from arg3.
     */
    private fun reifiedOk4(obj: Any?) {
        val receiver = obj as UrlRequest
        val rawResponseKey = arg1 as String
        val rawResponseKey2 = DownloadFileName(rawResponseKey)
        val builder = receiver.okHttpRequest
        builder.tag(DownloadFileName::class.java, rawResponseKey2)
        val parsedResponseKey = arg2 as String
        val parsedResponseKey2 = DownloadDir(parsedResponseKey)
        builder.tag(DownloadDir::class.java, parsedResponseKey2)
        val integerKey: Int? = 7
        val integerKey2 = if (integerKey != null) RequestTag(integerKey) else null
        builder.tag(RequestTag::class.java, integerKey2)
        val progressListener = arg3 as ProgressListener
        // An existing DownloadListeners tag is reused, and only a missing one is created and
        // tagged. Repeated calls therefore add to one list rather than replace earlier listeners.
        val existing = OkHttpUtils.tags(builder).get(DownloadListeners::class.java)
        val holder = existing as? DownloadListeners
        val list = holder ?: run {
            val key = DownloadListeners::class.java
            val list2 = DownloadListeners()
            builder.tag(key, list2)
            list2
        }
        list.add(progressListener)
    }

    private fun reifiedOk5() {
        val bridge = arg2 as ChannelHandlers
        val cause = bridge.onUndeliveredElement
        throw NullPointerException()
    }
}
