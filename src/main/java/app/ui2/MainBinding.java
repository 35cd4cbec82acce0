package app.ui2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.prilavex.clocklivewallpaper.dotindicator.DotIndicator;

import viewbinding.ViewBinding;

/**
 * A view binding for the main screen. It also holds the nested ToolbarRootBinding, whose root
 * lives inside this layout.
 */
public final class MainBinding implements ViewBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final MaterialButton navButton1;

    @NonNull
    public final MaterialButton navButton2;

    @NonNull
    public final MaterialButton navButton3;

    @NonNull
    public final MaterialButton navButton4;

    @NonNull
    public final MaterialButton navButton5;

    @NonNull
    public final DotIndicator dotIndicator;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final View statusView;

    @NonNull
    public final ToolbarRootBinding toolbarBinding;

    /**
     * The constructor's parameter order is not the order in which the fields are declared. Callers
     * must follow the signature, not the field list.
     */
    public MainBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton navButton1,
        @NonNull MaterialButton navButton2, @NonNull MaterialButton navButton3,
        @NonNull MaterialButton navButton4, @NonNull MaterialButton navButton5,
        @NonNull CoordinatorLayout contentLayout, @NonNull DotIndicator dotIndicator,
        @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout adContainer,
        @NonNull ToolbarRootBinding toolbarBinding, @NonNull View statusView,
        @NonNull ViewPager2 pager) {
        this.rootLayout = rootView;
        this.navButton1 = navButton1;
        this.navButton2 = navButton2;
        this.navButton3 = navButton3;
        this.navButton4 = navButton4;
        this.navButton5 = navButton5;
        this.contentLayout = contentLayout;
        this.dotIndicator = dotIndicator;
        this.drawerLayout = drawerLayout;
        this.adContainer = adContainer;
        this.toolbarBinding = toolbarBinding;
        this.statusView = statusView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
