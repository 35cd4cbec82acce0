package app.clockfragment;

/**
 * Generated injector of a clock preview fragment (Hilt's *_GeneratedInjector shape, no members);
 * implemented by app.injection.FragmentCImpl, the fragment component.
 */
public interface AnalogTwoFragmentInjector {
}
