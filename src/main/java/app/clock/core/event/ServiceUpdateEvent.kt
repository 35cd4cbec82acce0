package app.clock.core.event

/** EventBus event for the clock service: the part [service] ("screensaver") was turned off when [stop]. */
class ServiceUpdateEvent(val service: String, val stop: Boolean)
