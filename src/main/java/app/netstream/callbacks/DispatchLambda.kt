package app.netstream.callbacks

import android.view.ViewTreeObserver

import h1.x0_2

import kotlin.jvm.internal.Lambda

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
    /**
     * Kinds 0, 3, 5, 6 and any unlisted kind all go to handleError, which branches on kind a
     * second time, so each of those kinds reads arg1 to arg3 differently.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                handleError(p0 as Throwable?)
                Unit
            }

            1 -> {
                val entry = p0 as h1.k_2
                val reifiedNavigator = x0_2::class.java.cast(arg1) as x0_2
                // An entry whose b is not an h1.f0_2 yields null, and so does a null result from c
                // below.
                val currentDestination = entry.b as? h1.f0_2
                if (currentDestination != null) {
                    val args = entry.a()
                    val navOptions = arg2 as h1.m0_2?
                    a4.c_2.v(arg3)
                    val navigate = reifiedNavigator.c(currentDestination, args, navOptions)
                    if (navigate != null) {
                        // When the navigator returns the same destination, the existing entry is
                        // returned unchanged instead of building a new one.
                        if (navigate == currentDestination) {
                            entry
                        } else {
                            val state = reifiedNavigator.b()
                            val defaultArgs = navigate.c(entry.a())
                            val host = state.h
                            i8.e_2.m(host.a, navigate, defaultArgs, host.k(), host.o_3)
                        }
                    } else {
                        null
                    }
                } else null
            }

            2 -> {
                val restoredState = p0 as androidx.lifecycle.d0_2?
                val destination = arg1
                val controller = destination as j1.l_2
                val currentDestination2 = controller.g
                val fragmentManager = arg2 as androidx.fragment.app.w_2
                // True when some pair in controller.g has first equal to fragmentManager.y; in
                // that case nothing is registered.
                val isPrepared = currentDestination2.any { (it as Pair<*, *>).first == fragmentManager.y }
                if (restoredState != null && !isPrepared) {
                    val fragmentViewLifecycleOwner = fragmentManager.i()
                    fragmentViewLifecycleOwner.b()
                    val lifecycleAtLeastCreated = fragmentViewLifecycleOwner.e
                    // Lifecycle states compare in declaration order, so this admits CREATED and
                    // every later state but skips INITIALIZED and DESTROYED.
                    if (lifecycleAtLeastCreated.d.compareTo(androidx.lifecycle.v_2.CREATED) >= 0) {
                        val entryForDestination = arg3 as h1.k_2
                        val componentCallbacks =
                            controller.i.invoke(entryForDestination) as androidx.lifecycle.c0_2
                        lifecycleAtLeastCreated.a(componentCallbacks)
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

    fun handleError(t: Throwable?) {
        if (kind == 0) {
            val handler = arg1 as (Throwable?) -> Any?
            handler.invoke(t)
            val pendingScope = arg2 as s9.r_2
            val pendingJob = pendingScope.c as pc.f_2
            // Order: the handler runs, then e(t) is called, and only then is the queue drained;
            // each pass re-reads pendingScope.c.
            pendingJob.e(t)
            // Hand every message still queued to the undelivered-message callback.
            while (true) {
                val pending = pendingScope.c as pc.f_2
                var pendingMessage: Any? = pending.i()
                // An instance of pc.h_2 is treated the same as null and ends the loop.
                if (pendingMessage is pc.h_2) {
                    pendingMessage = null
                }
                if (pendingMessage == null) {
                    break
                }
                val callback = arg3 as (Any?, Throwable?) -> Any?
                callback.invoke(pendingMessage, t)
            }
            return
        }

        when (kind) {
            3 -> handleErrorForViewTreeObserverPreDrawRemoval()
            5 -> {
                // Kind 5 does nothing when arg1 is the pc.d_2.l instance itself.
                if (arg1 !== pc.d_2.l) {
                    reifiedOk5()
                }
            }
            else -> {
                val handler = arg1 as (Any?) -> Any?
                val context = arg3 as yb.j_2
                // A non-null result is passed to K together with the context instead of being
                // thrown here.
                val exception = t3.i_2.j(handler, arg2, null)
                if (exception != null) {
                    com.unity3d.scar.adapter.common.f_2.K(context, exception)
                }
            }
        }
    }

    private fun handleErrorForViewTreeObserverPreDrawRemoval() {
        val viewOwner = arg1 as f3.f_2
        val viewTreeObserver = arg2 as ViewTreeObserver
        val listener = arg3 as f3.j_2
        // Calling methods on a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so removal then goes through the view's current observer.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            val awaitingView = viewOwner.a.viewTreeObserver
            awaitingView.removeOnPreDrawListener(listener)
        }
    }

    private fun reifiedOk4(obj: Any?) {
        val receiver = obj as r3.d_2
        val rawResponseKey = arg1 as String
        val rawResponseKey2 = t3.f_2(rawResponseKey)
        val builder = receiver.d
        builder.tag(t3.f_2::class.java, rawResponseKey2)
        val parsedResponseKey = arg2 as String
        val parsedResponseKey2 = t3.d_2(parsedResponseKey)
        builder.tag(t3.d_2::class.java, parsedResponseKey2)
        // Always 7, so integerKey2 is never null here.
        val integerKey: Int? = 7
        val integerKey2 = if (integerKey != null) t3.k_2(integerKey) else null
        builder.tag(t3.k_2::class.java, integerKey2)
        val progressListener = arg3 as za.s_2
        // The holder is created and stored only when absent, so repeated calls add every listener
        // to the same holder.
        val existing = OkHttpUtils.tags(builder).get(t3.h_2::class.java)
        val holder = existing as? t3.h_2
        val list = holder ?: run {
            val key = t3.h_2::class.java
            val list2 = t3.h_2()
            builder.tag(key, list2)
            list2
        }
        list.add(progressListener)
    }

    private fun reifiedOk5() {
        val bridge = arg2 as pc.b_2
        val cause = bridge.b
        a4.c_2.v(arg3)
        throw NullPointerException()
    }
}
