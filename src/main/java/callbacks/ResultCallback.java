/*
 * Receives the Play Billing client's reply to a purchase acknowledgement and writes a success or
 * failure line through the billing manager's debug log, changing no other state.
 */
package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;

/** The billing helper's acknowledge listener: logs the outcome. */
public final class ResultCallback implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;

    public ResultCallback(BillingManager manager) {
        this.manager = manager;
    }

    public final void onResult(BillingResult billingResult) {
        // Code 0 is the billing library's OK response; any other code logs the failure together
        // with the result's debug message.
        if (billingResult.getResponseCode() == 0) {
            manager.logDebug("Acknowledge purchase success!");
        } else {
            manager.logDebug("Acknowledge purchase fail! " + billingResult.getDebugMessage());
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        onResult(billingResult);
    }
}
