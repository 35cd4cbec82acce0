package app.injection;

import app.clockfragment.AnalogFiveFragmentInjector;
import app.clockfragment.AnalogFourFragmentInjector;
import app.clockfragment.AnalogOneFragmentInjector;
import app.clockfragment.AnalogSixFragmentInjector;
import app.clockfragment.AnalogThreeFragmentInjector;
import app.clockfragment.AnalogTwoFragmentInjector;
import app.clockfragment.DigitalFragmentInjector;
import app.clockfragment.MinimalFragmentInjector;
import app.clockfragment.RomanFragmentInjector;
import app.clock.settings.SettingsFragmentComponent;
import app.clock.settings.UpgradeDialogFragmentComponent;
import app.fragment.ClockListFragmentInjector;
import app.fragment.HomeFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component for the home, list and clock fragments. The retained component passed to
 * it is accepted but not stored.
 */
public final class FragmentCImpl implements
        HomeFragmentInjector,
        ClockListFragmentInjector,
        AnalogOneFragmentInjector,
        AnalogTwoFragmentInjector,
        AnalogThreeFragmentInjector,
        AnalogFourFragmentInjector,
        AnalogFiveFragmentInjector,
        AnalogSixFragmentInjector,
        DigitalFragmentInjector,
        MinimalFragmentInjector,
        RomanFragmentInjector,
        SettingsFragmentComponent,
        UpgradeDialogFragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponent,
        GeneratedComponent {

    /**
     * Every view-model factory request from this fragment is delegated to this activity component.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * Kept so the application-wide singletons stay reachable from this fragment's component.
     */
    public final AppComponent appComponent;

    /**
     * The activityRetainedCImpl argument is not kept; the application and activity components are
     * reachable from here.
     */
    public FragmentCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.appComponent = appComponent;
        this.activityCImpl = activityCImpl;
    }

    /** The same view-model factory factory as the hosting activity's component. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Built fresh by the activity component on each call, so the fragment and activity get
        // equal key sets in separate factory objects.
        return activityCImpl.getHiltInternalFactoryFactory();
    }
}
