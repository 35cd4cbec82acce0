/*
 * Concrete database whose DAO is created lazily, once per instance, and then reused.
 */
package com.prilavex.clocklivewallpaper.db;

import java.util.List;

import wallpaper.clock.app.db.dao.ClockDao;
import wallpaper.clock.app.db.dao.ClockDaoImpl;

public final class ClockDatabase_Impl extends ClockDatabase {
    public volatile ClockDao clockDao;

    public static List getCallbacks(ClockDatabase_Impl clockDatabase_Impl) {
        return clockDatabase_Impl.g;
    }

    public ClockDao getClockDao() {
        ClockDao dao;
        // The volatile field is checked without a lock first, then again inside
        // synchronized(this), so two threads cannot each build a ClockDaoImpl.
        if (this.clockDao != null) {
            return this.clockDao;
        }
        synchronized (this) {
            if (this.clockDao == null) {
                this.clockDao = new ClockDaoImpl(this);
            }
            dao = this.clockDao;
        }
        return dao;
    }
}
