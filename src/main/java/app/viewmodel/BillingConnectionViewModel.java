package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.billing.BillingCallbacks;
import app.billing.BillingConnectionListener;
import app.billing.BillingManager;

import com.android.billingclient.api.BillingClient;

import kotlin.jvm.internal.Intrinsics;

import listener.BillingListener;

import repository.CommonRepository;

/**
 * Holds the billing connection for a lifecycle owner: onCreate opens it through the BillingManager's
 * client and onDestroy closes it. Both cast the listener to BillingManager, so any other BillingListener
 * fails with ClassCastException.
 */
public final class BillingConnectionViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    public final BillingListener listener;
    public final CommonRepository commonRepository;
    public final MutableLiveData mutableStatus;
    public final MutableLiveData status;
    public final MutableLiveData mutableProducts;
    public final MutableLiveData products;

    public BillingConnectionViewModel(Application application, BillingListener billingListener, CommonRepository commonRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(billingListener, "iapManagerListener");
        Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");
        this.listener = billingListener;
        this.commonRepository = commonRepository;
        this.mutableStatus = new MutableLiveData();
        this.status = this.mutableStatus;
        this.mutableProducts = new MutableLiveData();
        this.products = this.mutableProducts;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    // Ends the billing connection and releases its resources.
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Reads whichever client onCreate last stored; if it never ran it is null and nothing is
        // torn down.
        BillingClient billingClient = ((BillingManager) this.listener).billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    // Creates a new billing client and starts connecting it to the Play Store billing service.
    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Each call builds a fresh BillingClient and overwrites billingManager.billingClient, so
        // the previous client is not closed here.
        BillingManager billingManager = (BillingManager) this.listener;
        Context context = billingManager.context;
        BillingCallbacks billingCallbacks = new BillingCallbacks(billingManager, this);
        // The null check comes after BillingCallbacks is built but before the client is created,
        // so no client is stored for a null context.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        BillingClient billingClient = BillingClient.newBuilder(context).setListener(billingCallbacks::onPurchasesUpdated).enablePendingPurchases().build();
        billingManager.billingClient = billingClient;
        BillingConnectionListener billingConnectionListener = new BillingConnectionListener(billingManager, this);
        // The result (and every later query) arrives through the connection listener.
        billingClient.startConnection(billingConnectionListener);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
