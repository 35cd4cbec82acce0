package callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.ads2.ConsentSource;
import app.async.ActionLambda;

/**
 * Consent-gathered callback of a widget configuration screen (kind 8): once ads may be requested, the
 * screen's banner action runs.
 */
public final class CallbackLambda implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentSource consentSource;
    public final Object host;
    public final ActionLambda action;
    public final int kind;

    public CallbackLambda(ConsentSource consentSource, Object host, ActionLambda action, int kind) {
        this.consentSource = consentSource;
        this.host = host;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // Only canRequestAds decides: the banner runs when ads are allowed even if the form
        // reported an error, and never otherwise.
        if (consentSource.consentInformation.canRequestAds()) {
            action.runBannerUpdate();
        }
    }
}
