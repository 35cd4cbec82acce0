package com.prilavex.clocklivewallpaper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavex.clocklivewallpaper.AppClocks;

import clock.wallpaper.core.prefs.AppPrefs;

/**
 * Each broadcast speaks the time only while the "speektimeperiodically" preference is on; with the
 * preference unset nothing is spoken.
 */
public final class SpeekReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppPrefs.instance.getBoolean("speektimeperiodically", false)) {
            AppClocks.Companion.getInstance().speakTime();
        }
    }
}
