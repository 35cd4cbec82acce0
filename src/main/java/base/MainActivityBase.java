/*
 * Builds the main clock screen, and works only as MainActivity because it casts itself to that
 * class. onCreate applies the stored language, starts the clock service when needed, and creates a
 * touch-idle handler that dispatchTouchEvent feeds. It then binds activity_main by hand into a
 * MainBinding and wires the toolbar, the locked drawer, the upgrade button, the clock pager with
 * its scaling transformer and dots, a banner for non-premium users, click listeners, a billing
 * status observer and a back callback. onStart shows an ad only after a 12-hour grace period from
 * the first recorded launch.
 */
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


import app.ui2.MainBinding;
import app.ui2.ToolbarRootBinding;

import app.clock.GestureHandler;

import app.ads.CloseAppBackCallback;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import preferences.SettingsPreferences;

import repository.CommonRepository;

import app.injection.WidgetUtils;

import app.viewmodel.BillingConnectionViewModel;

public abstract class MainActivityBase extends AppCompatActivity {
    public viewbinding.ViewBinding binding;
    public long lastShownTime;
    /**
     * Created in onCreate and cleared in onDestroy. While set, it receives every touch event
     * before normal dispatch.
     */
    public GestureHandler touchIdleTimer;

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        final GestureHandler touchIdleTimer = this.touchIdleTimer;
        if (touchIdleTimer != null) {
            touchIdleTimer.dispatchTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException if any class other than MainActivity extends this one.
        final MainActivity mainActivity = (MainActivity) this;
        final Locale localeForIndex = WidgetUtils.localeForIndex(mainActivity.getRepository().preferences.getLanguage());
        final Configuration configuration = this.getResources().getConfiguration();
        Locale.setDefault(localeForIndex);
        final int sdkInt = Build.VERSION.SDK_INT;
        configuration.setLocale(localeForIndex);
        if (sdkInt >= Build.VERSION_CODES.N) {
            this.createConfigurationContext(configuration);
        }
        // Applied before inflation below, so activity_main picks up the chosen language.
        this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
        if (WidgetUtils.hasAnyClockWidget(this) || mainActivity.getRepository().settings.serviceEnabled || mainActivity.getRepository().settings.alwaysOnEnabled) {
            WidgetUtils.startClockService(this);
        }
        this.touchIdleTimer = new GestureHandler(this, new ActionLambda(this, 11));
        final LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
        // Inflated with no parent. Its root becomes the content view later through the binding.
        final View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        // Bind the main layout by hand; a missing view fails with its resource name.
        int missingId;
        // Each lookup sets missingId before calling findViewById, so breaking out of "missing"
        // names exactly the view that failed. For example, if btnMainSetWallpaper is absent,
        // missingId is R.id.btnMainSetWallpaper and the exception carries that resource name. When
        // every view is found, "break bound" skips the throw.
        bound: {
            missing: {
                missingId = R.id.btnClockLanguage;
                final MaterialButton btnClockLanguage = (MaterialButton) view.findViewById(R.id.btnClockLanguage);
                if (btnClockLanguage == null) {
                    break missing;
                }
                missingId = R.id.btnClockSettings;
                final MaterialButton btnClockSettings = (MaterialButton) view.findViewById(R.id.btnClockSettings);
                if (btnClockSettings == null) {
                    break missing;
                }
                missingId = R.id.btnMainScreenSaver;
                final MaterialButton btnMainScreenSaver = (MaterialButton) view.findViewById(R.id.btnMainScreenSaver);
                if (btnMainScreenSaver == null) {
                    break missing;
                }
                missingId = R.id.btnMainSetWallpaper;
                final MaterialButton btnMainSetWallpaper = (MaterialButton) view.findViewById(R.id.btnMainSetWallpaper);
                if (btnMainSetWallpaper == null) {
                    break missing;
                }
                missingId = R.id.btnUpgradeToPro;
                final MaterialButton btnUpgradeToPro = (MaterialButton) view.findViewById(R.id.btnUpgradeToPro);
                if (btnUpgradeToPro == null) {
                    break missing;
                }
                // The inflated root must itself be a CoordinatorLayout, or this cast throws.
                final CoordinatorLayout root = (CoordinatorLayout) view;
                missingId = R.id.dotsIndicator;
                final DotIndicator dotsIndicator = (DotIndicator) view.findViewById(R.id.dotsIndicator);
                if (dotsIndicator == null) {
                    break missing;
                }
                missingId = R.id.drawerLayout;
                final DrawerLayout drawerLayout = (DrawerLayout) view.findViewById(R.id.drawerLayout);
                if (drawerLayout == null) {
                    break missing;
                }
                missingId = R.id.frHomeBanner;
                final FrameLayout frHomeBanner = (FrameLayout) view.findViewById(R.id.frHomeBanner);
                if (frHomeBanner == null) {
                    break missing;
                }
                // guideline, ivHeader, tvLove and tvMadeWith are only checked for presence; they
                // are not kept in the binding.
                missingId = R.id.guideline;
                if ((Guideline) view.findViewById(R.id.guideline) == null) {
                    break missing;
                }
                missingId = R.id.ivHeader;
                if ((AppCompatImageView) view.findViewById(R.id.ivHeader) == null) {
                    break missing;
                }
                missingId = R.id.toolbarLayout;
                final View toolbarView = view.findViewById(R.id.toolbarLayout);
                if (toolbarView == null) {
                    break missing;
                }
                // Views inside the toolbar are looked up in toolbarView and throw on their own,
                // without using missingId.
                final ImageButton btnMenu = (ImageButton) toolbarView.findViewById(R.id.btnMenu);
                if (btnMenu == null) {
                    final String resourceName = toolbarView.getResources().getResourceName(R.id.btnMenu);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The toolbar layout root must be a MaterialToolbar. It is passed twice to
                // ToolbarRootBinding, as its root and as its toolbar.
                final MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                final MaterialTextView tvTitle = (MaterialTextView) toolbarView.findViewById(R.id.tvTitle);
                if (tvTitle == null) {
                    final String resourceName = toolbarView.getResources().getResourceName(R.id.tvTitle);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                final ToolbarRootBinding toolbarBinding = new ToolbarRootBinding(toolbar, btnMenu, toolbar, tvTitle, 1);
                missingId = R.id.tvLove;
                if ((AppCompatTextView) view.findViewById(R.id.tvLove) == null) {
                    break missing;
                }
                missingId = R.id.tvMadeWith;
                if ((AppCompatTextView) view.findViewById(R.id.tvMadeWith) == null) {
                    break missing;
                }
                missingId = R.id.viewMenu;
                final View viewMenu = view.findViewById(R.id.viewMenu);
                if (viewMenu == null) {
                    break missing;
                }
                missingId = R.id.vpClocks;
                final ViewPager2 vpClocks = (ViewPager2) view.findViewById(R.id.vpClocks);
                if (vpClocks == null) {
                    break missing;
                }
                // root is passed twice: once as the binding root and once as the coordinator
                // layout.
                this.binding = new MainBinding(root, btnClockLanguage, btnClockSettings, btnMainScreenSaver,
                        btnMainSetWallpaper, btnUpgradeToPro, root, dotsIndicator, drawerLayout, frHomeBanner,
                        toolbarBinding, viewMenu, vpClocks);
                break bound;
            }
            final String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reaching here means binding was assigned above, so getBinding does not throw.
        this.setContentView(this.getBinding().getRoot());
        final MaterialToolbar toolbar = (MaterialToolbar) ((MainBinding) mainActivity.getBinding()).toolbarBinding.toolbar;
        mainActivity.setSupportActionBar(toolbar);
        final MainBinding mainBinding = (MainBinding) mainActivity.getBinding();
        final MainActivityCallback mainActivityCallback = new MainActivityCallback(mainActivity);
        // MainActivityCallback is notified of drawer events.
        final DrawerLayout drawerLayout = mainBinding.drawerLayout;
        drawerLayout.addDrawerListener(mainActivityCallback);
        ((MainBinding) mainActivity.getBinding()).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        final View upgradeButton = ((MainBinding) mainActivity.getBinding()).upgradeButton;
        Intrinsics.checkNotNullExpressionValue(upgradeButton, "binding.btnUpgradeToPro");
        int visibility;
        // Premium users never see the upgrade button.
        if (mainActivity.getRepository().isPremium()) {
            visibility = View.GONE;
        }
        else {
            visibility = View.VISIBLE;
        }
        upgradeButton.setVisibility(visibility);
        final MainBinding pagerBinding = (MainBinding) mainActivity.getBinding();
        // pagerAdapter must already be set on MainActivity when this runs; otherwise
        // UninitializedPropertyAccessException is thrown.
        final ClockPagerAdapter pagerAdapter = mainActivity.pagerAdapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        final ViewPager2 pager = pagerBinding.pager;
        pager.setAdapter(pagerAdapter);
        // Neighbouring pages are drawn a little smaller than the current one.
        pager.setPageTransformer((page, position) -> {
            // Scale is 1 at position 0, 0.925 at position ±0.5, and 0.85 at |position| ≥ 1,
            // because the min caps the shrink at 15%.
            final float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
        ((MainBinding) mainActivity.getBinding()).dotIndicator.setViewPager(pager);
        // Passes the launch intent through onNewIntent, so it is handled the same way as intents
        // delivered later.
        mainActivity.onNewIntent(mainActivity.getIntent());
        // The banner is only loaded for non-premium users, matching the hidden upgrade button for
        // premium ones.
        if (!mainActivity.getRepository().isPremium()) {
            final CommonRepository repository = mainActivity.getRepository();
            final FrameLayout adContainer = ((MainBinding) mainActivity.getBinding()).adContainer;
            repository.adManager.loadBanner(adContainer);
        }
        ((MainBinding) mainActivity.getBinding()).settingsButton.setOnClickListener(mainActivity);
        ((MainBinding) mainActivity.getBinding()).wallpaperButton.setOnClickListener(mainActivity);
        ((MainBinding) mainActivity.getBinding()).screenSaverButton.setOnClickListener(mainActivity);
        ((MainBinding) mainActivity.getBinding()).upgradeButton.setOnClickListener(mainActivity);
        ((MainBinding) mainActivity.getBinding()).languageButton.setOnClickListener(mainActivity);
        ((MainBinding) mainActivity.getBinding()).toolbarBinding.menuButton.setOnClickListener(mainActivity);
        ((BillingConnectionViewModel) mainActivity.billingViewModel.getValue()).status.observe(mainActivity, new ObserverAdapter(1, new MultiLambda(mainActivity, 3)));
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, new CloseAppBackCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the handler means any touch dispatched after destroy skips it.
            this.touchIdleTimer = null;
        }
        catch (Throwable t) {
            kotlin.ResultKt.createFailure(t);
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
        // A stored value of 0 means no first launch has been recorded yet.
        final long firstLaunchTime = preferences.sharedPreferences.getLong(preferences.firstLaunchTimeKey, 0L);
        // Ads are only shown once 12 hours have passed since the first launch.
        boolean withinGracePeriod;
        // On the first start the current time is saved and no ad is shown. apply() writes to disk
        // asynchronously.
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
            // Example: with a first launch at time T, a start at T+11h is still in the grace
            // period and a start at T+13h shows an ad. Because the test is strict, exactly T+12h
            // still counts as grace.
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
     * Throws UninitializedPropertyAccessException if called before onCreate finishes binding.
     */
    public final viewbinding.ViewBinding getBinding() {
        final viewbinding.ViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}
