/*
 * Lets a view switch shimmering on or off and accept an animation setup callback.
 */
package shimmer;

public interface ShimmerHost {
    void setAnimationSetupCallback(AnimationSetupCallback callback);

    void setShimmering(boolean animating);
}
