package app.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's default view model factory (even [kind]) or its view model store (odd [kind]).
 */
internal class ActivityViewModelSupplier(private val activity: ComponentActivity, private val kind: Int) :
    () -> Any? {

    /** `getDefaultViewModelProviderFactory(): ViewModelProvider.Factory` */
    fun defaultViewModelFactory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

    fun viewModelStore(): ViewModelStore = activity.viewModelStore

    /**
     * Only kinds 0, 2, 4 and 6 yield the factory; every other value, including 8 or negatives,
     * yields the store.
     */
    override fun invoke(): Any? = when (kind) {
        0, 2, 4, 6 -> defaultViewModelFactory()
        else -> viewModelStore()
    }
}
