package app.viewmodel;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.g_2;

import app.billing.BillingCallbacks;
import app.billing.BillingConnectionListener;
import app.billing.BillingManager;
import app.billingclient.BillingClient;
import app.billingclient.BillingEventFactory;
import app.billingclient.BillingResponseCodes;
import app.billingclient.BillingResult;
import app.billingclient.BillingServiceConnection;
import app.billingclient.EventReporter;
import app.iap.BillingListener;
import app.logging.EventReporterImpl;
import app.repository.CommonRepository;
import app.util.Preconditions2;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Holds the billing connection for a lifecycle owner: c opens it through the BillingManager's
 * client and b closes it. Both cast the listener to BillingManager, so any other BillingListener
 * fails with ClassCastException.
 */
public final class BillingConnectionViewModel extends AndroidViewModel implements g_2 {
    public final BillingListener listener;
    public final CommonRepository commonRepository;
    public final e0_2 mutableStatus;
    public final e0_2 status;
    public final e0_2 mutableProducts;
    public final e0_2 products;

    public BillingConnectionViewModel(Application application, BillingListener billingListener, CommonRepository commonRepository) {
        Preconditions2.checkNotNullParameter(billingListener, "iapManagerListener");
        Preconditions2.checkNotNullParameter(commonRepository, "commonRepository");
        super(application);
        this.listener = billingListener;
        this.commonRepository = commonRepository;
        this.mutableStatus = new e0_2();
        this.status = this.mutableStatus;
        this.mutableProducts = new e0_2();
        this.products = this.mutableProducts;
    }

    @Override
    public final void a(LifecycleOwner owner) {
    }

