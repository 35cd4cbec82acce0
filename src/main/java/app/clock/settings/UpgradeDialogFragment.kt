/*
 * Shows a dialog that offers the upgrade. It inflates the layout, checks that its required
 * children exist and keeps only the action button, with this fragment as the button's click
 * listener. It also observes the product list from an activity-scoped view model. On a click, if a
 * product has reached the button, the dialog closes and a Play Billing purchase flow starts for
 * the matching product details held by the activity's billing manager. Otherwise a toast reports
 * the error.
 */
package app.clock.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.async.MultiLambda
import app.billing.BillingManager
import app.ui.bridge.MainActivityHolder
import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.button.MaterialButton
import com.prilavex.clocklivewallpaper.R
import app.ui2.ButtonLayoutBinding
import app.viewmodel.BillingConnectionViewModel
import models.ListEntry
import views.ViewLookup

class UpgradeDialogFragment(
    val activityHolder: MainActivityHolder
) : BaseDialogFragment<ButtonLayoutBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so this fragment shares one BillingConnectionViewModel instance
     * with the activity and its other fragments.
     */
    val billingViewModel by activityViewModels<BillingConnectionViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ButtonLayoutBinding {
        // The view is not attached here; the parent only supplies layout parameters.
        val view = inflater.inflate(R.layout.dialog_upgrade_pro, parent, false)
        // Each required child is looked up in turn; the first missing one is reported.
        var missingId = R.id.btnTitleUpgradeToPro
        if (ViewLookup.findChildViewById<AppCompatTextView>(R.id.btnTitleUpgradeToPro, view) != null) {
            missingId = R.id.btnUpgrade
            val button = ViewLookup.findChildViewById<MaterialButton>(R.id.btnUpgrade, view)
            if (button != null) {
                missingId = R.id.ivRocket
                if (ViewLookup.findChildViewById<AppCompatImageView>(R.id.ivRocket, view) != null) {
                    missingId = R.id.tvNoAds
                    if (ViewLookup.findChildViewById<AppCompatTextView>(R.id.tvNoAds, view) != null) {
                        // Only the button goes into the binding; the other three views are just
                        // checked for existence, and the root must be a ConstraintLayout for the
                        // cast to succeed.
                        return ButtonLayoutBinding(view as ConstraintLayout, button)
                    }
                }
            }
        }
        // If, for example, only tvNoAds is absent, missingId has advanced to R.id.tvNoAds and the
        // exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupDialogStyle() {
    }

    override fun setupListeners() {
        // Clicks go to this fragment's onClick.
        binding.actionButton.setOnClickListener(this)
    }

    override fun observeState() {
        // The Pro product picked from the observed list (MultiLambda kind 5) is stored on the
        // button's tag, so a click before it arrives finds no tag and shows the error toast.
        billingViewModel.products.observe(this) { products ->
            MultiLambda(this, 5).invoke(products)
        }
    }

    override fun onClick(view: View?) {
        // A tag means a product has already arrived; a null view or a missing tag falls through to
        // the toast.
        if (view?.tag != null) {
            // Dismissed before the purchase flow starts, so the dialog closes even if the launch
            // fails.
            dismiss()
            val product = view.tag as ListEntry
            val activity = activityHolder.activity
            val viewModel = activity.viewModel
            val productId = product.productId
            // The activity's view model listener must be a BillingManager; this cast sits outside
            // runCatching.
            val billingManager = viewModel.listener as BillingManager
            // Failures while starting the purchase flow are ignored.
            runCatching {
                // The ID is matched against the manager's own product details; with no match
                // nothing is launched and no message appears.
                val productDetails = billingManager.products.firstOrNull { it.productId == productId }
                if (productDetails != null) {
                    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .build()
                    billingManager.billingClient.launchBillingFlow(activity, flowParams)
                }
            }
            return
        }
        Toast.makeText(requireContext(), getString(R.string.opps_something_went_wrong), Toast.LENGTH_SHORT).show()
    }
}
