package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's single consent manager over UMP: asks for a consent update and shows the consent form
 * where one is required, then tells the caller, which may request ads once canRequestAds() allows.
 */
public final class ConsentSource {
    public static final Object lock = new Object();
    /**
     * Volatile, so an instance published by one thread is seen by others.
     */
    public static volatile ConsentSource instance;

    public final ConsentInformation consentInformation;

    public ConsentSource(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public final void request(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentGathered) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // Both outcomes reach onConsentGathered. On success, the form is shown only if required
        // and the listener runs after it. On failure, the update's FormError is passed straight to
        // the listener.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onConsentGathered),
                onConsentGathered::onConsentFormDismissed);
    }
}
