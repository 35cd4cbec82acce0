/*
 * Supplies Hilt's view-model factory with a map from each view-model class to a provider that
 * builds a new instance. KEYS fixes the order: the provider made for KEYS[i] carries id i, and
 * ViewModelProvider.get switches on that id, so both lists must stay in step. keySet() reports the
 * same class names. Every view model gets the Application and the CommonRepository, and the
 * billing one also gets the BillingManager.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.billing.BillingManager;
import app.viewmodel.BillingConnectionViewModel;
import app.viewmodel.MinimalViewModel;
import app.viewmodel.RomanViewModel;
import app.viewmodel.DigitalViewModel;
import app.viewmodel.TwoViewModel;
import app.viewmodel.FiveViewModel;
import app.viewmodel.FourViewModel;
import app.viewmodel.OneViewModel;
import app.viewmodel.SixViewModel;
import app.viewmodel.ThreeViewModel;
import app.viewmodel.WatchFaceViewModel;

import com.prilavex.clocklivewallpaper.viewmodels.ChangePositionViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import repository.CommonRepository;

/**
 * View-model component (Hilt's generated ViewModelCImpl shape): one provider per @HiltViewModel
 * class, keyed by class name, each building a new view model from the app-wide singletons.
 */
public final class ViewModelCImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        ViewModelComponent, GeneratedComponent {
    /** The view-model classes Hilt may create. */
    public static final String[] KEYS = {
            OneViewModel.class.getName(),
            TwoViewModel.class.getName(),
            ThreeViewModel.class.getName(),
            FourViewModel.class.getName(),
            FiveViewModel.class.getName(),
            SixViewModel.class.getName(),
            DigitalViewModel.class.getName(),
            MinimalViewModel.class.getName(),
            RomanViewModel.class.getName(),
            BillingConnectionViewModel.class.getName(),
            WatchFaceViewModel.class.getName(),
            ChangePositionViewModel.class.getName(),
    };

    /**
     * The keys Hilt's view-model factory accepts (ActivityCImpl / FragmentCImpl), each mapped to TRUE.
     * The expected size passed here must match the entries added; KEYS holds them.
     */
    public static Map<String, Boolean> keySet() {
        // KEYS.length is 12 here, one entry per view-model class.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(KEYS.length);
        for (String key : KEYS) {
            builder.put(key, Boolean.TRUE);
        }
        return builder.build();
    }

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // A new map and new providers are made on every call; nothing is cached on the component.
        MapBuilder<String, javax.inject.Provider<ViewModel>> builder = MapBuilder.newMapBuilder(KEYS.length);
        for (int i = 0; i < KEYS.length; i++) {
            // Passing the index ties each provider to its switch case. For example, i = 9 pairs
            // BillingConnectionViewModel's name with a provider whose get() takes case 9.
            builder.put(KEYS[i], new ViewModelProvider(this, i));
        }
        // LazyClassKeyMap matches lookups by Class against these string keys by class name, so
        // building the map does not need the classes themselves.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // None of these view models takes assisted parameters, so there are no assisted factories
        // to offer.
        return Collections.emptyMap();
    }

    /** Builds the view model at KEYS[id]. */
    static final class ViewModelProvider implements Provider<ViewModel> {
        final ViewModelCImpl component;

        /**
         * This is both the index into KEYS and the case taken in get(); valid values run from 0 to
         * 11.
         */
        final int id;

        ViewModelProvider(ViewModelCImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public ViewModel get() {
            // The Application and repository are fetched before the switch because every case
            // needs both. Each get() constructs a new view model, so two calls never return the
            // same instance.
            AppComponent app = component.appComponent;
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(app.config);
            CommonRepository repository = (CommonRepository) app.commonRepositoryProvider.get();
            switch (id) {
                case 0: return new OneViewModel(application, repository);
                case 1: return new TwoViewModel(application, repository);
                case 2: return new ThreeViewModel(application, repository);
                case 3: return new FourViewModel(application, repository);
                case 4: return new FiveViewModel(application, repository);
                case 5: return new SixViewModel(application, repository);
                case 6: return new DigitalViewModel(application, repository);
                case 7: return new MinimalViewModel(application, repository);
                case 8: return new RomanViewModel(application, repository);
                // Only the billing view model also takes the BillingManager from the app
                // component, passed between the application and the repository.
                case 9: return new BillingConnectionViewModel(application, (BillingManager) app.billingClientProvider.get(), repository);
                case 10: return new WatchFaceViewModel(application, repository);
                case 11: return new ChangePositionViewModel(application, repository);
                // Reached only for an id outside 0 to 11, which getHiltViewModelMap never passes
                // while KEYS and the cases agree.
                default: throw new AssertionError(id);
            }
        }
    }
}
