package listener;

/** The in-app purchase manager as the billing view model holds it (BillingManager). */
public interface BillingListener {
}
