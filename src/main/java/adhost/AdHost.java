package adhost;

/** The screen that waits for an interstitial to end before it carries out the action with this code. */
public interface AdHost {
    /**
     * Called once the interstitial has ended. The code names which pending action to carry out.
     */
    void onAdFinished(int code);
}
