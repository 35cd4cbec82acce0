package app.clock.wallpaper;

import android.telephony.TelephonyCallback;

import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService;
import events.CallEndedEvent;
import org.greenrobot.eventbus.EventBus;

public final class TelephonyCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

    public final WidgetAndScreenSaverService service;

    public TelephonyCallStateListener(WidgetAndScreenSaverService service) {
        this.service = service;
    }

    @Override // android.telephony.TelephonyCallback.CallStateListener
    public void onCallStateChanged(int i) {
        WidgetAndScreenSaverService widgetAndScreenSaverService = this.service;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // other states leave the flag unchanged
                    return;
                } else {
                    widgetAndScreenSaverService.inCall = true;
                    return;
                }
            }
            widgetAndScreenSaverService.inCall = true;
            EventBus.getDefault().post(new CallEndedEvent());
            return;
        }
        widgetAndScreenSaverService.inCall = false;
    }
}
