/*
 * Parcelable holder of a permission dialog's theme, texts, request code and flags, plus a host and
 * context that are not parceled. The builder-facing constructor sets the host through setHost,
 * with theme -1 and flags 0. The Parcel constructor reads the fields back in the order
 * writeToParcel writes them and leaves host and context null. CREATOR is the factory Parcelable
 * uses.
 */
package permissiondialog;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.z_2;

public final class PermissionDialogConfig implements Parcelable {
    public static final Parcelable.Creator<PermissionDialogConfig> CREATOR = new z_2(21);
    public Object host;
    public Context context;
    public final int themeResId;
    public final String rationale;
    public final String title;
    public final String positiveText;
    public final String negativeText;
    public final int requestCode;
    public final int flags;

    /**
     * Reads must match writeToParcel's order exactly (int, four strings, int, int), or every later
     * field is misread.
     */
    public PermissionDialogConfig(Parcel parcel) {
        themeResId = parcel.readInt();
        rationale = parcel.readString();
        title = parcel.readString();
        positiveText = parcel.readString();
        negativeText = parcel.readString();
        requestCode = parcel.readInt();
        flags = parcel.readInt();
    }

    public PermissionDialogConfig(Activity activity, String rationale, String title, String positiveText,
            String negativeText, int requestCode) {
        // Throws IllegalStateException unless the host is an Activity or a Fragment.
        setHost(activity);
        themeResId = -1;
        this.rationale = rationale;
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.requestCode = requestCode;
        flags = 0;
    }

    /**
     * context comes from the host, directly for an Activity and via getContext() for a
     * Fragment. host is assigned before the type check.
     */
    public final void setHost(Object host) {
        this.host = host;
        if (host instanceof Activity) {
            context = (Activity) host;
        } else if (host instanceof Fragment) {
            // Fragment.getContext returns null when the fragment is not attached, which leaves
            // context null.
            context = ((Fragment) host).getContext();
        } else {
            throw new IllegalStateException("Unknown object: " + host);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(themeResId);
        dest.writeString(rationale);
        dest.writeString(title);
        dest.writeString(positiveText);
        dest.writeString(negativeText);
        dest.writeInt(requestCode);
        // This writes the field this.flags; the flags argument passed in is not used.
        dest.writeInt(this.flags);
    }
}
