/*
 * Dialog button listener that only dismisses the dialog; it is stateless, so one shared instance
 * is kept in INSTANCE.
 */
package app.main;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
