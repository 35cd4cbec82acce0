package base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.dotindicator.DotIndicator;
import com.prilavex.clocklivewallpaper.ui.MainActivity;

import adapter.ClockPagerAdapter;

import app.async.ActionLambda;
import app.async.MultiLambda;

import app.ui.bridge.MainActivityCallback;
import app.ui.bridge.ObserverAdapter;

import clock.DigitalClockEngine;

import app.ui2.MainBinding;
import app.ui2.ToolbarRootBinding;

import app.clock.GestureHandler;

import h.d1_2;
import h.l0_2;
import h.o_2;
import h.y0_2;

import app.ads.k0_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import preferences.SettingsPreferences;

import repository.CommonRepository;

import app.injection.WidgetUtils;

import app.viewmodel.BillingConnectionViewModel;

/**
 * Activity base that binds the main layout, installs the toolbar as action bar, wires the pager
 * and nav buttons, and decides when to show ads.
 */
public abstract class MainActivityBase extends o_2 {
    public i2.a_2 binding;
    public long lastShownTime;
    public GestureHandler touchIdleTimer;

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent ev) {
        yb.c_2.o(ev, "ev");
        final GestureHandler touchIdleTimer = this.touchIdleTimer;
        if (touchIdleTimer != null) {
            touchIdleTimer.dispatchTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Assumes the only subclass is MainActivity; any other subclass fails this cast.
        final MainActivity mainActivity = (MainActivity) this;
        final Locale localeForIndex = WidgetUtils.localeForIndex(mainActivity.getRepository().preferences.getLanguage());
        final Configuration configuration = this.getResources().getConfiguration();
        // The stored language is applied to the default locale and the resource configuration
        // before the layout is inflated, so inflated text uses that language.
        Locale.setDefault(localeForIndex);
        final int sdkInt = Build.VERSION.SDK_INT;
        configuration.setLocale(localeForIndex);
        // createConfigurationContext exists from API 24; its returned context is not kept, and
        // updateConfiguration below is what changes these resources.
        if (sdkInt >= 24) {
            this.createConfigurationContext(configuration);
        }
        this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
        // The clock service is started if any clock widget exists or either service setting is on.
        if (WidgetUtils.hasAnyClockWidget(this) || mainActivity.getRepository().serviceSettings.serviceEnabled || mainActivity.getRepository().serviceSettings.alwaysOnEnabled) {
            WidgetUtils.startClockService(this);
        }
        this.touchIdleTimer = new GestureHandler(this, new ActionLambda(this, 11));
        final LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        // Bind the main layout by hand; a missing view fails with its resource name.
        int missingId;
        bound: {
            missing: {
                missingId = R.id.btnClockLanguage;
                final MaterialButton btnClockLanguage = (MaterialButton) ed.m_2.l(R.id.btnClockLanguage, view);
                if (btnClockLanguage == null) {
                    break missing;
                }
                missingId = R.id.btnClockSettings;
                final MaterialButton btnClockSettings = (MaterialButton) ed.m_2.l(R.id.btnClockSettings, view);
                if (btnClockSettings == null) {
                    break missing;
                }
                missingId = R.id.btnMainScreenSaver;
                final MaterialButton btnMainScreenSaver = (MaterialButton) ed.m_2.l(R.id.btnMainScreenSaver, view);
                if (btnMainScreenSaver == null) {
                    break missing;
                }
                missingId = R.id.btnMainSetWallpaper;
                final MaterialButton btnMainSetWallpaper = (MaterialButton) ed.m_2.l(R.id.btnMainSetWallpaper, view);
                if (btnMainSetWallpaper == null) {
                    break missing;
                }
                missingId = R.id.btnUpgradeToPro;
                final MaterialButton btnUpgradeToPro = (MaterialButton) ed.m_2.l(R.id.btnUpgradeToPro, view);
                if (btnUpgradeToPro == null) {
                    break missing;
                }
                final CoordinatorLayout root = (CoordinatorLayout) view;
                missingId = R.id.dotsIndicator;
                final DotIndicator dotsIndicator = (DotIndicator) ed.m_2.l(R.id.dotsIndicator, view);
                if (dotsIndicator == null) {
                    break missing;
                }
                missingId = R.id.drawerLayout;
                final DrawerLayout drawerLayout = (DrawerLayout) ed.m_2.l(R.id.drawerLayout, view);
                if (drawerLayout == null) {
                    break missing;
                }
                missingId = R.id.frHomeBanner;
                final FrameLayout frHomeBanner = (FrameLayout) ed.m_2.l(R.id.frHomeBanner, view);
                if (frHomeBanner == null) {
                    break missing;
                }
                missingId = R.id.guideline;
                if ((Guideline) ed.m_2.l(R.id.guideline, view) == null) {
                    break missing;
                }
                missingId = R.id.ivHeader;
                if ((AppCompatImageView) ed.m_2.l(R.id.ivHeader, view) == null) {
                    break missing;
                }
                missingId = R.id.toolbarLayout;
                final View toolbarView = ed.m_2.l(R.id.toolbarLayout, view);
                if (toolbarView == null) {
                    break missing;
                }
                // Views inside the toolbar layout are looked up in toolbarView and report their
                // own ID directly, because missingId still holds the toolbar's ID.
                final ImageButton btnMenu = (ImageButton) ed.m_2.l(R.id.btnMenu, toolbarView);
                if (btnMenu == null) {
                    final String resourceName = toolbarView.getResources().getResourceName(R.id.btnMenu);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                final MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                final MaterialTextView tvTitle = (MaterialTextView) ed.m_2.l(R.id.tvTitle, toolbarView);
                if (tvTitle == null) {
                    final String resourceName = toolbarView.getResources().getResourceName(R.id.tvTitle);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                final ToolbarRootBinding toolbarBinding = new ToolbarRootBinding(toolbar, btnMenu, toolbar, tvTitle, 1);
                missingId = R.id.tvLove;
                if ((AppCompatTextView) ed.m_2.l(R.id.tvLove, view) == null) {
                    break missing;
                }
                missingId = R.id.tvMadeWith;
                if ((AppCompatTextView) ed.m_2.l(R.id.tvMadeWith, view) == null) {
                    break missing;
                }
                missingId = R.id.viewMenu;
                final View viewMenu = ed.m_2.l(R.id.viewMenu, view);
                if (viewMenu == null) {
                    break missing;
                }
                missingId = R.id.vpClocks;
                final ViewPager2 vpClocks = (ViewPager2) ed.m_2.l(R.id.vpClocks, view);
                if (vpClocks == null) {
                    break missing;
                }
                // Reaching this line means every required view was found; break bound skips the
                // exception below.
                this.binding = new MainBinding(root, btnClockLanguage, btnClockSettings, btnMainScreenSaver,
                        btnMainSetWallpaper, btnUpgradeToPro, root, dotsIndicator, drawerLayout, frHomeBanner,
                        toolbarBinding, viewMenu, vpClocks);
                break bound;
            }
            final String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.setContentView(this.getBinding().a());
        final MaterialToolbar labelView = (MaterialToolbar) ((MainBinding) mainActivity.getBinding()).toolbarBinding.labelView;
        final l0_2 delegate = (l0_2) mainActivity.v();
        // Replaces any current action bar with one built on the toolbar; a window-decor action bar
        // cannot be replaced and throws.
        if (delegate.l instanceof Activity) {
            delegate.D();
            final ed.m_2 actionBar = delegate.q;
            if (actionBar instanceof d1_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.r = null;
            if (actionBar != null) {
                actionBar.Q();
            }
            delegate.q = null;
            if (labelView != null) {
                final Object host = delegate.l;
                // The title comes from the host activity when it is one, otherwise from the
                // delegate's stored title.
                final y0_2 toolbarActionBar = new y0_2(labelView, host instanceof Activity ? ((Activity) host).getTitle() : delegate.s, delegate.o);
                delegate.q = toolbarActionBar;
                delegate.o.c = toolbarActionBar.v;
                labelView.setBackInvokedCallbackEnabled(true);
            }
            else {
                delegate.o.c = null;
            }
            delegate.d();
        }
        final MainBinding mainBinding = (MainBinding) mainActivity.getBinding();
        final MainActivityCallback mainActivityCallback = new MainActivityCallback(mainActivity);
        final DrawerLayout drawerLayout = mainBinding.drawerLayout;
        // The drawer's listener list is created lazily, so it may be null before the first add.
        if (drawerLayout.v == null) {
            drawerLayout.v = new ArrayList<>();
        }
        drawerLayout.v.add(mainActivityCallback);
        ((MainBinding) mainActivity.getBinding()).drawerLayout.setDrawerLockMode(1);
        final View navButton5 = ((MainBinding) mainActivity.getBinding()).navButton5;
        yb.c_2.l(navButton5, "binding.btnUpgradeToPro");
        int visibility;
        // Premium users never see the upgrade button; 8 is View.GONE and 0 is View.VISIBLE.
        if (mainActivity.getRepository().isPremium()) {
            visibility = 8;
        }
        else {
            visibility = 0;
        }
        navButton5.setVisibility(visibility);
        final MainBinding pagerBinding = (MainBinding) mainActivity.getBinding();
        final ClockPagerAdapter pagerAdapter = mainActivity.pagerAdapter;
        // pagerAdapter must be set by the subclass before this point; otherwise the helper reports
        // the missing property.
        if (pagerAdapter == null) {
            yb.c_2.o0("pagerAdapter");
            throw null;
        }
        final ViewPager2 pager = pagerBinding.pager;
        pager.setAdapter(pagerAdapter);
        pager.setPageTransformer(new DigitalClockEngine(mainActivity, 25));
        ((MainBinding) mainActivity.getBinding()).dotIndicator.setViewPager(pager);
        // The launch intent is passed through onNewIntent so a cold start handles it the same way
        // as a later intent.
        mainActivity.onNewIntent(mainActivity.getIntent());
        // Banner ads are attached and loaded only for non-premium users.
        if (!mainActivity.getRepository().isPremium()) {
            final CommonRepository repository = mainActivity.getRepository();
            final FrameLayout adContainer = ((MainBinding) mainActivity.getBinding()).adContainer;
            repository.bannerManager.attach(adContainer);
            mainActivity.getRepository().bannerManager.load(mainActivity);
        }
        ((MainBinding) mainActivity.getBinding()).navButton2.setOnClickListener(mainActivity);
        ((MainBinding) mainActivity.getBinding()).navButton4.setOnClickListener(mainActivity);
        ((MainBinding) mainActivity.getBinding()).navButton3.setOnClickListener(mainActivity);
        ((MainBinding) mainActivity.getBinding()).navButton5.setOnClickListener(mainActivity);
        ((MainBinding) mainActivity.getBinding()).navButton1.setOnClickListener(mainActivity);
        ((ImageButton) ((MainBinding) mainActivity.getBinding()).toolbarBinding.iconView).setOnClickListener(mainActivity);
        ((BillingConnectionViewModel) mainActivity.billingViewModel.getValue()).products.d(mainActivity, new ObserverAdapter(1, new MultiLambda(mainActivity, 3)));
        // This call is made last, after all views and listeners are set up.
        this.o().a(this, new k0_2(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the timer stops dispatchTouchEvent from forwarding touches after destroy.
            this.touchIdleTimer = null;
        }
        catch (Throwable t) {
            yb.c_2.s(t);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) this).getRepository().adManager.onActivityResumed(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        final MainActivity mainActivity = (MainActivity) this;
        final SettingsPreferences preferences = mainActivity.getRepository().preferences;
        final long firstLaunchTime = preferences.sharedPreferences.getLong(preferences.firstLaunchTimeKey, 0L);
        // Ads are only shown once 12 hours have passed since the first launch.
        boolean withinGracePeriod;
        // A stored value of 0 means the first launch has not been recorded: the current time is
        // saved and this start counts as within the grace period.
        if (firstLaunchTime == 0L) {
            final CommonRepository repository = mainActivity.getRepository();
            final long currentTimeMillis = System.currentTimeMillis();
            final SettingsPreferences launchPreferences = repository.preferences;
            final SharedPreferences.Editor editor = launchPreferences.sharedPreferences.edit();
            editor.putLong(launchPreferences.firstLaunchTimeKey, currentTimeMillis);
            editor.apply();
            withinGracePeriod = true;
        }
        else {
            // Example: first launch at T, so ads can show only at a start later than T +
            // 43,200,000 ms.
            if (System.currentTimeMillis() > TimeUnit.HOURS.toMillis(12L) + firstLaunchTime) {
                withinGracePeriod = false;
            } else {
                withinGracePeriod = true;
            }
        }
        if (!withinGracePeriod) {
            mainActivity.getRepository().adManager.showAd(this);
        }
    }

    /**
     * Throws if read before onCreate has bound the layout.
     */
    public final i2.a_2 getBinding() {
        final i2.a_2 binding = this.binding;
        if (binding == null) {
            yb.c_2.o0("binding");
            throw null;
        }
        return binding;
    }
}
