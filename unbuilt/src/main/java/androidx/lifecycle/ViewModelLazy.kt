/*
 * Supplies a ViewModel lazily: the first read of value builds a ViewModelProvider from the
 * supplied store, factory and extras, gets the instance, and caches it for later reads.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    val viewModelClass: KClass<VM>,
    val storeProducer: () -> ViewModelStore,
    val factoryProducer: () -> ViewModelProvider.Factory,
    val extrasProducer: () -> CreationExtras,
) : Lazy<VM> {
    /**
     * Stays null until value is first read; isInitialized reports exactly this.
     */
    var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            if (viewModel == null) {
                // The producers run only while nothing is cached, so after the first access they
                // are never called again.
                val factory = factoryProducer()
                val store = storeProducer()
                return ViewModelProvider(store, factory, extrasProducer()).get(viewModelClass.java)
                    .also {
                        cached = it
                    }
            }
            return viewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
