/*
 * A single-argument callback whose behaviour is chosen by kind, with target cast to whatever that
 * branch needs and p0 as the argument. Kinds 0, 4, 6, 16 and any unlisted value pass p0 as a
 * throwable to handleError, which switches on kind again to settle a store, a future, a listener,
 * a continuation or a semaphore. The other kinds either compute a value from p0 and target, or
 * drive Android screens: splash routing, the update download screen, back handling and a signed
 * request body. A kind paired with a target of the wrong type fails with a ClassCastException when
 * invoked.
 */
package app.netstream.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.navigation.NavBackStackEntry

import com.tv.netstream.App
import com.tv.netstream.R
import com.tv.netstream.activities.MainActivity
import com.tv.netstream.activities.PlayerActivity
import com.tv.netstream.activities.Splash
import com.tv.netstream.activities.UpdateActivity
import com.tv.netstream.models.AppData

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import org.json.JSONObject

import app.store.Completed
import app.store.DownloadState
import app.store.Failed
import app.store.Failure
import app.store.Idle
import app.store.Loading
import app.store.Result
import app.store.Success

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.sync.Semaphore

import com.drake.net.request.BodyRequest
import util.Codec

/**
 * kind must match the type stored in target, and a kind with no branch of its own ends up
 * releasing target as a Semaphore.
 */
class ActionLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                handleError(p0 as Throwable?)
                Unit
            }

            1 -> {
                // Returns a new list made by adding ViewLists.of for the entry's view to the
                // target collection with +, and target itself is not modified.
                val entry = p0 as Map.Entry<*, *>
                val iterable = target as Collection<*>
                val view = entry.value as View
                val viewMap = HeldViews.byKey
                iterable + ViewLists.of(view)
            }

            2 -> {
                // Returns true only when key is absent from all three sources: the values of
                // savedState.k, the argument names of every ParamQuery in savedState.h, and
                // savedState.d. For example, with d holding "id", key "id" gives false, while key
                // "page" gives true if no other source has it.
                val key = p0 as String
                val savedState = target as DeepLinkArguments
                val declaredKeys = savedState.d
                val liveArgKeys = ArrayList<Any?>()
                for (argument in (savedState.h.value as Map<*, *>).values) {
                    liveArgKeys.addAll((argument as ParamQuery).argumentNames)
                }
                val restoredKeys = liveArgKeys + declaredKeys
                val registerKeys = savedState.k.value as Iterable<*> + restoredKeys
                !registerKeys.contains(key)
            }

            3 -> {
                val entry = p0 as NavBackStackEntry
                EntryViewObserver(target as FragmentNavigatorState, 1, entry)
            }

            4 -> {
                handleError(p0 as Throwable?)
                Unit
            }

            5 -> {
                // Any IOException marks the target journal as having errors, and nothing in this
                // branch resets the flag.
                val exception = p0 as IOException
                (target as DiskCacheJournal).hasJournalErrors = true
                Unit
            }

            6 -> {
                handleError(p0 as Throwable?)
                Unit
            }

            7 -> {
                val mainActivity = target as MainActivity
                val drawerLayout = mainActivity.binding.rootView
                // An open start drawer is closed first, and only
                // otherwise does the activity finish.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers()
                } else {
                    mainActivity.finish()
                }
                Unit
            }

            8 -> {
                val settings = p0 as FirebaseRemoteConfigSettings.Builder
                // element is read from the LongRef at call time, so a change made to the ref after
                // this callback was built is still picked up.
                val minInterval = (target as Ref.LongRef).element
                // Zero is accepted. A negative value throws before assignment, so the setting never
                // holds one.
                if (minInterval < 0L) {
                    throw IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. $minInterval is an invalid argument"
                    )
                }
                settings.minimumFetchIntervalInSeconds = minInterval
                Unit
            }

            9 -> {
                val result = p0 as Result<AppData>
                val splash = target as Splash
                if (result is Success) {
                    val appData = result.value as AppData
                    // Only a version strictly greater than 7 sends the user to the update screen,
                    // with the ul and website values as extras. A version of 7 or lower starts the
                    // app normally.
                    if (7 < appData.version) {
                        val intent = Intent(splash, UpdateActivity::class.java)
                        intent.putExtra("ul", appData.ul)
                        intent.putExtra("web", appData.website)
                        splash.startActivity(intent)
                        splash.finish()
                    } else {
                        val extras = splash.intent.extras
                        // A null extras bundle and a missing "query" string both lead to
                        // MainActivity. When the query is present, it becomes the player's slug.
                        val startParam = extras?.getString("query")
                        val intent =
                            if (extras != null && startParam != null) {
                                Intent(splash, PlayerActivity::class.java).apply {
                                    putExtra("slug", startParam)
                                    putExtra("parent", 1)
                                }
                            } else {
                                Intent(splash, MainActivity::class.java)
                            }
                        splash.startActivity(intent)
                        splash.finish()
                    }
                }
                // A Failure shows the error view with a retry callback. A result that is neither
                // Success nor Failure leaves the screen unchanged.
                if (result is Failure) {
                    val stateHandler = splash.binding.stateHandlerView
                    val retry = RetryLambda(splash, 9)
                    stateHandler.showError(splash, result.type, retry)
                }
                Unit
            }

            10 -> {
                val result = p0 as DownloadState
                val activity = target as UpdateActivity
                val g = activity.binding.updateLayout
                val z = result is Loading
                val z2 = z || z
                // The layout is shown, and the button reads cancel, only while the state is
                // Loading. Every other state hides the layout and offers the download again.
                g.setVisibility(if (z2) View.VISIBLE else View.GONE)
                val g2 = activity.binding.updateButton
                g2.setText(
                    if (z) activity.getString(R.string.cancel) else activity.getString(R.string.download_update)
                )
                if (result is Completed) {
                    // From Android O, installing a package needs the unknown-sources permission
                    // for this app. Without it, the per-package settings screen is launched
                    // through installPermissionLauncher. With it, or below O, startInstall runs at
                    // once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val build = Uri.parse("package:" + activity.packageName)
                        if (!activity.getPackageManager().canRequestPackageInstalls()) {
                            activity.installPermissionLauncher.launch(Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", build))
                        } else {
                            activity.startInstall()
                        }
                    } else {
                        activity.startInstall()
                    }
                }
                if (result is Failed) {
                    Toast.makeText(activity, R.string.failed_message_download, Toast.LENGTH_SHORT).show()
                    // The state is reset to Idle, so the failure is reported only once.
                    activity.viewModel.mutableState.value = Idle.INSTANCE
                }
                Unit
            }

            11 -> {
                val post = p0 as BodyRequest
                // Body: a random value plus the MD5 of the stored value followed by that random value.
                val json = JSONObject()
                // nextInt(900) gives 0 to 899, so data is one to three digits, for example "42".
                var data = SecureRandom().nextInt(900).toString()
                json.put("data", data)
                val prefs = App.instance.preferences
                val value = prefs.getString("cgahfl", null)
                // When the preference is absent, value is null and the template writes the text
                // "null", so the hashed string becomes "null42" in the example.
                val hashValue = "${value?.let { Codec.decode(it) }}$data"
                val digest = try {
                    val md5 = MessageDigest.getInstance("MD5")
                    val bytes = hashValue.toByteArray(Charsets.UTF_8)
                    md5.update(bytes)
                    val array = md5.digest()
                    val sb = StringBuilder()
                    for (b in array) {
                        // %02x prints a negative byte as its unsigned value, for example -1 as ff.
                        // Every byte therefore yields exactly two hex digits, and the digest text
                        // is 32 characters long.
                        val format = String.format("%02x", b)
                        sb.append(format)
                    }
                    sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    null
                }
                json.put("hash", digest)
                json.put("method_name", "token_data")
                data = json.toString()
                // The encoded JSON is added with addEncoded, so the form body sends it as given
                // and does not percent-encode it again.
                val encoded = Codec.encode(data)
                post.formBody.addEncoded("data", encoded)
                Unit
            }

            // Used when a collection is turned into text. An element that is the collection itself
            // prints as "(this Collection)" instead of recursing, and a null element prints as
            // "null".
            12 -> if (p0 === target) "(this Collection)" else p0.toString()
            13 -> {
                val item = p0 as String
                (target as ArrayList<String>).add(item)
                Unit
            }

            14 -> {
                val projection = p0 as KTypeProjection
                val variance = projection.variance
                // A null variance is a star projection, which is rendered as "*".
                if (variance == null) {
                    "*"
                } else {
                    val bounds = projection.type
                    // A TypeReference's text without the note that reflection is missing.
                    val nameViaGetClass = if (bounds is TypeReference) bounds.toString().substringBefore(" (Kotlin reflection") else null
                    val typeName = if (nameViaGetClass == null) bounds.toString() else nameViaGetClass
                    // Ordinals follow KVariance's order INVARIANT, IN, OUT. For example, an IN
                    // projection of a type printed as kotlin.String becomes "in kotlin.String".
                    when (variance.ordinal) {
                        0 -> typeName
                        1 -> "in $typeName"
                        2 -> "out $typeName"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            15 -> {
                // substring with an IntRange includes both ends, so 1..3 on "stream" gives "tre".
                // A range past the end of the text throws.
                val range = p0 as IntRange
                (target as CharSequence).substring(range)
            }

            16 -> {
                handleError(p0 as Throwable?)
                Unit
            }

            // Builds a copy of the throwable and keeps it only if the message survived.
            17 -> {
                val throwable = p0 as Throwable
                val continuation = target as (Throwable) -> Any?
                val result = try {
                    val intercepted = continuation.invoke(throwable) as Throwable
                    // The copy is kept when its message equals either the original's message or
                    // the original's toString(). Any other message, a throw from the builder, or a
                    // result that is not a Throwable yields null.
                    if (
                        throwable.message != intercepted.message &&
                        intercepted.message != throwable.toString()
                    ) {
                        null
                    } else {
                        intercepted
                    }
                } catch (x: Throwable) {
                    null
                }
                result
            }

            else -> {
                handleError(p0 as Throwable?)
                Unit
            }
        }
    }

    /**
     * Reached from invoke for kinds 0, 4, 6, 16 and unlisted kinds, and a null t is accepted for
     * each of them.
     */
    fun handleError(t: Throwable?) {
        when (kind) {
            0 -> {
                // A non-null t is first stored in target's g as l_2(t). In both cases, the path
                // from target.b() is then removed from o0_2.j while o0_2.k is held.
                if (t != null) {
                    (target as o0_2).g.value = l_2(t)
                }
                val store = target as o0_2
                synchronized(o0_2.k) {
                    o0_2.j.remove(store.b().getAbsolutePath())
                }
            }

            4 -> {
                val jobFuture = target as JobFuture
                // A null t requires the future to be done already, or require throws
                // IllegalArgumentException. A cancellation cancels the future with interruption
                // allowed. Any other error completes it exceptionally with t's cause when there is
                // one, otherwise with t itself.
                if (t == null) {
                    require(jobFuture.a.isDone)
                } else if (t is CancellationException) {
                    jobFuture.a.cancel(true)
                } else {
                    val future = jobFuture.a
                    val cause = t.cause
                    future.completeExceptionally(cause ?: t)
                }
            }

            // onCompleted runs whether t is null or not.
            6 -> {
                (target as CompletionListener).onCompleted()
            }

            // The continuation resumes with success for any t, null or not.
            16 -> {
                (target as kotlin.coroutines.Continuation<Unit>).resumeWith(kotlin.Result.success(Unit))
            }

            else -> {
                (target as Semaphore).release()
            }
        }
    }
}
