package app.clock.settings;

import android.view.View;

import checks.Preconditions2;
import ui.AlertDialogHolder;
import ui.DialogDismisser;

/**
 * Every mode does the same thing: a null dialog fails the check, otherwise the dialog is
 * dismissed. The mode only picks between identical branches.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int mode;

    public final AlertDialogHolder alertDialog;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DialogDismisser alertDialog = this.alertDialog;
        switch (mode) {
            case 0:
                 int i = SettingsFragment.DEFAULT_MODE;;
                Preconditions2.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
            break;
        case 1:
               int i2 = SettingsFragment.DEFAULT_MODE;;
             Preconditions2.checkNotNullParameter(
                    alertDialog,
                   "$alertDialog"
             );
             alertDialog.dismiss();
            break;
          default:
              Preconditions2.checkNotNullParameter(alertDialog, "$alertDialog");
              alertDialog.dismiss();
              break;
       }
   }

    public DismissClickListener(AlertDialogHolder alertDialog, int mode) {
        this.mode = mode;
        this.alertDialog = alertDialog;
    }
}
