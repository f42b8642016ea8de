package app.store;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the dialog, finishes every activity in this task, then ends the process.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        ba.p_2.i(activity, "$this_showCaptureDialog");
        ba.p_2.i(dialog, "dialog");
        dialog.dismiss();
        activity.finishAffinity();
        // System.exit does not return normally, so the throw below only marks a path that should
        // never be taken.
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
