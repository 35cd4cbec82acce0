package app.billing;

/**
 * Generated injector of a Hilt view (*_GeneratedInjector shape, no members); implemented by
 * app.injection.ViewCImpl, the view component.
 */
public interface BillingEntryPoint {
}
