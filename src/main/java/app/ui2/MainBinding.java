/*
 * Groups the main screen's views behind one object whose getRoot returns the outer
 * CoordinatorLayout. These include the drawer, the pager with its dot indicator, the menu buttons
 * and the ad container. The toolbar is held as a nested ToolbarRootBinding rather than as a single
 * view. Nothing here looks views up; the constructor only stores what it is given.
 */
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

public final class MainBinding implements ViewBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final MaterialButton languageButton;

    @NonNull
    public final MaterialButton settingsButton;

    @NonNull
    public final MaterialButton screenSaverButton;

    @NonNull
    public final MaterialButton wallpaperButton;

    @NonNull
    public final MaterialButton upgradeButton;

    @NonNull
    public final DotIndicator dotIndicator;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ViewPager2 pager;

    /**
     * rootLayout and contentLayout are both CoordinatorLayout; getRoot returns rootLayout, never
     * the other one.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final View statusView;

    /**
     * Holds the nested binding itself, so toolbar views are reached through its fields, and its
     * own type field decides how its root is cast.
     */
    @NonNull
    public final ToolbarRootBinding toolbarBinding;

    /**
     * Arguments are matched by position, and five parameters share the MaterialButton type.
     * Swapping two buttons therefore compiles and wires a view to the wrong field.
     */
    public MainBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton languageButton,
        @NonNull MaterialButton settingsButton, @NonNull MaterialButton screenSaverButton,
        @NonNull MaterialButton wallpaperButton, @NonNull MaterialButton upgradeButton,
        @NonNull CoordinatorLayout contentLayout, @NonNull DotIndicator dotIndicator,
        @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout adContainer,
        @NonNull ToolbarRootBinding toolbarBinding, @NonNull View statusView,
        @NonNull ViewPager2 pager) {
        this.rootLayout = rootView;
        this.languageButton = languageButton;
        this.settingsButton = settingsButton;
        this.screenSaverButton = screenSaverButton;
        this.wallpaperButton = wallpaperButton;
        this.upgradeButton = upgradeButton;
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
