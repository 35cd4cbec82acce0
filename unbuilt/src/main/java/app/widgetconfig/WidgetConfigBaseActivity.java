package app.widgetconfig;

import android.os.Bundle;

import androidx.lifecycle.c1_2;

import app.injection.AdsComponent;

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

import clock.AnalogClockThreeEngine;

import componentmanager.ComponentHolder;
import componentmanager.ContextTracker;

import generated.ComponentProvider;

import repository.CommonRepository;

import viewmodel.ViewModelFactories;

/**
 * Shared base for the widget configuration screens; variant picks which concrete activity this is,
 * and every switch below must agree on that mapping.
 */
public abstract class WidgetConfigBaseActivity extends BaseWidgetConfigActivity implements ComponentProvider {
   public volatile ComponentHolder componentHolder;
   public final Object lock;
   public boolean injected;
   public ContextTracker contextTracker;
   public final int variant;

   /**
    * variant also picks the engine argument passed to k: 1 to 8 map to 6 to 13, and any other
    * value, including 0, uses 5.
    */
   public WidgetConfigBaseActivity(int variant) {
      super();

      this.variant = variant;
      switch (variant) {
         case 1:
            this.lock = new Object();
            this.injected = false;
            this.k(new AnalogClockThreeEngine(this, 6));
            break;
         case 2:
            this.lock = new Object();
            this.injected = false;
            this.k(new AnalogClockThreeEngine(this, 7));
            break;
         case 3:
            this.lock = new Object();
            this.injected = false;
            this.k(new AnalogClockThreeEngine(this, 8));
            break;
         case 4:
            this.lock = new Object();
            this.injected = false;
            this.k(new AnalogClockThreeEngine(this, 9));
            break;
         case 5:
            this.lock = new Object();
            this.injected = false;
            this.k(new AnalogClockThreeEngine(this, 10));
            break;
         case 6:
            this.lock = new Object();
            this.injected = false;
            this.k(new AnalogClockThreeEngine(this, 11));
            break;
         case 7:
            this.lock = new Object();
            this.injected = false;
            this.k(new AnalogClockThreeEngine(this, 12));
            break;
         case 8:
            this.lock = new Object();
            this.injected = false;
            this.k(new AnalogClockThreeEngine(this, 13));
            break;
         default:
            this.lock = new Object();
            this.injected = false;
            this.k(new AnalogClockThreeEngine(this, 5));
            break;
      }

   }

