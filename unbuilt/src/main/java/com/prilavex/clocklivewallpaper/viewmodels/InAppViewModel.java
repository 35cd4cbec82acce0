/*
 * Sets up and tears down a Play billing connection in step with the lifecycle that this view model
 * observes. onCreate builds a BillingClient and stores it on the BillingManager that the injected
 * listener must be. It then either reports a result at once or binds to the Play Store billing
 * service, and every outcome that does not end in a bind goes to a BillingConnectionListener
 * through onSetupFinished. onDestroy reads the stored client back, releases its receiver,
 * connection, service and executor, and marks it closed. The status and message pairs each hold
 * one LiveData under two names.
 */
package com.prilavex.clocklivewallpaper.viewmodels;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.play_billing.zzb;

import billing.BillingConnectionListener;
import billing.BillingManager;
import billing.PurchasesUpdatedHandler;

import billingclient.BillingClient;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.BillingServiceConnection;
import billingclient.PurchasesReceiver;

import compat.ReceiverCompat;

import helper.BillingHelper;

import iap.IapManagerListener;

import java.util.List;

import logging.BillingLogEvents;

import repository.CommonRepository;

public final class InAppViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
   /**
    * Must be a BillingManager at runtime: onCreate and onDestroy both cast it, so any other
    * implementation throws ClassCastException.
    */
   public final IapManagerListener iapManagerListener;
   public final CommonRepository commonRepository;
   /**
    * status is assigned this same object in the constructor, so anything set on mutableStatus is
    * exactly what status observers receive.
    */
   public final MutableLiveData mutableStatus;
   public final MutableLiveData status;
   /**
    * Same pairing as the status fields: message and mutableMessage are one object.
    */
   public final MutableLiveData mutableMessage;
   public final MutableLiveData message;

   public InAppViewModel(Application application, IapManagerListener iapManagerListener, CommonRepository commonRepository){

      super(application);
      this.iapManagerListener=iapManagerListener;
      this.commonRepository=commonRepository;
      this.mutableStatus = new MutableLiveData();
      this.status = this.mutableStatus;
      this.mutableMessage = new MutableLiveData();
      this.message = this.mutableMessage;
   }


   @Override
   public void onCreate(LifecycleOwner owner) {
      BillingManager billingManager = (BillingManager)this.iapManagerListener;
      Context context = billingManager.context;
      PurchasesUpdatedHandler purchasesUpdatedHandler = new PurchasesUpdatedHandler(billingManager, this);
      // A null context stops setup before any client is created or stored, so onDestroy would
      // later find no client and return early.
      if (context == null) {
         throw new IllegalArgumentException("Please provide a valid Context.");
      }
      BillingClient billingClient = new BillingClient(context, purchasesUpdatedHandler);
      // The new client replaces whatever the manager held, and onDestroy finds it there.
      billingManager.billingClient = billingClient;
      BillingConnectionListener connectionListener = new BillingConnectionListener(billingManager, this);
      // If the client already reports ready, setup finishes with OK straight away and nothing is
      // bound.
      if (billingClient.isReady()) {
         zzb.d("BillingClient", "Service connection is valid. No need to re-initialize.");
         billingClient.logger.logSuccess(BillingLogEvents.apiSuccess(6));
         connectionListener.onSetupFinished(BillingResults.OK);
      } else {
         int state = billingClient.connectionState;
         // Starts at 1 and is overwritten only on the bind path; it is the reason passed to the
         // failure log when the service turns out to be unavailable.
         int reason = 1;
         // connection states: 0 = disconnected, 1 = connecting, 3 = closed
         if (state == 1) {
            zzb.e("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingHelper logger = billingClient.logger;
            BillingResult result = BillingResults.ALREADY_CONNECTING;
            logger.logFailure(BillingLogEvents.apiFailure(37, 6, result));
            connectionListener.onSetupFinished(result);
         } else if (billingClient.connectionState == 3) {
            zzb.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingHelper logger = billingClient.logger;
            BillingResult result = BillingResults.CLIENT_CLOSED;
            logger.logFailure(BillingLogEvents.apiFailure(38, 6, result));
            connectionListener.onSetupFinished(result);
         } else {
            // The state becomes connecting first; every path below that does not end in an
            // accepted bind sets it back to 0.
            billingClient.connectionState = 1;
            BillingHelper broadcastManager = billingClient.broadcastManager;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.receiver;
            Context receiverContext = (Context) broadcastManager.context;
            // register the purchases receiver only once
            if (!receiver.registered) {
               // API 33 and above register through ReceiverCompat, lower levels through
               // Context.registerReceiver; the flag set afterwards keeps a later setup from
               // registering the same receiver again.
               int sdkInt = Build.VERSION.SDK_INT;
               BillingHelper manager = receiver.manager;
               if (sdkInt >= 33) {
                  ReceiverCompat.registerReceiver(receiverContext, (PurchasesReceiver) manager.receiver, filter);
               } else {
                  receiverContext.registerReceiver((PurchasesReceiver) manager.receiver, filter);
               }
               receiver.registered = true;
            }
            zzb.d("BillingClient", "Starting in-app billing setup.");
            // Stored on the client before binding because bindService is given this same object,
            // and onDestroy later detaches and unbinds it.
            billingClient.serviceConnection = new BillingServiceConnection(billingClient, connectionListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is checked. Worked cases: a null or empty list sets
            // reason 41; a first match outside com.android.vending or without a class name sets
            // 40; a refused bind sets 39; a first match with no serviceInfo leaves reason at 1.
            List<ResolveInfo> services = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
               ServiceInfo serviceInfo = services.get(0).serviceInfo;
               if (serviceInfo != null) {
                  String packageName = serviceInfo.packageName;
                  String className = serviceInfo.name;
                  if ("com.android.vending".equals(packageName) && className != null) {
                     ComponentName component = new ComponentName(packageName, className);
                     Intent bindIntent = new Intent(intent);
                     bindIntent.setComponent(component);
                     // The library version travels as an extra on the explicit bind intent.
                     bindIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                     // A true result means the bind request was accepted; the method returns with
                     // the state still at 1 and does not call the listener here.
                     if (billingClient.context.bindService(bindIntent, billingClient.serviceConnection, 1)) {
                        zzb.d("BillingClient", "Service was bonded successfully.");
                        return;
                     }
                     zzb.e("BillingClient", "Connection to Billing service is blocked.");
                     reason = 39;
                  } else {
                     zzb.e("BillingClient", "The device doesn't have valid Play Store.");
                     reason = 40;
                  }
               }
            } else {
               reason = 41;
            }
            // Reached by every failed path: the state returns to disconnected, the recorded reason
            // is logged, and the listener receives SERVICE_UNAVAILABLE.
            billingClient.connectionState = 0;
            zzb.d("BillingClient", "Billing service unavailable on device.");
            BillingHelper logger = billingClient.logger;
            BillingResult unavailable = BillingResults.SERVICE_UNAVAILABLE;
            logger.logFailure(BillingLogEvents.apiFailure(reason, 6, unavailable));
            connectionListener.onSetupFinished(unavailable);
         }
      }
   }

   @Override
   public void onStart(LifecycleOwner owner) {
   }

   @Override
   public void onResume(LifecycleOwner owner) {
   }


   @Override
   public void onPause(LifecycleOwner owner) {
   }

   @Override
   public void onStop(LifecycleOwner owner) {
   }


   @Override
   public void onDestroy(LifecycleOwner owner) {
      // Uses the client that onCreate stored; if none was stored there is nothing to close.
      BillingClient billingClient = ((BillingManager) this.iapManagerListener).billingClient;
      if (billingClient == null){
         return;
      }
         billingClient.logger.logSuccess(BillingLogEvents.apiSuccess(12));
         try {
            try {
               // Teardown runs receiver, connection listener, binding, service, then executor; an
               // exception skips the remaining steps and is logged, not rethrown.
               billingClient.broadcastManager.unregisterReceiver();
               if (billingClient.serviceConnection != null) {
                  BillingServiceConnection connection = billingClient.serviceConnection;
                  // Under the connection's lock the listener is dropped and the connection is
                  // flagged disconnected, so the listener can no longer be reached through this
                  // connection.
                  synchronized(connection.lock) {
                     connection.listener = null;
                     connection.disconnected = true;
                  }
               }

               // Unbinding happens only while a service reference is held; otherwise
               // serviceConnection keeps its value.
               if (billingClient.serviceConnection != null && billingClient.service != null) {
                  zzb.d("BillingClient", "Unbinding from service.");
                  billingClient.context.unbindService(billingClient.serviceConnection);
                  billingClient.serviceConnection = null;
               }

               billingClient.service = null;
               if (billingClient.executorService != null) {
                  // shutdownNow interrupts running tasks and drops queued ones, and the field is
                  // cleared afterwards.
                  billingClient.executorService.shutdownNow();
                  billingClient.executorService = null;
               }
            } catch (Exception e) {
               zzb.f("BillingClient", "There was an exception while ending connection!", e);
            }

         } finally {
            // Runs even when teardown threw, so the client always ends in state 3, the closed
            // state that onCreate reports as not reusable.
            billingClient.connectionState = 3;
         }

   }

}
