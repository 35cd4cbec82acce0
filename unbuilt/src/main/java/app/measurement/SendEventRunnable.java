/*
 * Sends either a conditional user property (taskType 0) or an event (taskType 1) to a zzkq host's
 * zzfi, and the constructor used decides which. Without a zzfi the data is dropped with a logged
 * error; otherwise metadata must be non-null, G is called, then S.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzfi;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzo;

public final class SendEventRunnable implements Runnable {
    public final int taskType;
    public final zzo metadata;
    public final boolean flag;
    public final AbstractSafeParcelable eventOrProperty;
    public final Object extra;
    public final zzkq host;

    /**
     * Builds taskType 0 for a zzae property.
     */
    public SendEventRunnable(zzkq zzkq, zzo metadata, boolean flag, zzae eventOrProperty, zzae prop) {
        this.taskType = 0;
        this.metadata = metadata;
        this.flag = flag;
        this.eventOrProperty = eventOrProperty;
        this.extra = prop;
        this.host = zzkq;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                zzfi service = this.host.f;
                if (service == null) {
                    this.host.D1().h.d("Discarding data. Failed to send conditional user property to service");
                } else {
                    Preconditions.i(this.metadata);
                    // When flag is true G gets null in place of the property.
                    this.host.G(service, this.flag ? (AbstractSafeParcelable) null : (zzae) this.eventOrProperty, this.metadata);
                    this.host.S();
                }
                break;
            }
            default: {
                zzfi service = this.host.f;
                if (service == null) {
                    this.host.D1().h.d("Discarding data. Failed to send event to service");
                } else {
                    Preconditions.i(this.metadata);
                    // As above, a true flag passes null in place of the event.
                    this.host.G(service, this.flag ? (AbstractSafeParcelable) null : (zzbe) this.eventOrProperty, this.metadata);
                    this.host.S();
                }
                break;
            }
        }
    }

    /**
     * Builds taskType 1 for a zzbe event and keeps origin in extra.
     */
    public SendEventRunnable(zzkq zzkq, zzo metadata, boolean flag, zzbe eventOrProperty, String origin) {
        this.taskType = 1;
        this.metadata = metadata;
        this.flag = flag;
        this.eventOrProperty = eventOrProperty;
        this.extra = origin;
        this.host = zzkq;
    }
}
