/*
 * Inflates the fragment_clock layout, checks that its card and its preview image exist, and keeps
 * only the image and the LinearLayout root. A missing view stops construction with a
 * NullPointerException naming its id, so any binding that is returned has both references set.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.prilavex.clocklivewallpaper.R;

import viewbinding.ViewBinding;

public final class ClockCardBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView previewImage;

    @NonNull
    public final LinearLayout rootLayout;

    public ClockCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView previewImage) {
        this.rootLayout = rootView;
        this.previewImage = previewImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ClockCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent only supplies layout parameters here; passing false leaves the new view
        // unattached, so the caller must add it where it belongs.
        View inflate = layoutInflater.inflate(R.layout.fragment_clock, viewGroup, false);
        int missingId = R.id.cardClock;
        // The card is only checked for presence and is not stored. The inflated root must be a
        // LinearLayout, or the cast in the return below fails.
        if (((MaterialCardView) inflate.findViewById(R.id.cardClock)) != null) {
            int imageId = R.id.ivClock;
            AppCompatImageView previewImage = (AppCompatImageView) inflate.findViewById(R.id.ivClock);
            if (previewImage != null) {
                return new ClockCardBinding((LinearLayout) inflate, previewImage);
            }
            // Once the card is found, missingId switches to the id of the missing image, so the error
            // names ivClock.
            missingId = imageId;
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
