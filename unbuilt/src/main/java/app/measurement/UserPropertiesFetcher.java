/*
 * Fetches user properties from a zzkq client's zzfi into a shared AtomicReference and wakes a
 * thread waiting on that reference. All the work runs while holding the reference's monitor, and
 * notify sits in finally, so a waiter is woken on every path, including the early return.
 */
package app.measurement;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfi;
import com.google.android.gms.measurement.internal.zzfp;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzo;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {
    public final AtomicReference result;
    public final String appId;
    public final String name;
    public final String origin;
    public final zzo appInfo;
    public final boolean includeInternal;
    public final zzkq client;

    public UserPropertiesFetcher(zzkq client, AtomicReference result, String path, String params, zzo zzo, boolean includeInternal) {
        this.result = result;
        // appId is always null from this constructor, so run takes the I2 branch and logs with
        // B(null).
        this.appId = null;
        this.name = path;
        this.origin = params;
        this.appInfo = zzo;
        this.includeInternal = includeInternal;
        this.client = client;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                zzfi service = this.client.f;
                if (service == null) {
                    this.client.D1().h.c(zzfp.B(this.appId), "(legacy) Failed to get user properties; not connected to service", this.name, this.origin);
                    // The not-connected and RemoteException paths store an empty list; any other
                    // exception escapes after notify and leaves the reference unchanged.
                    this.result.set(Collections.emptyList());
                    return;
                }
                if (TextUtils.isEmpty(this.appId)) {
                    // appInfo must be non-null on this branch or Preconditions.i throws before the
                    // call.
                    Preconditions.i(this.appInfo);
                    this.result.set(service.I2(this.name, this.origin, this.includeInternal, this.appInfo));
                } else {
                    this.result.set(service.i1(this.appId, this.name, this.origin, this.includeInternal));
                }
                this.client.S();
            } catch (RemoteException e) {
                this.client.D1().h.c(zzfp.B(this.appId), "(legacy) Failed to get user properties; remote exception", this.name, e);
                this.result.set(Collections.emptyList());
            } finally {
                this.result.notify();
            }
        }
    }
}
