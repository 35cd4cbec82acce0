package app.fragment;

/**
 * Generated injector of a fragment (Hilt's *_GeneratedInjector shape, no members); implemented by
 * app.injection.FragmentCImpl, the fragment component.
 */
public interface ClockListFragmentInjector {
}