    // Ends the billing connection and releases its resources.
    @Override
    public final void b(LifecycleOwner owner) {
        // Reads whichever client c last stored; if c never ran it is null and nothing is torn
        // down.
        BillingClient billingClient = ((BillingManager) this.listener).billingClient;
        if (billingClient != null) {
            EventReporter eventReporter = billingClient.reporter;
            // The event is logged before teardown, so it is recorded even if a later step throws.
            zzgl zzglVar = BillingEventFactory.createEvent(12);
            ((EventReporterImpl) eventReporter).logEvent(zzglVar);
            try {
                if (billingClient.broadcastManager != null) {
                    billingClient.broadcastManager.release();
                }
                if (billingClient.serviceConnection != null) {
                    BillingServiceConnection serviceConnection = billingClient.serviceConnection;
                    // The listener is cleared under the connection's lock so a callback racing
                    // with teardown sees either the old listener or none, never a half-closed
                    // state.
                    synchronized (serviceConnection.lock) {
                        serviceConnection.listener = null;
                        serviceConnection.disconnected = true;
                    }
                }
                // Unbinding only happens when a service was actually bound; the connection object
                // is kept otherwise, though it has already been marked disconnected.
                if (billingClient.serviceConnection != null && billingClient.service != null) {
                    zzb.d("BillingClient", "Unbinding from service.");
                    billingClient.context.unbindService(billingClient.serviceConnection);
                    billingClient.serviceConnection = null;
                }
                billingClient.service = null;
                ExecutorService executorService = billingClient.executorService;
                if (executorService != null) {
                    // shutdownNow interrupts running tasks instead of waiting for them, so queued
                    // billing work is dropped.
                    executorService.shutdownNow();
                    billingClient.executorService = null;
                }
            } catch (Exception e) {
                zzb.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // State 3 is set in finally so the client counts as closed even after an
                // exception; c then refuses to reuse it.
                billingClient.connectionState = 3;
            }
        }
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    @Override
    public final void f(LifecycleOwner owner) {
    }

    // Creates a new billing client and starts connecting it to the Play Store billing service.
    @Override
    public final void c(LifecycleOwner owner) {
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
        BillingClient billingClient = new BillingClient(context, billingCallbacks);
        billingManager.billingClient = billingClient;
        BillingConnectionListener billingConnectionListener = new BillingConnectionListener(billingManager, this);

        // On a client created on the line above this is expected to be false; the branch reports
        // ok without binding again.
        if (billingClient.isReady()) {
            zzb.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            EventReporter eventReporter = billingClient.reporter;
            zzgl zzglVar = BillingEventFactory.createEvent(6);
            EventReporterImpl eventReporterImpl = (EventReporterImpl) eventReporter;
            eventReporterImpl.logEvent(zzglVar);
            billingConnectionListener.onBillingSetupFinished(BillingResponseCodes.ok);
            return;
        }

        // Connection states: 0 = disconnected, 1 = connecting, 3 = closed.
        if (billingClient.connectionState == 1) {
            zzb.e("BillingClient", "Client is already in the process of connecting to billing service.");
            EventReporter eventReporter = billingClient.reporter;
            BillingResult billingResult = BillingResponseCodes.alreadyConnecting;
            zzgh zzghVar = BillingEventFactory.createErrorEvent(37, 6, billingResult);
            EventReporterImpl eventReporterImpl = (EventReporterImpl) eventReporter;
            eventReporterImpl.logErrorEvent(zzghVar);

            // Every exit path reports through onBillingSetupFinished, so the listener always gets
            // exactly one result from this call.
            billingConnectionListener.onBillingSetupFinished(billingResult);
            return;
        }

        if (billingClient.connectionState == 3) {
            zzb.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            EventReporter eventReporter = billingClient.reporter;
            BillingResult billingResult = BillingResponseCodes.alreadyClosed;
            zzgh zzghVar = BillingEventFactory.createErrorEvent(38, 6, billingResult);
            EventReporterImpl eventReporterImpl = (EventReporterImpl) eventReporter;
            eventReporterImpl.logErrorEvent(zzghVar);

            billingConnectionListener.onBillingSetupFinished(billingResult);
            return;
        }

        // The state is marked connecting before binding, so a second call during binding takes the
        // already-connecting branch.
        billingClient.connectionState = 1;
        zzb.d("BillingClient", "Starting in-app billing setup.");
        billingClient.serviceConnection = new BillingServiceConnection(billingClient, billingConnectionListener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");

        // Only the first resolved service is considered; an empty or null result goes to the
        // unavailable path with code 41.
        List<ResolveInfo> packageManager = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
        if (packageManager != null && !packageManager.isEmpty()) {
            ServiceInfo serviceInfo = packageManager.get(0).serviceInfo;
            if (serviceInfo != null) {
                String name = serviceInfo.packageName;
                String className = serviceInfo.name;

                // The resolved service must belong to the same package the intent targets and have
                // a class name; otherwise it reports code 40.
                if ("com.android.vending".equals(name) && className != null) {
                    // A copy of the implicit intent is made explicit with the resolved component
                    // before binding.
                    Intent explicitIntent = new Intent(intent);
                    ComponentName componentName = new ComponentName(name, className);
                    explicitIntent.setComponent(componentName);
                    explicitIntent.putExtra("playBillingLibraryVersion", billingClient.playBillingLibraryVersion);

                    // Flag 1 is Context.BIND_AUTO_CREATE. On success the result arrives later
                    // through the service connection, not from this method.
                    if (billingClient.context.bindService(explicitIntent, billingClient.serviceConnection, 1)) {
                        zzb.d("BillingClient", "Service was bonded successfully.");
                    } else {
                        zzb.e("BillingClient", "Connection to Billing service is blocked.");
                        int code = 39;
                        // Each failure resets the state to 0 so a later call can try to connect
                        // again; only the event code differs (39 blocked, 40 wrong package, 1 no
                        // service info, 41 nothing resolved).
                        billingClient.connectionState = 0;
                        zzb.d("BillingClient", "Billing service unavailable on device.");
                        EventReporter eventReporter = billingClient.reporter;
                        BillingResult billingResult = BillingResponseCodes.unavailable;

                        zzgh zzghVar = BillingEventFactory.createErrorEvent(code, 6, billingResult);
                        EventReporterImpl eventReporterImpl = (EventReporterImpl) eventReporter;
                        eventReporterImpl.logErrorEvent(zzghVar);

                        billingConnectionListener.onBillingSetupFinished(billingResult);
                        return;
                    }
                    return;
                }

                zzb.e("BillingClient", "The device doesn't have valid Play Store.");
                int code = 40;
                billingClient.connectionState = 0;
                zzb.d("BillingClient", "Billing service unavailable on device.");
                EventReporter eventReporter = billingClient.reporter;
                BillingResult billingResult = BillingResponseCodes.unavailable;


                zzgh zzghVar = BillingEventFactory.createErrorEvent(code, 6, billingResult);
                EventReporterImpl eventReporterImpl = (EventReporterImpl) eventReporter;
                eventReporterImpl.logErrorEvent(zzghVar);

                billingConnectionListener.onBillingSetupFinished(billingResult);
                return;

            }

            int code = 1;
            billingClient.connectionState = 0;
            zzb.d("BillingClient", "Billing service unavailable on device.");
            EventReporter eventReporter = billingClient.reporter;
            BillingResult billingResult = BillingResponseCodes.unavailable;

            zzgh zzghVar = BillingEventFactory.createErrorEvent(code, 6, billingResult);
            EventReporterImpl eventReporterImpl = (EventReporterImpl) eventReporter;
            eventReporterImpl.logErrorEvent(zzghVar);

            billingConnectionListener.onBillingSetupFinished(billingResult);
            return;
        }

        int code = 41;
        billingClient.connectionState = 0;
        zzb.d("BillingClient", "Billing service unavailable on device.");
        EventReporter eventReporter = billingClient.reporter;
        BillingResult billingResult = BillingResponseCodes.unavailable;


        zzgh zzghVar = BillingEventFactory.createErrorEvent(code, 6, billingResult);
        EventReporterImpl eventReporterImpl = (EventReporterImpl) eventReporter;
        eventReporterImpl.logErrorEvent(zzghVar);

        billingConnectionListener.onBillingSetupFinished(billingResult);
    }

    @Override
    public final void g(LifecycleOwner owner) {
    }
}
