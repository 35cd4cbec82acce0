/*
 * Applies a boolean flag to one of five targets picked by taskType: running x on a
 * NetworkBroadcastReceiver's owner, setting a zzhd default, marking a transport or a stream in
 * use, or enabling idle mode on a channel. Case 0 ignores the flag.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzfp;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzio;

import timing.IdleTimer;
import transport.ChannelState;
import transport.ChannelTask;
import transport.StreamHolder;
import transport.TransportHolder;

public final class StateRunnable implements Runnable {
    public final int taskType;
    public final boolean flag;
    public final Object target;

    public StateRunnable(int taskType, Object target, boolean flag) {
        this.taskType = taskType;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((NetworkBroadcastReceiver) this.target).owner.x();
                break;
            case 1: {
                zzio state = (zzio) this.target;
                // The old e() result and the old C, with null read as false, are captured before C
                // is overwritten, so both checks below compare against the earlier state.
                boolean previousDataCollectionDefaultEnabled = ((zzhd) state.b).e();
                zzhd hub = (zzhd) state.b;
                boolean previousDataCollectionDefaultEnabled2 = hub.C != null && hub.C;
                ((zzhd) state.b).C = this.flag;
                // Example: C already true and flag true logs that the default was already set, and
                // processing still goes on.
                if (previousDataCollectionDefaultEnabled2 == this.flag) {
                    zzfp logger = ((zzhd) state.b).k;
                    zzhd.d(logger);
                    logger.p.a(Boolean.valueOf(this.flag), "Default data collection state already set to");
                }
                // e0 runs on both paths; the mismatch warning is skipped only when e() changed and
                // now agrees with C.
                if (((zzhd) state.b).e() != previousDataCollectionDefaultEnabled) {
                    boolean currentDataCollectionDefaultEnabled2 = ((zzhd) state.b).e();
                    zzhd current = (zzhd) state.b;
                    if (currentDataCollectionDefaultEnabled2 == (current.C != null && current.C.booleanValue())) {
                        state.e0();
                        break;
                    }
                }
                zzfp logger = ((zzhd) state.b).k;
                zzhd.d(logger);
                logger.m.b(Boolean.valueOf(this.flag), "Default data collection is different than actual status", Boolean.valueOf(previousDataCollectionDefaultEnabled));
                state.e0();
                break;
            }
            case 2:
                ((TransportHolder) this.target).transport.notifyInUse(this.flag);
                break;
            case 3:
                ((StreamHolder) this.target).stream.setInUse(this.flag);
                break;
            default:
                // Idle mode is only switched on here, never off; the idle timer is disabled and
                // rescheduled only when idleTimeout is positive, and updatePending is cleared for
                // either flag value.
                if (this.flag) {
                    ChannelState channelState = (ChannelState) ((ChannelTask) this.target).channel;
                    channelState.idleModeEnabled = true;
                    if (channelState.idleTimeout > 0L) {
                        IdleTimer timer = channelState.idleTimer;
                        timer.enabled = false;
                        timer.reschedule();
                    }
                }
                ((ChannelState) ((ChannelTask) this.target).channel).updatePending = false;
                break;
        }
    }
}
