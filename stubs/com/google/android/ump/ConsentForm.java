// Stand-in for Google's User Messaging Platform (UMP consent SDK), not the real SDK: consent is gathered as not required, the app goes on.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
