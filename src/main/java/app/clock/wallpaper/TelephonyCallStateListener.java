/*
 * Maps phone call states onto WidgetAndScreenSaverService through
 * TelephonyCallback.CallStateListener, which Android offers from API level 31 and which delivers
 * the state without a phone number. Idle clears the service's inCall flag, while ringing and
 * off-hook both set it. Only ringing also posts an IncomingCallEvent on the default EventBus.
 */
package app.clock.wallpaper;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService;
import events.IncomingCallEvent;
import org.greenrobot.eventbus.EventBus;

public final class TelephonyCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

    public final WidgetAndScreenSaverService service;

    public TelephonyCallStateListener(WidgetAndScreenSaverService service) {
        this.service = service;
    }

    @Override // android.telephony.TelephonyCallback.CallStateListener
    public void onCallStateChanged(int state) {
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
            // Only ringing posts the event, so answering or placing a call sets inCall without
            // notifying any subscriber.
            widgetAndScreenSaverService.inCall = true;
            EventBus.getDefault().post(new IncomingCallEvent());
            return;
        }
        widgetAndScreenSaverService.inCall = false;
    }
}
