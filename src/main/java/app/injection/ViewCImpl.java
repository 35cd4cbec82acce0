/*
 * Acts as the view-level component. It holds only the application component, so view entry points
 * reach app singletons but no activity or fragment state.
 */
package app.injection;

import app.billing.BillingEntryPoint;
import app.billing.PurchaseEntryPoint;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewCImpl implements PurchaseEntryPoint, BillingEntryPoint, entrypoint.WidgetComponent,
        ViewComponent, GeneratedComponent {
    public final AppComponent appComponent;

    public ViewCImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
