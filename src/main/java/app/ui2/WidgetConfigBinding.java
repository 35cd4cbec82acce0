/*
 * Inflates the widget configuration screen and checks seven required views in a fixed order,
 * keeping five of them along with the ConstraintLayout root. The clock card and the guideline are
 * only confirmed to exist and are not stored. The first missing view ends the lookup with a
 * NullPointerException carrying that view's resource name, so a returned binding has every field
 * set.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilavex.clocklivewallpaper.R;

import viewbinding.ViewBinding;

public final class WidgetConfigBinding implements ViewBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final AppCompatImageView previewImage;

    @NonNull
    public final MaterialButton btnSettings;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter names differ from the fields they fill; for example, cancelButton goes to
     * btnCancel and previewIcon to previewImage. Three parameters share the MaterialButton type,
     * so their order matters.
     */
    public WidgetConfigBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
        @NonNull MaterialButton settingsButton, @NonNull FrameLayout adContainer,
        @NonNull AppCompatImageView previewIcon) {
        this.rootLayout = rootView;
        this.btnCancel = cancelButton;
        this.btnDone = doneButton;
        this.btnSettings = settingsButton;
        this.adContainer = adContainer;
        this.previewImage = previewIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WidgetConfigBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the view stays unattached and gets no layout parameters from a parent;
        // the caller must place it.
        View view = layoutInflater.inflate(R.layout.activity_widget_config, null, false);
        // missingId always names the view currently being looked up, so the final exception
        // can report which required view was absent.
        int missingId = R.id.btnCancel;
        MaterialButton cancelButton = (MaterialButton) view.findViewById(R.id.btnCancel);
        if (cancelButton != null) {
            missingId = R.id.btnDone;
            MaterialButton doneButton = (MaterialButton) view.findViewById(R.id.btnDone);
            if (doneButton != null) {
                missingId = R.id.btnSettings;
                MaterialButton settingsButton = (MaterialButton) view.findViewById(R.id.btnSettings);
                if (settingsButton != null) {
                    missingId = R.id.cardClock;
                    if (((MaterialCardView) view.findViewById(R.id.cardClock)) != null) {
                        // The root is cast only after the first four views are found. A root that
                        // is not a ConstraintLayout fails here with ClassCastException rather than
                        // with the missing-view message.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        missingId = R.id.frAdView;
                        FrameLayout adContainer = (FrameLayout) view.findViewById(R.id.frAdView);
                        if (adContainer != null) {
                            missingId = R.id.guideline;
                            if (((Guideline) view.findViewById(R.id.guideline)) != null) {
                                missingId = R.id.ivWClock;
                                AppCompatImageView previewImage = (AppCompatImageView) view.findViewById(R.id.ivWClock);
                                if (previewImage != null) {
                                    return new WidgetConfigBinding(constraintLayout, cancelButton,
                                        doneButton, settingsButton, adContainer,
                                        previewImage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if btnSettings is absent, missingId
        // was last set to R.id.btnSettings, so the message ends with that id's resource name.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
