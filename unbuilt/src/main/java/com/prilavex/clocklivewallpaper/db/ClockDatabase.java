/*
 * Creates the app's single database object on first request and returns the stored one afterwards.
 * The implementation class is found by reflection from this class's name. It is then wired to an
 * open helper built from a configuration that fixes the file name, journal mode and executors. The
 * helper and settings are copied into the new object's fields before it is stored in the static
 * instance.
 */
package com.prilavex.clocklivewallpaper.db;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.prilavex.clocklivewallpaper.AppClocks;

import h.v.e;
import h.v.f_2;
import h.v.g_2;
import h.v.h_2;
import h.v.j_2;
import h.x.a.f.d;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import wallpaper.clock.app.db.OpenHelperDelegate;
import wallpaper.clock.app.db.dao.ClockDao;

public abstract class ClockDatabase extends g_2 {
    public static ClockDatabase instance;

    public static final ClockDatabase getInstance() {
        if (instance == null) {
            Context context = AppClocks.Companion.getAppContext();
            g_2.c callback = new g_2.c();
            g_2.b journalMode = g_2.b.WRITE_AHEAD_LOGGING;
            Executor executor = h.c.a.a.a.d;
            d sqliteOpenHelper = new d();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Write-ahead logging is used unless the ActivityManager is missing or, on API 19 and
            // up, the device reports low RAM; otherwise the TRUNCATE mode is passed.
            boolean useWal = activityManager != null && (Build.VERSION.SDK_INT >= 19 ? !activityManager.isLowRamDevice() : true);
            h.v.a config = new h.v.a(context, "clockdb", sqliteOpenHelper, callback, null, true, useWal ? journalMode : g_2.b.TRUNCATE, executor, executor, false, true, false, null, null, null);
            Package aPackage = ClockDatabase.class.getPackage();
            String name = aPackage.getName();
            String canonicalName = ClockDatabase.class.getCanonicalName();
            // For package com.prilavex.clocklivewallpaper.db, the package prefix and dot are cut,
            // leaving ClockDatabase. That becomes ClockDatabase_Impl and then the full name
            // com.prilavex.clocklivewallpaper.db.ClockDatabase_Impl.
            String substring = !name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName;
            String implName = substring.replace('.', '_') + "_Impl";
            try {
                String fullName = name.isEmpty() ? implName : name + "." + implName;
                // The class is loaded by name and built with its no-argument constructor. Loading
                // and access failures below are rethrown as RuntimeException naming the class.
                g_2 database = (g_2) Class.forName(fullName).newInstance();
                if (database != null) {
                    ClockDatabase_Impl clockDatabase_Impl = (ClockDatabase_Impl) database;
                    h_2 openHelper = new h_2(config, new OpenHelperDelegate(clockDatabase_Impl, 1), "a23abb2eb9929b3d8e07901c8fd8d928", "0dd3c45462a2f74ad24e2dd06a9caf1c");
                    Context configContext = config.b;
                    String dbName = config.c;
                    // A null context in the configuration stops the build with
                    // IllegalArgumentException before anything is stored.
                    if (configContext != null) {
                        h.x.a.c.b helperConfig = new h.x.a.c.b(configContext, dbName, openHelper);
                        h.x.a.c supportHelper = config.a.a(helperConfig);
                        database.c = supportHelper;
                        if (supportHelper instanceof j_2) {
                            ((j_2) supportHelper).f_4 = config;
                        }
                        // True only when the chosen journal mode is write-ahead logging, so the
                        // low-RAM fallback turns it off for the helper and the database alike.
                        boolean walEnabled = config.g == journalMode;
                        database.c.a(walEnabled);
                        database.g = config.e;
                        database.b_3 = config.h;
                        new ArrayDeque();
                        database.e = config.f;
                        database.f_4 = walEnabled;
                        if (config.j) {
                            e invalidationTracker = database.d;
                            new f_2(config.b, config.c, invalidationTracker, invalidationTracker.d.b_3);
                        }
                        // Stored only after all fields are set, so a failure above leaves instance
                        // null and the next call tries again.
                        instance = (ClockDatabase) database;
                    } else {
                        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
                    }
                } else {
                    throw null;
                }
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + ClockDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + ClockDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of " + ClockDatabase.class.getCanonicalName());
            }
        }
        ClockDatabase instance2 = instance;
        return instance2;
    }

    public abstract ClockDao getClockDao();
}
