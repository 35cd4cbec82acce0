/*
 * Collects dialog texts and a request code for a permission dialog and turns them into a
 * PermissionDialogConfig. Blank fields are replaced with string resources taken from the activity.
 */
package permissiondialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.prilavex.clocklivewallpaper.R;

public final class PermissionDialogBuilder {
    public final Activity activity;
    public final Activity context;
    /**
     * -1 means unset, and build replaces any value below 1: -1 or 0 becomes 16061, while 5 stays
     * 5.
     */
    public int requestCode = -1;
    public String rationale;
    public String title;
    public String positiveText;
    public String negativeText;

    public PermissionDialogBuilder(Activity activity) {
        this.activity = activity;
        context = activity;
    }

    public final PermissionDialogConfig build() {
        Context context = this.context;
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the resource, and build
        // writes each default back into this builder's own fields.
        rationale = TextUtils.isEmpty(rationale) ? context.getString(R.string.rationale_ask_again) : rationale;
        title = TextUtils.isEmpty(title) ? context.getString(R.string.title_settings_dialog) : title;
        positiveText = TextUtils.isEmpty(positiveText) ? context.getString(android.R.string.ok) : positiveText;
        negativeText = TextUtils.isEmpty(negativeText) ? context.getString(android.R.string.cancel) : negativeText;

        // Fall back to a default request code when none was set.
        requestCode = requestCode > 0 ? requestCode : 16061;
        return new PermissionDialogConfig(
                activity, rationale, title, positiveText, negativeText,
                requestCode);
    }
}
