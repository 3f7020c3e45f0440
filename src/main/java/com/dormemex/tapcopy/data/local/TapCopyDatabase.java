/*
 * Declares the app's database with its run and session DAOs, and holds a volatile singleton slot,
 * a companion and two chained schema migrations: 1 to 2, then 2 to 3.
 */
package com.dormemex.tapcopy.data.local;

import unnamed.BaseDatabase;
import unnamed.DatabaseCompanion;
import unnamed.RunDao;
import unnamed.SchemaMigration;
import unnamed.SessionDao;

public abstract class TapCopyDatabase extends BaseDatabase {
    public static volatile TapCopyDatabase instance;
    public static final DatabaseCompanion Companion = new DatabaseCompanion((byte) 21);
    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2, (byte) 0);
    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3, (byte) 1);

    public abstract RunDao runDao();

    public abstract SessionDao sessionDao();
}
