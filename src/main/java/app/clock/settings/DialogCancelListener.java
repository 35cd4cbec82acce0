package app.clock.settings;

import android.content.DialogInterface;

/**
 * Mode 1 leaves the dialog alone. Mode 0 and every other mode cancel it.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final int mode;

    @Override
    public final void onClick(DialogInterface dialogInterface,int i) {
        switch (this.mode) {
           case 0:
             int i2 = SettingsFragment.DEFAULT_MODE;;
             dialogInterface.cancel();
             break;
           case 1:
             int i3 = SettingsFragment.DEFAULT_MODE;;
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
