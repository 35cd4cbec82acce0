/*
 * Lets the user resize and re-center the clock preview over the saved background color. Seek bar
 * moves and the reset button write preferences, reload the repository's settings under its lock,
 * then redraw the ViewClock so the change shows at once. Views are found once and kept in a map by
 * id. When the screen pauses, a SettingChangeEvent is posted on the default EventBus so other
 * subscribers can pick up the new values.
 */
package com.prilavex.clocklivewallpaper.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.viewmodels.ChangePositionViewModel;
import com.prilavex.clocklivewallpaper.widget.ViewClock;

import app.async.MultiLambda;
import app.ui.bridge.HiltActivityBase;
import app.ui.bridge.ObserverAdapter;
import app.ui2.ChangePositionBinding;
import events.SettingChangeEvent;
import org.greenrobot.eventbus.EventBus;
import preferences.SettingsPreferences;
import repository.CommonRepository;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ChangePositionActivity extends HiltActivityBase implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener {
    public ChangePositionBinding binding;
    public HashMap viewCache;
    public CommonRepository repository;

    public ChangePositionActivity() {
        super(0);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_position);
        binding = ChangePositionBinding.bind(findViewById(R.id.root));
        ((ViewClock) findCachedView(R.id.viewClock)).setImageCreated(true);
        // The repository comes from the view model and must be set before the listeners below can
        // fire.
        ChangePositionViewModel viewModel = new ViewModelProvider(this).get(ChangePositionViewModel.class);
        repository = viewModel.repository;
        viewModel.state.observe(this, new ObserverAdapter(2, new MultiLambda(this, 2)));
        ((AppCompatSeekBar) findCachedView(R.id.clockSizeSeekBar)).setOnSeekBarChangeListener(this);
        AppCompatSeekBar clockSizeBar = (AppCompatSeekBar) findCachedView(R.id.clockSizeSeekBar);
        // The bar is offset by 50 from the size percent: a size of 120 shows as progress 70, and
        // onProgressChanged adds the 50 back.
        clockSizeBar.setProgress(repository.settings.sizePercent - 50);
        ((RelativeLayout) findCachedView(R.id.root)).setBackgroundColor(repository.settings.backgroundColor);
        ((FloatingActionButton) findCachedView(R.id.fbReset)).setOnClickListener(this);
        ((FloatingActionButton) findCachedView(R.id.fbDone)).setOnClickListener(this);
    }

    public void onPause() {
        super.onPause();
        // Posted on every pause, whether or not anything was changed.
        EventBus.getDefault().post(new SettingChangeEvent());
    }

    /**
     * Each id is looked up with findViewById only on first request. A null result is also stored,
     * but since the check is for null it is looked up again next time.
     */
    public View findCachedView(int id) {
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            hashMap = new HashMap();
            this.viewCache = hashMap;
        }
        View view = (View) hashMap.get(id);
        if (view == null) {
            view = findViewById(id);
            hashMap.put(id, view);
        }
        return view;
    }

    public void onClick(View view) {
        Integer viewId = view != null ? view.getId() : null;
        // A null view, or an id other than the two buttons, skips both branches but still reloads
        // the settings and redraws.
        if (viewId == null || viewId != R.id.fbReset) {
            if (viewId != null && viewId == R.id.fbDone) {
                onBackPressed();
            }
        } else {
            SettingsPreferences prefs = repository.preferences;
            // Reset puts the stored X and Y offsets back to 0.
            prefs.putFloat(prefs.keyX, 0.0F);
            prefs.putFloat(prefs.keyY, 0.0F);
        }
        reloadSettings();
        ((ViewClock) findCachedView(R.id.viewClock)).invalidate();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user and programmatic changes alike, so progress 30 is stored as 80 either way.
        repository.preferences.putInt(repository.preferences.screenSaverSize, progress + 50);
        reloadSettings();
        ((ViewClock) findCachedView(R.id.viewClock)).invalidate();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void reloadSettings() {
        synchronized (repository) {
            repository.settings.reload();
        }
    }

}
