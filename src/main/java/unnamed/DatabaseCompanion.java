/*
 * TapCopyDatabase's companion: builds the one database instance on first use, with its migrations
 * from version 1 up to the current schema.
 */
package unnamed;

import android.content.Context;

import com.dormemex.tapcopy.data.local.TapCopyDatabase;
import com.dormemex.tapcopy.data.local.TapCopyDatabase_Impl;

/**
 * Holds the creation logic for the single shared database instance.
 */
public final class DatabaseCompanion {
    /**
     * The name of the database file.
     */
    public static final String DATABASE_NAME = "tapcopy_database";

    public DatabaseCompanion(byte tag) {
    }

    public TapCopyDatabase getInstance(Context context) {
        TapCopyDatabase database = TapCopyDatabase.instance;
        // The fast path reads the existing instance without taking the lock.
        if (database != null) {
            return database;
        }
        synchronized (this) {
            // The check is repeated under the lock, so two threads racing past the first check
            // still create only one database.
            if (TapCopyDatabase.instance == null) {
                TapCopyDatabase_Impl created = new TapCopyDatabase_Impl();
                // Migrations run in the order given, 1→2 and then 2→3, followed by the session
                // migration. The session migration gets the application context so the database
                // holds no activity.
                created.open(context, DATABASE_NAME, TapCopyDatabase.MIGRATION_1_2, TapCopyDatabase.MIGRATION_2_3,
                        new SessionMigration(context.getApplicationContext()));
                TapCopyDatabase.instance = created;
            }
            return TapCopyDatabase.instance;
        }
    }
}
