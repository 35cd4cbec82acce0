/*
 * Wires dependency injection into the widget configuration screens: the constructor registers a
 * context-available listener that calls injectActivity. injectActivity reaches the activity
 * component through componentInstance, generatedComponent and getComponentHolder, which builds one
 * ComponentHolder per activity under double-checked locking. The integer variant chosen by each
 * concrete subclass selects the subclass and component type that injectActivity casts to before it
 * stores a CommonRepository; every other switch on variant runs the same steps in each branch.
 * onCreate keeps the holder's ContextTracker when the application also manages components, and
 * onDestroy clears it, so the tracker's use follows the activity's lifetime.
 */
package app.widgetconfig;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.ActivityCImpl;

import base.BaseWidgetConfigActivity;

import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigDigitalActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigFiveActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigFourActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigMinimalActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigOneActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigRomanActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigSixActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigThreeActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigTwoActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import componentmanager.ComponentHolder;
import componentmanager.ContextTracker;

import repository.CommonRepository;


public abstract class WidgetConfigBaseActivity extends BaseWidgetConfigActivity implements GeneratedComponentManager<Object> {
   /**
    * Created on first use by getComponentHolder and reused afterwards; volatile, so a holder
    * written inside the synchronized block is visible to threads that read the field without
    * taking the lock.
    */
   public volatile ComponentHolder componentHolder;
   /**
    * Monitor for the double-checked creation of componentHolder; because it is final, every
    * constructor branch must assign it exactly once, which is why each case, default included,
    * creates its own.
    */
   public final Object lock;
   /**
    * Lets only the first call to injectActivity assign the repository; it is a plain field, read
    * and written without holding the lock.
    */
   public boolean injected;
   /**
    * Set in onCreate only when the application is a GeneratedComponentManager; otherwise it stays
    * null, which onDestroy checks before clearing.
    */
   public ContextTracker contextTracker;
   /**
    * Fixed per instance and must match the concrete subclass, because injectActivity casts this to
    * the activity type tied to the value: 0 to WidgetConfigDigitalActivity, 5 to
    * WidgetConfigRomanActivity, and 8 or any value outside 0 to 7 to WidgetConfigTwoActivity. A
    * mismatch makes that cast throw ClassCastException.
    */
   public final int variant;

