/*
 * Acknowledges one store purchase as a coroutine body that BillingManager.acknowledgePurchases
 * launches on the IO dispatcher for each unacknowledged purchase. It builds acknowledge parameters
 * from the purchase token. It passes them to the manager's BillingClient with a ResultCallback
 * bound to the manager, and the result arrives later through that callback.
 */
package app.billing;

import callbacks.ResultCallback;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class AcknowledgePurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager manager;
    public final Purchase purchase;

    public AcknowledgePurchaseCoroutine(BillingManager manager, Purchase purchase, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AcknowledgePurchaseCoroutine(this.manager, this.purchase, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once with Unit and returns Unit, whatever invokeSuspend returns.
        AcknowledgePurchaseCoroutine coroutine = (AcknowledgePurchaseCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BillingManager billingManager = this.manager;
        BillingClient billingClient = billingManager.billingClient;
        // The client is read when the body runs, not at launch, so if it is still null an
        // uninitialized-property exception is thrown here.
        if (billingClient != null) {
            String purchaseToken = this.purchase.getPurchaseToken();
            if (purchaseToken != null) {
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                ResultCallback callback = new ResultCallback(billingManager);
                billingClient.acknowledgePurchase(acknowledgeParams, callback);
                return Unit.INSTANCE;
            }
            // A purchase with a null token throws instead of being acknowledged.
            throw new IllegalArgumentException("Purchase token must be set");
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        throw null;
    }
}
