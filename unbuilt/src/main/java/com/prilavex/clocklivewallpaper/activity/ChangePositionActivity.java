package com.prilavex.clocklivewallpaper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.widget.ViewClock;

import wallpaper.clock.app.ResIds;
import wallpaper.clock.app.activity.TickMapper;
import wallpaper.clock.app.activity.TickObserver;
import wallpaper.clock.app.event.SettingsChangedEvent;
import wallpaper.clock.app.prefs.AppPrefs;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import k.d.n_2;
import k.d.w.a.a;
import k.d.x.b;

public final class ChangePositionActivity extends Activity implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener {
    public b disposable;
    public HashMap viewCache;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_position);
        ((ViewClock) findCachedView(ResIds.clockView)).setImageCreated(true);
        // Emits once per second, maps each tick, then delivers the result on the main thread to
        // TickObserver so the preview clock keeps updating.
        n_2.h(1L, TimeUnit.SECONDS)
                .g(TickMapper.INSTANCE)
                .i(k.d.c0.a.b_3)
                .i(a.a())
                .b(new TickObserver(this));
        ((AppCompatSeekBar) findCachedView(ResIds.clockSizeSeekBar)).setOnSeekBarChangeListener(this);
        AppCompatSeekBar clockSizeBar = (AppCompatSeekBar) findCachedView(ResIds.clockSizeSeekBar);
        // Stored clock size is offset by 50 from seekbar progress: a saved size of 100 (the
        // default) shows progress 50, and progress 0 means size 50.
        clockSizeBar.setProgress(AppPrefs.prefs.getInt("clocksize", 100) - 50);
        ((RelativeLayout) findCachedView(ResIds.root)).setBackgroundColor(AppPrefs.prefs.getInt("backgroundcolor", h.i.f.a.b(this, R.color.colorBlackDark)));
        ((FloatingActionButton) findCachedView(ResIds.fbReset)).setOnClickListener(this);
        ((FloatingActionButton) findCachedView(ResIds.fbDone)).setOnClickListener(this);
    }

    public void onPause() {
        super.onPause();
        // Posting on pause lets other listeners pick up the size and offset changes as soon as
        // this screen leaves the foreground.
        p.a.a.c.b().g(new SettingsChangedEvent());
    }

    /**
     * Lazily creates the cache and memoizes each id's view, so repeated lookups from tick and
     * seekbar callbacks skip findViewById.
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
        // A null view or an id other than reset or done stores nothing, but the clock is still
        // redrawn below.
        if (viewId == null || viewId != R.id.fbReset) {
            if (viewId != null && viewId == R.id.fbDone) {
                onBackPressed();
            }
        } else {
            // Reset returns the clock to zero offset on both axes; size is left unchanged.
            AppPrefs.prefs.putFloat("clockDx", 0.0F);
            AppPrefs.prefs.putFloat("clockDy", 0.0F);
        }
        ((ViewClock) findCachedView(ResIds.clockView)).invalidate();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Written on every change, including programmatic ones such as the setProgress call during
        // creation, which stores the same value back.
        AppPrefs.prefs.putInt("clocksize", progress + 50);
        ((ViewClock) findCachedView(ResIds.clockView)).invalidate();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