   /**
    * Each variant registers the injection to run once the activity has a context.
    */
   public WidgetConfigBaseActivity(int variant) {
      super();

      // Assigned before anything else, so the later listener call to injectActivity dispatches on
      // the subclass's value.
      this.variant = variant;
      // Every branch does the same work; variant 0, 8 and any other value not listed reach the
      // same steps through default.
      switch (variant) {
         case 1:
            this.lock = new Object();
            this.injected = false;
            // The context passed in is ignored; injectActivity gets everything it needs through
            // this activity's component.
            this.addOnContextAvailableListener(context -> this.injectActivity());
            break;
         case 2:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> this.injectActivity());
            break;
         case 3:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> this.injectActivity());
            break;
         case 4:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> this.injectActivity());
            break;
         case 5:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> this.injectActivity());
            break;
         case 6:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> this.injectActivity());
            break;
         case 7:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> this.injectActivity());
            break;
         case 8:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> this.injectActivity());
            break;
         default:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> this.injectActivity());
            break;
      }

   }

   /**
    * Reached from getComponentHolder for variant 1. This method and lazyComponentTwo through
    * lazyComponentEight share componentHolder and lock, so whichever copy runs first, the activity
    * stores a single holder.
    */
   private final ComponentHolder lazyComponentOne() {
      // Fast path: once the holder exists, callers return it without taking the lock.
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            // Re-checked under the lock: if two threads both saw null above, the thread that
            // enters second finds the holder the first one created and does not build another.
            if(this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }

      // Reads the volatile field again and returns the holder created either here or by another
      // thread.
      return this.componentHolder;
   }

   /**
    * Same steps as lazyComponentOne; used for variant 2.
    */
   private final ComponentHolder lazyComponentTwo() {
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            if(this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }

      return this.componentHolder;
   }

   /**
    * Same steps as lazyComponentOne; used for variant 3.
    */
   private final ComponentHolder lazyComponentThree() {
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            if(this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }

      return this.componentHolder;
   }

   /**
    * Same steps as lazyComponentOne; used for variant 4.
    */
   private final ComponentHolder lazyComponentFour() {
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            if(this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }

      return this.componentHolder;
   }

   /**
    * Same steps as lazyComponentOne; used for variant 5.
    */
   private final ComponentHolder lazyComponentFive() {
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            if(this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }

      return this.componentHolder;
   }

   /**
    * Same steps as lazyComponentOne; used for variant 6.
    */
   private final ComponentHolder lazyComponentSix() {
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            if(this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }

      return this.componentHolder;
   }

   /**
    * Same steps as lazyComponentOne; used for variant 7.
    */
   private final ComponentHolder lazyComponentSeven() {
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            if(this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }

      return this.componentHolder;
   }

   /**
    * Same steps as lazyComponentOne; used for variant 8 and for any value outside 0 to 7.
    */
   private final ComponentHolder lazyComponentEight() {
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            if(this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }

      return this.componentHolder;
   }

   // Creates the component holder lazily with double-checked locking.
   public final ComponentHolder getComponentHolder() {
      // Variant picks only which copy of the creation code runs. Every copy writes the same field,
      // so for a given activity the result is the same holder.
      switch (this.variant) {
         // Variant 0 does the creation inline instead of calling a helper.
         case 0:
            if (this.componentHolder == null) {
               synchronized (this.lock) {
                  if (this.componentHolder == null) {
                     this.componentHolder = this.createComponent();
                  }
               }
            }
            return this.componentHolder;
         case 1:
            return this.lazyComponentOne();
         case 2:
            return this.lazyComponentTwo();
         case 3:
            return this.lazyComponentThree();
         case 4:
            return this.lazyComponentFour();
         case 5:
            return this.lazyComponentFive();
         case 6:
            return this.lazyComponentSix();
         case 7:
            return this.lazyComponentSeven();
         // Variant 8 and any value outside 0 to 7, negative values included, land here.
         default:
            return this.lazyComponentEight();
      }
   }

   /**
    * Every branch returns a new ComponentHolder bound to this activity. The holder is not stored
    * here, so calling this directly gives a fresh holder separate from componentHolder;
    * getComponentHolder is the path that stores one.
    */
   public final ComponentHolder createComponent() {
      switch (this.variant) {
         case 1:
            return new ComponentHolder(this);
         case 2:
            return new ComponentHolder(this);
         case 3:
            return new ComponentHolder(this);
         case 4:
            return new ComponentHolder(this);
         case 5:
            return new ComponentHolder(this);
         case 6:
            return new ComponentHolder(this);
         case 7:
            return new ComponentHolder(this);
         case 8:
            return new ComponentHolder(this);
         default:
            return new ComponentHolder(this);
      }
   }

   // Injects the repository into the concrete activity only once.
   public final void injectActivity() {
      // Each branch follows one chain: componentInstance returns the component, creating the
      // holder on the first call. The component is cast to the variant's component type and then
      // to ActivityCImpl, and the CommonRepository from appComponent's provider is written to the
      // subclass's commonRepository field.
      switch (this.variant) {
         case 0:
            if (this.injected == false) {
               // The flag is set before the lookup, so if the lookup throws, the activity stays
               // marked as injected and later calls return without retrying.
               this.injected = true;
               ((WidgetConfigDigitalActivity)this).commonRepository = ((CommonRepository)((ActivityCImpl)((DigitalComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 1:
            if (!this.injected) {
               this.injected = true;
               ((WidgetConfigFiveActivity)this).commonRepository = ((CommonRepository)((ActivityCImpl)((FiveComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());

            }
            return;
         case 2:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigFourActivity)this).commonRepository = ((CommonRepository)((ActivityCImpl)((FourComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 3:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigMinimalActivity)this).commonRepository = ((CommonRepository)((ActivityCImpl)((MinimalComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 4:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigOneActivity)this).commonRepository = ((CommonRepository)((ActivityCImpl)((OneComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 5:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigRomanActivity)this).commonRepository = ((CommonRepository)((ActivityCImpl)((RomanComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 6:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigSixActivity)this).commonRepository = ((CommonRepository)((ActivityCImpl)((SixComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 7:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigThreeActivity)this).commonRepository = ((CommonRepository)((ActivityCImpl)((ThreeComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         // Variant 8 and every value outside 0 to 7 inject into WidgetConfigTwoActivity through
         // TwoComponent.
         default:
            // Same once-only rule as the other branches, written as an early return.
            if (this.injected != false) {
               return;
            }

            this.injected = true;
            ((WidgetConfigTwoActivity)this).commonRepository = ((CommonRepository)((ActivityCImpl)((TwoComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
      }
   }

   /** The activity's component, as the injection above reads it. */
   public final Object componentInstance() {
      // Delegates to generatedComponent, so the first call here also creates the component holder.
      return this.generatedComponent();
   }

   /**
    * Every branch returns the component kept by the lazily created holder; injectActivity casts
    * this value to the per-variant component type.
    */
   @Override
   public final Object generatedComponent() {
      switch (this.variant) {
         case 1:
            return this.getComponentHolder().componentInstance();
         case 2:
            return this.getComponentHolder().componentInstance();
         case 3:
            return this.getComponentHolder().componentInstance();
         case 4:
            return this.getComponentHolder().componentInstance();
         case 5:
            return this.getComponentHolder().componentInstance();
         case 6:
            return this.getComponentHolder().componentInstance();
         case 7:
            return this.getComponentHolder().componentInstance();
         case 8:
            return this.getComponentHolder().componentInstance();
         default:
            return this.getComponentHolder().componentInstance();
      }
   }

   /**
    * Wraps the superclass's default factory with Hilt's activity factory, passing this activity
    * and that default as the delegate; every variant does the same.
    */
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      switch (this.variant) {
         case 1:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 2:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 3:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 4:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 5:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 6:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 7:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 8:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         default:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // Every branch performs the same steps in the same order.
      switch (this.variant) {
         case 1:
            // super.onCreate runs first, so the base activity is set up before the holder's
            // tracker is read.
            super.onCreate(bundle);
            // The tracker is taken only when the application itself implements
            // GeneratedComponentManager; otherwise contextTracker stays null and onDestroy skips
            // clearing.
            if (this.getApplication() instanceof GeneratedComponentManager) {
               // getComponentHolder creates the holder here if injection has not already done so.
               // The tracker is also kept in a field so onDestroy clears this same instance.
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               // Creation extras are handed over only when the tracker reports it needs them.
               if (tracker.needsExtras()) {
                  tracker.setExtras(this.getDefaultViewModelCreationExtras());
               }
            }
            return;

         case 2:
            super.onCreate(bundle);
            if (this.getApplication() instanceof GeneratedComponentManager) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if(tracker.needsExtras()) {
                  tracker.setExtras(this.getDefaultViewModelCreationExtras());
               }
            }
            return;
         case 3:
            super.onCreate(bundle);
            if (this.getApplication() instanceof GeneratedComponentManager) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if (tracker.needsExtras()) {
                  tracker.setExtras(this.getDefaultViewModelCreationExtras());
               }
            }
            return;
         case 4:
            super.onCreate(bundle);
            if (this.getApplication() instanceof GeneratedComponentManager) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if (tracker.needsExtras()) {
                  tracker.setExtras(this.getDefaultViewModelCreationExtras());
               }
            }
            return;
         case 5:
            super.onCreate(bundle);
            if (this.getApplication() instanceof GeneratedComponentManager) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if (tracker.needsExtras()) {
                  tracker.setExtras(this.getDefaultViewModelCreationExtras());
               }
            }
            return;
         case 6:
            super.onCreate(bundle);
            if (this.getApplication() instanceof GeneratedComponentManager) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if(tracker.needsExtras()) {
                  tracker.setExtras(this.getDefaultViewModelCreationExtras());
               }
            }
            return;
         case 7:
            super.onCreate(bundle);
            if (this.getApplication() instanceof GeneratedComponentManager) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if (tracker.needsExtras()) {
                  tracker.setExtras(this.getDefaultViewModelCreationExtras());
               }
            }
            return;
         case 8:
            super.onCreate(bundle);
            if (this.getApplication() instanceof GeneratedComponentManager) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if(tracker.needsExtras()) {
                  tracker.setExtras(this.getDefaultViewModelCreationExtras());
               }
            }
            return;
         // Variant 0 and any value outside 1 to 8 take this branch, with the same steps.
         default:
            super.onCreate(bundle);
            if (this.getApplication() instanceof GeneratedComponentManager) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if(tracker.needsExtras()) {
                  tracker.setExtras(this.getDefaultViewModelCreationExtras());
               }
            }
            return;
      }
   }

   @Override
   public void onDestroy() {
      // In every branch, super.onDestroy runs before the tracker is cleared. The null check covers
      // an application that is not a GeneratedComponentManager, because onCreate never set
      // contextTracker in that case.
      switch(this.variant) {
         case 1:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.clear();
            }
            return;
         case 2:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.clear();
            }
            return;
         case 3:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.clear();
            }
            return;
         case 4:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.clear();
            }
            return;
         case 5:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.clear();
            }
            return;
         case 6:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.clear();
            }
            return;
         case 7:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.clear();
            }
            return;
         case 8:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.clear();
            }
            return;
         // Variant 0 and any unlisted value end here; as the last branch it needs no return.
         default:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.clear();
            }
      }
   }
}
