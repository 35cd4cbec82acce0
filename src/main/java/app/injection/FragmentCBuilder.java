package app.injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builder of the fragment component (Hilt's generated FragmentCBuilder shape); reached by
 * FragmentComponentManager through AdsComponent.fragmentComponentBuilder().
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponent appComponent;

    public final ModuleComponent moduleComponent;

    public final AdsComponent adsComponent;

    public Fragment fragment;

    public FragmentCBuilder(AppComponent appComponent, ModuleComponent moduleComponent, AdsComponent adsComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
        this.adsComponent = adsComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public ViewComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new ViewComponent(appComponent, moduleComponent, adsComponent);
    }
}
