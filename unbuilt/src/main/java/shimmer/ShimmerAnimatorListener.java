package shimmer;

import android.animation.Animator;
import android.view.View;

import anim.ShimmerTask;

import com.google.android.gms.internal.ads.j0_2;

public final class ShimmerAnimatorListener implements Animator.AnimatorListener {
    public final ShimmerTask state;

    public ShimmerAnimatorListener(ShimmerTask state) {
        this.state = state;
    }

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The view must be both a View and a ShimmerHost. On end, shimmer is switched off, a
        // redraw is requested and the controller's e is cleared.
        ShimmerTask state = this.state;
        ((ShimmerHost) state.view).setShimmering(false);
        ((View) state.view).postInvalidateOnAnimation();
        ((j0_2) state.controller).e = null;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {}
}
