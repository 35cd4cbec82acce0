/*
 * Dialog button listener whose mode picks the action: mode 1 leaves the dialog alone, and every
 * other mode, 0 included, cancels it.
 */
package app.clock.settings;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final int mode;

    @Override
    public final void onClick(DialogInterface dialogInterface,int which) {
        switch (this.mode) {
           case 0:
             dialogInterface.cancel();
             break;
           case 1:
             break;
           default:
             dialogInterface.cancel();
             break;
        }
    }

    public DialogCancelListener(int mode) {
       this.mode = mode;
    }
}
