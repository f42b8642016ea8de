package app.player;

import android.content.DialogInterface;

import com.tv.netstream.activities.MainActivity;

import app.internal.Checks;
import app.reflect.PropertyRef;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PropertyRef[] propertyRefs = MainActivity.bindingProperties;
        // Any button closes the dialog; the which index is ignored.
        Checks.checkParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
