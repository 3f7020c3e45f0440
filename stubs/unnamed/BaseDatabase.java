/*
 * Stand-in for the renamed androidx.room.RoomDatabase: opens the app's database over
 * android.database.sqlite, creating the tables through the open delegate on first use and running
 * the migration chain on an older file.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class BaseDatabase {
    // The application context the database was opened with; the DAOs keep their files under it.
    public Context context;
    private SQLiteOpenHelper helper;
    private ChangeTracker tracker;

    public BaseDatabase() {
    }

    public abstract List autoMigrations(LinkedHashMap specs);

    public abstract ChangeTracker createInvalidationTracker();

    public abstract SchemaDelegate createOpenDelegate();

    public abstract Set autoMigrationSpecs();

    public abstract Map requiredTypeConverters();

    public void open(Context context, String name, final BaseMigration... migrations) {
        final SchemaDelegate delegate = createOpenDelegate();
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.tracker = createInvalidationTracker();
        this.helper = new SQLiteOpenHelper(this.context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                delegate.createAllTables(new Database(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Each step takes the migration from the current version that reaches furthest.
                int version = oldVersion;
                while (version < newVersion) {
                    BaseMigration next = null;
                    for (BaseMigration migration : migrations) {
                        if (migration.startVersion == version && migration.endVersion <= newVersion
                                && (next == null || migration.endVersion > next.endVersion)) {
                            next = migration;
                        }
                    }
                    if (next == null) {
                        throw new IllegalStateException("A migration from " + version + " to " + newVersion
                                + " was required but not found.");
                    }
                    next.migrate(new Database(db));
                    version = next.endVersion;
                }
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                delegate.onOpen(new Database(db));
            }
        };
    }

    // The open connection (opened, created or migrated on first call).
    public Database getConnection() {
        return new Database(helper.getWritableDatabase());
    }

    public <T> T runInTransaction(Callable<T> body) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            T result = body.call();
            db.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    public ChangeTracker getTracker() {
        return tracker;
    }

    public void close() {
        helper.close();
    }
}
