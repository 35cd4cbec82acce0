// Stand-in for Google's User Messaging Platform (UMP consent SDK), not the real SDK: consent is gathered as not required, the app goes on.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation NOT_REQUIRED = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }

        // Always true here. The SDK answers from the stored consent state.
        @Override public boolean canRequestAds() { return true; }

        @Override public void reset() {}
    };

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return NOT_REQUIRED; }

    /** Consent is not required in the stand-in, so no form shows and the listener hears at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
