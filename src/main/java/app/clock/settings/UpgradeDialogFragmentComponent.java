package app.clock.settings;

/**
 * Generated injector of UpgradeDialogFragment (Hilt's *_GeneratedInjector shape, no members);
 * BaseDialogFragment casts the fragment component (app.injection.FragmentCImpl) to it.
 */
public interface UpgradeDialogFragmentComponent {
}
