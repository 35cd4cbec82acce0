package com.prilavex.clocklivewallpaper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavex.clocklivewallpaper.AppClocks;

import app.clock.TimeAnnouncer;
import repository.CommonRepository;

/**
 * Each broadcast speaks the time only while periodic speaking is on (ClockSettings.speakTimeEnabled,
 * the old "speektimeperiodically" preference); with it off nothing is spoken.
 */
public final class SpeekReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CommonRepository repository = AppClocks.getRepository(context);
        if (repository.settings.speakTimeEnabled) {
            TimeAnnouncer.announceNow(repository.timeAnnouncer);
        }
    }
}
