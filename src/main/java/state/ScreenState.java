package state;

/** Outcome of a purchase check for the main screen: restored, newly purchased, or no purchase. */
public enum ScreenState {
    RESTORED,
    PURCHASED,
    /**
     * No purchase was restored or newly made.
     */
    NONE
}
