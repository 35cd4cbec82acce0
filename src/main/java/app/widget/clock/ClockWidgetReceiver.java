/*
 * Base widget provider for the clock widgets that, on each broadcast, sets the concrete widget
 * subclass's CommonRepository from the dependency component found for the context. widgetType is
 * fixed at construction and selects which subclass cast and which component interface are used.
 * Injection uses double-checked locking on lock with the volatile initialized flag, so repeated or
 * concurrent broadcasts set the repository at most once per instance.
 */
package app.widget.clock;

import android.content.Context;
import android.content.Intent;

import app.base.BaseWidgetProvider;
import app.injection.AppComponent;
import app.injection.WidgetUtils;
import repository.CommonRepository;

import com.prilavex.clocklivewallpaper.widgets.AnalogClockFiveWidget;
import com.prilavex.clocklivewallpaper.widgets.AnalogClockFourWidget;
import com.prilavex.clocklivewallpaper.widgets.AnalogClockOneWidget;
import com.prilavex.clocklivewallpaper.widgets.AnalogClockSixWidget;
import com.prilavex.clocklivewallpaper.widgets.AnalogClockThreeWidget;
import com.prilavex.clocklivewallpaper.widgets.AnalogClockTwoWidget;
import com.prilavex.clocklivewallpaper.widgets.DigitalClockWidget;
import com.prilavex.clocklivewallpaper.widgets.MinimalClockWidget;
import com.prilavex.clocklivewallpaper.widgets.RomanClockWidget;

public abstract  class ClockWidgetReceiver extends BaseWidgetProvider {
    /**
     * widgetType must match the subclass being built: injection casts this to the subclass for
     * that type, so a mismatch throws ClassCastException on the first broadcast.
     */
    public ClockWidgetReceiver(int widgetType) {
        super();
        this.widgetType = widgetType;
        this.initialized = false;
        this.lock = new Object();
    }

    private void injectAnalogClockFour(Context context) {
        // The fast path reads the volatile flag without locking. The second check inside the lock
        // stops two threads that both saw false from fetching the repository twice.
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    // The found component must implement both this interface and AppComponent,
                    // because it is cast to each in turn.
                    AnalogClockFourComponent component = (AnalogClockFourComponent) WidgetUtils.findHiltComponent(context);
                    ((AnalogClockFourWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepositoryProvider.get();
                    // The flag is set only after the field is assigned. A thread that reads true
                    // through the volatile flag therefore also sees the repository.
                    this.initialized = true;
                }
            }
        }
    }

    private void injectAnalogClockOne(Context context) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    // Same pattern as the other inject methods, here for the AnalogClockOneWidget
                    // subclass.
                    AnalogClockOneComponent component = (AnalogClockOneComponent) WidgetUtils.findHiltComponent(context);
                    ((AnalogClockOneWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepositoryProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    private void injectAnalogClockSix(Context context) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    AnalogClockSixComponent component = (AnalogClockSixComponent) WidgetUtils.findHiltComponent(context);
                    ((AnalogClockSixWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepositoryProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    private void injectAnalogClockThree(Context context) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    AnalogClockThreeComponent component = (AnalogClockThreeComponent) WidgetUtils.findHiltComponent(context);
                    ((AnalogClockThreeWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepositoryProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    private void injectAnalogClockTwo(Context context) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    AnalogClockTwoComponent component = (AnalogClockTwoComponent) WidgetUtils.findHiltComponent(context);
                    ((AnalogClockTwoWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepositoryProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    private void injectDigitalClock(Context context) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    DigitalClockComponent component = (DigitalClockComponent) WidgetUtils.findHiltComponent(context);
                    ((DigitalClockWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepositoryProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    private void injectMinimalClock(Context context) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    MinimalClockComponent component = (MinimalClockComponent) WidgetUtils.findHiltComponent(context);
                    ((MinimalClockWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepositoryProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    private void injectRomanClock(Context context) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    RomanClockComponent component = (RomanClockComponent) WidgetUtils.findHiltComponent(context);
                    ((RomanClockWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepositoryProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    /**
     * Dispatches on widgetType: 0 is AnalogClockFive, handled inline, then 1 Four, 2 One, 3 Six, 4
     * Three, 5 Two, 6 Digital and 7 Minimal. Any other value, negatives included, falls through to
     * the Roman clock.
     */
    public final void injectDependencies(Context context) {
        int widgetType = this.widgetType;
        if (widgetType == 0) {
            if (!this.initialized) {
                synchronized (this.lock) {
                    if (!this.initialized) {
                        // If the lookup or the provider throws, initialized stays false and the
                        // next broadcast tries again.
                        AnalogClockFiveComponent component = (AnalogClockFiveComponent) WidgetUtils.findHiltComponent(context);
                        ((AnalogClockFiveWidget) this).commonRepository = (CommonRepository) ((AppComponent) component).commonRepositoryProvider.get();
                        this.initialized = true;
                    }
                }
            }
        } else if (widgetType == 1) {
            injectAnalogClockFour(context);
        } else if (widgetType == 2) {
            injectAnalogClockOne(context);
        } else if (widgetType == 3) {
            injectAnalogClockSix(context);
        } else if (widgetType == 4) {
            injectAnalogClockThree(context);
        } else if (widgetType == 5) {
            injectAnalogClockTwo(context);
        } else if (widgetType == 6) {
            injectDigitalClock(context);
        } else if (widgetType == 7) {
            injectMinimalClock(context);
        } else {
            injectRomanClock(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the broadcast first; the repository is set only after
        // super.onReceive returns, even on the very first broadcast.
        super.onReceive(context, intent);
        // Every branch makes the same call, so each broadcast results in exactly one
        // injectDependencies call whatever the type.
        switch (this.widgetType) {
            case 0:
                injectDependencies(context);
                return;
            case 1:
                injectDependencies(context);
                return;
            case 2:
                injectDependencies(context);
                return;
            case 3:
                injectDependencies(context);
                return;
            case 4:
                injectDependencies(context);
                return;
            case 5:
                injectDependencies(context);
                return;
            case 6:
                injectDependencies(context);
                return;
            case 7:
                injectDependencies(context);
                return;
            default:
                injectDependencies(context);
                return;
        }
    }
   // selects which concrete clock widget subclass receives the injected repository
   public final int widgetType;
   /**
    * Written only while holding lock and only from false to true; volatile so the unlocked first
    * check sees the write.
    */
   public volatile boolean initialized = false;
   /**
    * Per-instance monitor guarding the one-time injection, so separate receiver instances inject
    * independently.
    */
   public final Object lock;
}
