/*
 * Routes ViewPager2 page-change events to one target chosen by kind: a PageUpdater told to update
 * on scroll-state and selection changes, a list of callbacks that each receive every event in list
 * order, or a DotIndicator whose dot is retargeted while pages scroll. Kind and target are fixed
 * at construction, and the target is cast to its expected type on each event. Unknown kinds, and
 * kinds without a branch in a given method, ignore the event.
 */
package app.listeners;

import app.animation.Animator2;
import app.animation.FloatValue;

import com.prilavex.clocklivewallpaper.dotindicator.DotIndicator;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class PageChangeDispatcher extends OnPageChangeCallback {
    // 0: target is a PageUpdater, 1: a list of listeners, 2: a DotIndicator
    public final int kind;
    public final Object target;

    @Override
    public final void onPageScrollStateChanged(int state) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((PageUpdater) target).update(false);
                return;
            case 1:
                // A callback that changes the list mid-loop makes its iterator throw
                // ConcurrentModificationException (as ArrayList's does), rethrown here with a
                // clearer message; the other two loops do the same.
                try {
                    for (OnPageChangeCallback listener : (List<OnPageChangeCallback>) target) {
                        listener.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        Object target = this.target;
        switch (this.kind) {
            case 1:
                try {
                    for (OnPageChangeCallback listener : (List<OnPageChangeCallback>) target) {
                        listener.onPageScrolled(position, offset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 2:
                DotIndicator dotIndicator = (DotIndicator) target;
                int width = dotIndicator.dotSize;
                int step = (dotIndicator.dotMargin * 2) + width;
                int startOffset = dotIndicator.startOffset;
                // Dot left edge is the page times the dot pitch plus the start offset; with
                // dotSize 10, dotMargin 5 and startOffset 0 the pitch is 20, so page 2 starts at
                // 40.
                float newPosition = (float) ((position * step) + startOffset);
                // Offsets below 0.1 keep the dot on its page, 0.1 to 0.9 widen it by one pitch (10
                // to 30 in the example), and anything else, including above 0.9, moves it whole to
                // the next page (60).
                if (!(offset >= 0.0f) || !(offset < 0.1f)) {
                    if (offset >= 0.1f && offset <= 0.9f) {
                        // stretch the dot towards the next page
                        width += step;
                    } else {
                        position++;
                        newPosition = (float) ((position * step) + startOffset);
                    }
                }
                float newWidth = (float) width;
                Animator2 positionAnimation = dotIndicator.positionAnimation;
                FloatValue floatValue = positionAnimation.value;
                // Targets are written only when they change, and each animation is started only if
                // it is not already running.
                if (((float) floatValue.target) != newPosition) {
                    floatValue.target = newPosition;
                }
                Animator2 widthAnimation = dotIndicator.widthAnimation;
                floatValue = widthAnimation.value;
                if (((float) floatValue.target) != newWidth) {
                    floatValue.target = newWidth;
                }
                if (!positionAnimation.running) {
                    positionAnimation.start();
                }
                if (!widthAnimation.running) {
                    widthAnimation.start();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((PageUpdater) target).update(false);
                return;
            case 1:
                try {
                    for (OnPageChangeCallback listener : (List<OnPageChangeCallback>) target) {
                        listener.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    /**
     * kind must match the target's type as listed on the field, or events throw
     * ClassCastException.
     */
    public PageChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates a listener fan-out over a new, empty ArrayList with room for three before it grows.
     */
    public PageChangeDispatcher() {
        this.kind = 1;
        this.target = new ArrayList<>(3);
    }
}
