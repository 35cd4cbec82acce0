/*
 * Click listener that dismisses the AlertDialog passed to its constructor. All three branches do
 * the same null check and dismiss, so the mode value does not change the result.
 */
package app.clock.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;

    public final AlertDialog alertDialog;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog alertDialog = this.alertDialog;
        switch (mode) {
            case 0:
                // Fails before dismiss when the stored dialog reference is null, so a listener
                // built with null never reaches the dialog.
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
            break;
        case 1:
             Intrinsics.checkNotNullParameter(
                    alertDialog,
                   "$alertDialog"
             );
             alertDialog.dismiss();
            break;
          default:
              Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
              alertDialog.dismiss();
              break;
       }
   }

    public DialogDismissListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.alertDialog = alertDialog;
    }
}
