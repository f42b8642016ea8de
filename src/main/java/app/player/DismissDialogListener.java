/*
 * Handles a dialog button by closing the dialog, whichever button was pressed.
 */
package app.player;

import android.content.DialogInterface;

import app.internal.Checks;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Checks.checkParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
