/*
 * Shows a modal warning that names another installed app; because cancelling is turned off, back
 * and outside taps do not close it, so its exit button is the only way out.
 */
package app.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.store.ExitClickListener
import com.tv.netstream.R

/** Warns that the app called [name] is installed; the dialog's only button ends this app. */
fun showInstalledAppWarning(activity: Activity, name: String) {
    AlertDialog.Builder(activity)
        .setMessage(activity.getString(R.string.installed_app_warning, name))
        .setCancelable(false)
        .setPositiveButton(R.string.exit, ExitClickListener(activity))
        .show()
}
