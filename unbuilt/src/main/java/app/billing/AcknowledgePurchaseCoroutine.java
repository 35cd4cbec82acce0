package app.billing;

import android.text.TextUtils;

import androidx.appcompat.widget.j_2;

import billingapi.BillingClientCore;
import billingapi.BillingEventFactory;
import billingapi.BillingOutcome;
import billingapi.BillingResponseCodes;
import billingapi.BillingTask;
import billingapi.EventReporter;
import billingapi.PurchaseTokenParams;

import callbacks.ResultCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;

import continuations.ContinuationHandle;

import coroutines.TaskScope;

import functions.TwoArgFunction;

import lang.UnitValue;

import reporting.EventReporterImpl;

import runtime.Preconditions2;

import suspending.SuspendBlock;

import suspension.CoroutineState;

public final class AcknowledgePurchaseCoroutine extends SuspendBlock implements TwoArgFunction {
    public final BillingManager manager;
    public final Purchase purchase;

    public AcknowledgePurchaseCoroutine(BillingManager manager, Purchase purchase, ContinuationHandle continuation) {
        super(2, continuation);
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        return new AcknowledgePurchaseCoroutine(this.manager, this.purchase, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AcknowledgePurchaseCoroutine coroutine = (AcknowledgePurchaseCoroutine) create((TaskScope) scope, (ContinuationHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        Preconditions2.throwOnFailure(result);
        BillingManager billingManager = this.manager;
        BillingClientCore billingClient = billingManager.billingClient;
        if (billingClient != null) {
            String purchaseToken = this.purchase.getPurchaseToken();
            if (purchaseToken != null) {
                // Kind 0: parameters for acknowledging the purchase
                PurchaseTokenParams acknowledgeParams = new PurchaseTokenParams(0);
                acknowledgeParams.purchaseToken = purchaseToken;
                ResultCallback callback = new ResultCallback(billingManager, 27);
                if (!billingClient.isReady()) {
                    EventReporter eventReporter = billingClient.eventReporter;
                    BillingOutcome disconnected = BillingResponseCodes.SERVICE_DISCONNECTED;
                    zzgh event = BillingEventFactory.createEvent(2, 3, disconnected);
                    ((EventReporterImpl) eventReporter).report(event);
                    callback.onResult(disconnected);
                } else if (TextUtils.isEmpty(acknowledgeParams.getPurchaseToken())) {
                    zzb.e("BillingClient", "Please provide a valid purchase token.");
                    EventReporter eventReporter = billingClient.eventReporter;
                    BillingOutcome invalidToken = BillingResponseCodes.INVALID_PURCHASE_TOKEN;
                    zzgh event = BillingEventFactory.createEvent(26, 3, invalidToken);
                    ((EventReporterImpl) eventReporter).report(event);
                    callback.onResult(invalidToken);
                } else if (!billingClient.acknowledgeSupported) {
                    EventReporter eventReporter = billingClient.eventReporter;
                    BillingOutcome notSupported = BillingResponseCodes.ACKNOWLEDGE_NOT_SUPPORTED;
                    zzgh event = BillingEventFactory.createEvent(27, 3, notSupported);
                    ((EventReporterImpl) eventReporter).report(event);
                    callback.onResult(notSupported);
                } else if (billingClient.executeAsync(new BillingTask(billingClient, acknowledgeParams, callback, 4), 30000L, new j_2(billingClient, callback, 14), billingClient.getHandler()) == null) {
                    BillingOutcome errorResult = billingClient.getErrorResult();
                    EventReporter eventReporter = billingClient.eventReporter;
                    zzgh event = BillingEventFactory.createEvent(25, 3, errorResult);
                    ((EventReporterImpl) eventReporter).report(event);
                    callback.onResult(errorResult);
                }
                return UnitValue.INSTANCE;
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }
        Preconditions2.throwUninitializedPropertyAccessException("billingClient");
        throw null;
    }
}
