package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

public final class OnceLayoutListener implements View.OnLayoutChangeListener {
    public final LayoutHost host;
    public final FrameLayout layout;
    public final LayoutCallback callback;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        FrameLayout frameLayout = this.layout;
        // Waits until the layout is attached, then unregisters before dispatching, so the callback
        // fires at most once per registration.
        if (frameLayout.getParent() != null) {
            frameLayout.removeOnLayoutChangeListener(this);
            this.host.dispatch(this.callback);
        }
    }

    public OnceLayoutListener(LayoutHost host, FrameLayout layout, LayoutCallback callback) {
        this.host = host;
        this.layout = layout;
        this.callback = callback;
    }
}
