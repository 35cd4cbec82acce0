package com.prilavex.clocklivewallpaper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavex.clocklivewallpaper.AppClocks;

import repository.CommonRepository;

/**
 * Each broadcast speaks the time only while periodic speaking is on (ClockSettings.speakTimeEnabled,
 * the old "speektimeperiodically" preference), and then only inside the chosen window at the chosen
 * interval marks (TimeAnnouncer.announceIfDue).
 */
public final class SpeekReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CommonRepository repository = AppClocks.getRepository(context);
        if (repository.settings.speakTimeEnabled) {
            repository.timeAnnouncer.announceIfDue();
        }
    }
}
