package app.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the activity's default view model creation extras.
 */
internal class ActivityCreationExtrasSupplier(private val activity: ComponentActivity, private val kind: Int) :
    () -> CreationExtras {

    /** `getDefaultViewModelCreationExtras(): CreationExtras` */
    fun creationExtras(): CreationExtras = activity.defaultViewModelCreationExtras

    /**
     * Reads the activity's extras on every call; nothing is cached here, and kind never changes
     * the result.
     */
    override fun invoke(): CreationExtras = creationExtras()
}
