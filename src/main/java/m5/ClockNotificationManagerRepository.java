package m5;

/** Posts the app's notifications. */
public interface ClockNotificationManagerRepository {
    /**
     * Whether the user currently allows the app's notifications.
     */
    boolean canNotify();
}
