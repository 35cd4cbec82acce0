package com.prilavex.clocklivewallpaper.ui;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelLazy;

import adapter.ClockPagerAdapter;
import app.clock.core.dialog.LanguageDialog;
import app.clock.core.event.ServiceUpdateEvent;
import app.clock.settings.SettingMenuFragment;
import app.clock.settings.UpgradeDialogFragment;
import app.injection.WidgetUtils;
import app.ui.bridge.HiltComponentBase;
import app.ui.bridge.MainActivityHolder;
import app.ui2.MainBinding;
import app.viewmodel.BillingConnectionViewModel;
import com.prilavex.clocklivewallpaper.R;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import org.greenrobot.eventbus.EventBus;
import preferences.SettingsPreferences;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import repository.CommonRepository;

/**
 * The main screen: the Hilt activity over MainActivityBase, which binds the layout, the pager of
 * clock faces and the buttons. Button actions run after the ad manager's interstitial step
 * (onAdFinished).
 */
public final class MainActivity extends HiltComponentBase implements View.OnClickListener, adhost.AdHost {
    /**
     * Action codes go to showInterstitial and come back in onAdFinished; they must stay distinct.
     */
    public static final int ACTION_SET_WALLPAPER = 0;
    public static final int ACTION_SETTINGS = 1;
    public static final int ACTION_SCREENSAVER = 2;
    public static final int PHONE_STATE_REQUEST = 666;

    public CommonRepository commonRepository;
    public ClockPagerAdapter pagerAdapter;
    /**
     * The view model is created on the first getValue and lives in this activity's ViewModelStore,
     * so it survives a configuration change.
     */
    public final Lazy billingViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BillingConnectionViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);

    public final CommonRepository getRepository() {
        return commonRepository;
    }

    public final BillingConnectionViewModel getViewModel() {
        return (BillingConnectionViewModel) billingViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it already exists while the base class sets up the
        // layout and pager.
        pagerAdapter = new ClockPagerAdapter(this);
        super.onCreate(savedInstanceState);
        // The toolbar layout shows its own title (tvTitle).
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The billing view model connects on create and disconnects on destroy.
        getLifecycle().addObserver((LifecycleObserver) getViewModel());
        // The ad manager reports finished interstitials to this host through onAdFinished.
        getRepository().adManager.host = this;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A widget's settings action opens the settings sheet.
        if (intent != null && "widget_setting_action".equalsIgnoreCase(intent.getAction())) {
            showSettings();
        }
    }

    @Override
    public void onClick(View v) {
        MainBinding binding = (MainBinding) getBinding();
        if (v == binding.languageButton) {
            openLanguageSelection();
        } else if (v == binding.settingsButton) {
            getRepository().adManager.showInterstitial(ACTION_SETTINGS, this);
        } else if (v == binding.screenSaverButton) {
            getRepository().adManager.showInterstitial(ACTION_SCREENSAVER, this);
        } else if (v == binding.wallpaperButton) {
            getRepository().adManager.showInterstitial(ACTION_SET_WALLPAPER, this);
        } else if (v == binding.upgradeButton) {
            new UpgradeDialogFragment(new MainActivityHolder(this)).show(getSupportFragmentManager(), "UpgradeDialogFragment");
        } else if (v == binding.toolbarBinding.menuButton) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /** Runs the action a button asked for once the interstitial step is over. */
    public final void onAdFinished(int code) {
        switch (code) {
            case ACTION_SET_WALLPAPER: setLiveWallpaper(); break;
            case ACTION_SETTINGS: showSettings(); break;
            case ACTION_SCREENSAVER: toggleScreenSaver(); break;
            default: break;
        }
    }

    /** Opens the system's live-wallpaper chooser on the service of the face shown in the pager. */
    public final void setLiveWallpaper() {
        // The pager position indexes SERVICES, so SERVICES needs one entry per page.
        int position = ((MainBinding) getBinding()).pager.getCurrentItem();
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, ClockPagerAdapter.SERVICES[position]));
        // If no activity handles the chooser, or the start fails, a toast is shown instead of
        // crashing.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.wallpaperSetActionError), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With READ_PHONE_STATE granted (the clock service's call listeners need it; asked for first):
     * where the shown face is already the screensaver and the clock service runs, switches the
     * screensaver off and tells the service; otherwise makes the shown face the screensaver.
     */
    @AfterPermissionGranted(PHONE_STATE_REQUEST)
    public final void toggleScreenSaver() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission), PHONE_STATE_REQUEST,
                    Manifest.permission.READ_PHONE_STATE);
            return;
        }
        SettingsPreferences preferences = getRepository().preferences;
        // SCREENSAVER_FACES is indexed by the same pager position as SERVICES.
        int face = ClockPagerAdapter.SCREENSAVER_FACES[((MainBinding) getBinding()).pager.getCurrentItem()];
        // -1 means no screensaver face. It turns off only when this face is stored and the service
        // runs; with the service stopped, a tap re-enables it and starts it.
        boolean off = preferences.getInt(preferences.screenSaverClock, -1) == face && WidgetUtils.isServiceRunning(this);
        // For example, with face 3 stored and the service running, -1 and disabled are stored; any
        // other case stores 3 and enabled.
        preferences.putInt(preferences.screenSaverClock, off ? -1 : face);
        preferences.putBoolean(preferences.screenSaverEnabled, !off);
        // Reloaded before the service is told, so it reads the new values.
        getRepository().settings.reload();
        if (off) {
            // The service is not stopped here; the event restarts its loop, which decides whether
            // to stop.
            EventBus.getDefault().post(new ServiceUpdateEvent("screensaver", true));
        } else {
            WidgetUtils.startClockService(this);
        }
        Toast.makeText(this, getString(off ? R.string.msg_screensaver_removed : R.string.msg_screensaver_success),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions runs toggleScreenSaver again once the permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final void showSettings() {
        new SettingMenuFragment().show(getSupportFragmentManager(), SettingMenuFragment.class.getSimpleName());
    }

    /** Lists the app's languages; picking another one stores it and restarts this screen. */
    public final void openLanguageSelection() {
        new LanguageDialog().show(getSupportFragmentManager(), "languageDialog");
    }
}
