/*
 * Intercepts back presses on the main screen. It inflates the close-app layout, wraps it in an
 * AlertDialog, wires Cancel and Close, and may fill the dialog's ad slot with a native ad before
 * showing it. The repository's AdManager supplies the ad, and the resolved provider picks the
 * network. A provider that resolves to neither 0 nor 1 leaves the slot empty.
 */
package app.ads;

import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.ui.MainActivity;

import app.ads2.AdManager;
import app.clock.settings.DialogDismissListener;
import app.clock.settings.RestoreDefaultsClickListener;
import app.ui2.CloseAppBinding;
import base.MainActivityBase;
import repository.CommonRepository;
import util.AdProviderResolver;

/**
 * Back on the main screen: shows the close-app dialog. Cancel keeps the screen, Close finishes it;
 * where ads are not removed, the dialog's slot asks for a native ad as the settings sheet does.
 */
public final class CloseAppBackCallback extends OnBackPressedCallback {
    public final MainActivityBase activity;

    public CloseAppBackCallback(MainActivityBase activity) {
        // The callback is enabled from the start, so while registered it takes the back press
        // instead of the default handling.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        CloseAppBinding binding = CloseAppBinding.bind(activity.getLayoutInflater().inflate(R.layout.dialog_close_app, null, false));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
        binding.closeButton.setOnClickListener(new RestoreDefaultsClickListener(dialog, activity));
        // This cast needs the activity to be a MainActivity; any other MainActivityBase throws
        // ClassCastException here.
        CommonRepository repository = ((MainActivity) activity).getRepository();
        AdManager adManager = repository.adManager;
        // The ad is requested only when ads are not removed and the AdManager reports itself
        // initialised. Otherwise the slot stays as inflated.
        if (!repository.isAdsRemoved() && adManager.initialized.get()) {
            switch (AdProviderResolver.resolve(adManager.adProvider)) {
                case 0 -> adManager.loadAdMobNative((FrameLayout) binding.adContainer);
                case 1 -> adManager.loadApplovinNative((FrameLayout) binding.adContainer);
                default -> { }
            }
        }
        dialog.show();
    }
}
