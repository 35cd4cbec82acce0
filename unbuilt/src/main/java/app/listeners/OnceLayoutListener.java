/*
 * Defers placing a ViewPager2 fragment into its view holder until the holder's container has a
 * parent, checking on each layout change of that container; the adapter's
 * placeFragmentInViewHolder does the placement.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

public final class OnceLayoutListener implements View.OnLayoutChangeListener {
    public final FragmentStateAdapter adapter;
    public final FrameLayout layout;
    public final FragmentViewHolder holder;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        FrameLayout frameLayout = this.layout;
        // Waits until the layout is attached, then unregisters before placing the fragment, so this
        // fires at most once per registration.
        if (frameLayout.getParent() != null) {
            frameLayout.removeOnLayoutChangeListener(this);
            this.adapter.placeFragmentInViewHolder(this.holder);
        }
    }

    /**
     * Register this on the same FrameLayout passed here, because the callback unregisters itself
     * from that layout, not from the view it is handed.
     */
    public OnceLayoutListener(FragmentStateAdapter adapter, FrameLayout layout, FragmentViewHolder holder) {
        this.adapter = adapter;
        this.layout = layout;
        this.holder = holder;
    }
}
