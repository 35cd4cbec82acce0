package shimmer;

import android.animation.Animator;
import android.view.View;

import app.measurement.DispatchRunnable;

import com.google.android.gms.internal.ads.j0_2;

public final class ShimmerAnimatorListener implements Animator.AnimatorListener {
    public final DispatchRunnable state;

    public ShimmerAnimatorListener(DispatchRunnable state) {
        this.state = state;
    }

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The view must be both a View and a ShimmerHost. On end, shimmer is switched off, a
        // redraw is requested and the target's e is cleared.
        DispatchRunnable state = this.state;
        ((ShimmerHost) state.payload).setShimmering(false);
        ((View) state.payload).postInvalidateOnAnimation();
        ((j0_2) state.target).e = null;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {}
}
