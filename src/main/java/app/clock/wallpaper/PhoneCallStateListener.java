/*
 * Maps phone call states onto WidgetAndScreenSaverService through the PhoneStateListener callback.
 * Idle clears the service's inCall flag, while ringing and off-hook both set it. Only ringing also
 * posts an IncomingCallEvent on the default EventBus.
 */
package app.clock.wallpaper;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService;
import events.IncomingCallEvent;
import org.greenrobot.eventbus.EventBus;

public final class PhoneCallStateListener extends PhoneStateListener {

    public final WidgetAndScreenSaverService service;

    public PhoneCallStateListener(WidgetAndScreenSaverService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        WidgetAndScreenSaverService widgetAndScreenSaverService = this.service;
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            if (state != TelephonyManager.CALL_STATE_RINGING) {
                if (state != TelephonyManager.CALL_STATE_OFFHOOK) {
                    // other states leave the flag unchanged
                    return;
                } else {
                    widgetAndScreenSaverService.inCall = true;
                    return;
                }
            }
            // Ringing reaches this point: it sets the flag like off-hook does, and it also
            // announces the call. The phoneNumber argument is never read.
            widgetAndScreenSaverService.inCall = true;
            EventBus.getDefault().post(new IncomingCallEvent());
            return;
        }
        widgetAndScreenSaverService.inCall = false;
    }
}
