/*
 * Dialog button handler that closes the dialog, finishes this activity and every activity below it
 * in the same task, and then ends the process.
 */
package app.store;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$this_showCaptureDialog");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        activity.finishAffinity();
        System.exit(0);
        // System.exit does not return, so this throw runs only if it somehow did.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
