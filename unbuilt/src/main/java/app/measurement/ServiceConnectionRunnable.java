/*
 * Installs a newly bound zzfi on the zzlj connection's zzkq client while holding the connection's
 * lock. Both taskType branches take the same steps and differ only in the log message and the
 * logger field it goes to.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfi;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzlj;

public final class ServiceConnectionRunnable implements Runnable {
    public final int taskType;
    public final zzfi service;
    public final zzlj connection;

    public ServiceConnectionRunnable(zzlj connection, zzfi service, int taskType) {
        this.taskType = taskType;
        this.service = service;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // a is cleared whether or not the binder is installed; when c.O() returns true the
                // binder is not stored and S and R are not called.
                synchronized (this.connection) {
                    this.connection.a = false;
                    if (!this.connection.c.O()) {
                        this.connection.c.D1().p.d("Connected to service");
                        zzkq client = this.connection.c;
                        zzfi binder = this.service;
                        client.v();
                        // The binder must be non-null; Preconditions.i throws before client.f is
                        // replaced.
                        Preconditions.i(binder);
                        client.f = binder;
                        client.S();
                        client.R();
                    }
                }
                break;
            default:
                onServiceConnected();
                break;
        }
    }

    private final void onServiceConnected() {
        synchronized (this.connection) {
            this.connection.a = false;
            if (!this.connection.c.O()) {
                this.connection.c.D1().o.d("Connected to remote service");
                zzkq client = this.connection.c;
                zzfi binder = this.service;
                client.v();
                Preconditions.i(binder);
                client.f = binder;
                client.S();
                client.R();
            }
        }
    }
}