   /**
    * Double-checked lazy creation: the volatile field lets callers skip the lock once set, and the
    * second check inside the lock stops two threads from each building a holder.
    */
   private final ComponentHolder lazyComponentOne() {
      if(this.componentHolder == null) {
         synchronized(this.lock) {
            if(this.componentHolder == null) {
               this.componentHolder = this.createComponent();
            }
         }
      }

      return this.componentHolder;
   }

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
      switch (this.variant) {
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
         default:
            return this.lazyComponentEight();
      }
   }

   /**
    * Builds a fresh holder bound to this activity; it should only be called through
    * getComponentHolder so the single-instance rule holds.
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
      // Each variant casts this to a specific activity and component type, so the variant given to
      // the constructor must match the concrete subclass or the cast throws ClassCastException.
      switch (this.variant) {
         // variant 0 expects WidgetConfigDigitalActivity; the default branch, variant 8 or
         // anything unlisted, expects WidgetConfigTwoActivity.
         case 0:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigDigitalActivity)this).commonRepository = ((CommonRepository)((AdsComponent)((DigitalComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 1:
            if (!this.injected) {
               this.injected = true;
               ((WidgetConfigFiveActivity)this).commonRepository = ((CommonRepository)((AdsComponent)((FiveComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());

            }
            return;
         case 2:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigFourActivity)this).commonRepository = ((CommonRepository)((AdsComponent)((FourComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 3:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigMinimalActivity)this).commonRepository = ((CommonRepository)((AdsComponent)((MinimalComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 4:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigOneActivity)this).commonRepository = ((CommonRepository)((AdsComponent)((OneComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 5:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigRomanActivity)this).commonRepository = ((CommonRepository)((AdsComponent)((RomanComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 6:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigSixActivity)this).commonRepository = ((CommonRepository)((AdsComponent)((SixComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         case 7:
            if (this.injected == false) {
               this.injected = true;
               ((WidgetConfigThreeActivity)this).commonRepository = ((CommonRepository)((AdsComponent)((ThreeComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
            }
            return;
         default:
            if (this.injected != false) {
               return;
            }

            this.injected = true;
            ((WidgetConfigTwoActivity)this).commonRepository = ((CommonRepository)((AdsComponent)((TwoComponent)this.componentInstance())).appComponent.commonRepositoryProvider.get());
      }
   }

   @Override
   public final Object componentInstance() {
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

   @Override
   public final c1_2 e() {
      switch (this.variant) {
         case 1:
            return ViewModelFactories.activityFactory(this, super.e());
         case 2:
            return ViewModelFactories.activityFactory(this, super.e());
         case 3:
            return ViewModelFactories.activityFactory(this, super.e());
         case 4:
            return ViewModelFactories.activityFactory(this, super.e());
         case 5:
            return ViewModelFactories.activityFactory(this, super.e());
         case 6:
            return ViewModelFactories.activityFactory(this, super.e());
         case 7:
            return ViewModelFactories.activityFactory(this, super.e());
         case 8:
            return ViewModelFactories.activityFactory(this, super.e());
         default:
            return ViewModelFactories.activityFactory(this, super.e());
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      switch (this.variant) {
         case 1:
            super.onCreate(bundle);
            if (this.getApplication() instanceof ComponentProvider) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               // extras are filled only when the tracker asks for them, so an existing value is
               // not overwritten.
               if (tracker.needsExtras()) {
                  tracker.extras = this.f();
               }
            }
            return;

         case 2:
            super.onCreate(bundle);
            if (this.getApplication() instanceof ComponentProvider) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if(tracker.needsExtras()) {
                  tracker.extras = this.f();
               }
            }
            return;
         case 3:
            super.onCreate(bundle);
            if (this.getApplication() instanceof ComponentProvider) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if (tracker.needsExtras()) {
                  tracker.extras = this.f();
               }
            }
            return;
         case 4:
            super.onCreate(bundle);
            if (this.getApplication() instanceof ComponentProvider) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if (tracker.needsExtras()) {
                  tracker.extras = this.f();
               }
            }
            return;
         case 5:
            super.onCreate(bundle);
            if (this.getApplication() instanceof ComponentProvider) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if (tracker.needsExtras()) {
                  tracker.extras = this.f();
               }
            }
            return;
         case 6:
            super.onCreate(bundle);
            if (this.getApplication() instanceof ComponentProvider) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if(tracker.needsExtras()) {
                  tracker.extras = this.f();
               }
            }
            return;
         case 7:
            super.onCreate(bundle);
            if (this.getApplication() instanceof ComponentProvider) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if (tracker.needsExtras()) {
                  tracker.extras = this.f();
               }
            }
            return;
         case 8:
            super.onCreate(bundle);
            if (this.getApplication() instanceof ComponentProvider) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if(tracker.needsExtras()) {
                  tracker.extras = this.f();
               }
            }
            return;
         default:
            super.onCreate(bundle);
            if (this.getApplication() instanceof ComponentProvider) {
               ContextTracker tracker = this.getComponentHolder().tracker();
               this.contextTracker = tracker;
               if(tracker.needsExtras()) {
                  tracker.extras = this.f();
               }
            }
            return;
      }
   }

   @Override
   public void onDestroy() {
      switch(this.variant) {
         case 1:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.extras = null;
            }
            return;
         case 2:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.extras = null;
            }
            return;
         case 3:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.extras = null;
            }
            return;
         case 4:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.extras = null;
            }
            return;
         case 5:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.extras = null;
            }
            return;
         case 6:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.extras = null;
            }
            return;
         case 7:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.extras = null;
            }
            return;
         case 8:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.extras = null;
            }
            return;
         default:
            super.onDestroy();
            if (this.contextTracker != null) {
               this.contextTracker.extras = null;
            }
      }
   }
}
