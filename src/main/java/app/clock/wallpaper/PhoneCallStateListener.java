package app.clock.wallpaper;

import android.telephony.PhoneStateListener;

import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService;
import events.CallEndedEvent;
import org.greenrobot.eventbus.EventBus;

public final class PhoneCallStateListener extends PhoneStateListener {

    public final WidgetAndScreenSaverService service;

    public PhoneCallStateListener(WidgetAndScreenSaverService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int i, String str) {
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
