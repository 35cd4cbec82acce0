package bus

/** The settings sheet's name for the app's event bus. */
typealias EventDispatcher = org.greenrobot.eventbus.EventBus
