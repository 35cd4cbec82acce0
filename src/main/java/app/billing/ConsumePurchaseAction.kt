package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import kotlinx.coroutines.CompletableDeferred

/**
 * Suspends until the listener completes the deferred; the client hands the listener a result on
 * every path, or the await never returns.
 */
suspend fun BillingManager.consumePurchase(params: ConsumeParams) {
    val tag = BillingManager.TAG
    val client = billingClient
    val deferred = CompletableDeferred<BillingResult>()
    val listener = ConsumeResponseListener { billingResult, _ -> deferred.complete(billingResult) }

    client.consumeAsync(params, listener)

    // Code 0 is treated as success; any other code only logs failure and nothing is thrown.
    val result = deferred.await()
    val responseCode = result.responseCode
    if (responseCode == 0) { // a response code of 0 counts as success
        logDebug("Consume purchase success!")
    } else {
        logDebug("Consume purchase fail!")
    }
}
