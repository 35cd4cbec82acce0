package app.clock.core.event

/** EventBus event: Pro was bought, or restored when [isRestore]. */
class PurchaseUpdateEvent(val isRestore: Boolean)
