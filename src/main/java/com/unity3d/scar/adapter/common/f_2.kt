package com.unity3d.scar.adapter.common

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.drake.net.utils.scopeNetLife
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/** Library calls that the decompiled code makes under this name. */
object f_2 {
    @JvmStatic
    fun B(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun H(owner: LifecycleOwner) = owner.lifecycleScope

    @JvmStatic
    fun n(value: Int, maximum: Int) = value.coerceAtMost(maximum)

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @JvmStatic
    fun K(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)

    @JvmStatic
    fun k0(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.scopeNetLife(block = block)
}
