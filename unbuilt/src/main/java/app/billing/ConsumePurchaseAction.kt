package app.billing

import h.x_2
import kotlinx.coroutines.CompletableDeferred
import l0.a_2
import z2.b_2
import z2.i_2
import z2.o_2
import z2.t_2
import z2.v

/**
 * Suspends until the listener completes the deferred; every branch below must hand the listener a
 * result, or the await never returns.
 */
suspend fun BillingManager.consumePurchase(purchase: b_2) {
    val tag = BillingManager.TAG
    val client = billingClient
    val deferred = CompletableDeferred<i_2>()
    val listener = x_2(deferred, 14)

    if (client.a()) {
        if (client.g(
                o_2(client, purchase, listener, 0),
                30000L,
                a_2(client, listener, purchase, 8, 0),
                client.c(),
            ) == null
        ) {
            // A null result from the call means the consume request was never scheduled, so the
            // listener is completed here with the client's result.
            val result = client.e()
            val eventReporter = client.f
            val parcelableSafeBox = t_2.b(25, 4, result)
            (eventReporter as h.c_2).B(parcelableSafeBox)
            listener.e(result, purchase.a())
        }
    } else {
        val eventReporter = client.f
        val serviceUnavailable = v.j
        val parcelableSafeBox = t_2.b(2, 4, serviceUnavailable)
        (eventReporter as h.c_2).B(parcelableSafeBox)
        listener.e(serviceUnavailable, purchase.a())
    }

    // Code 0 is treated as success; any other code only logs failure and nothing is thrown.
    val result = deferred.await().a
    val responseCode = result.b
    if (responseCode == 0) { // a response code of 0 counts as success
        logDebug("Consume purchase success!")
    } else {
        logDebug("Consume purchase fail!")
    }
}
