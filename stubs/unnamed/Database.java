/*
 * Stand-in for androidx.sqlite's SupportSQLiteDatabase: the statements the DAOs and migrations
 * run, over an android.database.sqlite.SQLiteDatabase.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class Database {
    public final SQLiteDatabase sqlite;

    public Database(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    public Cursor query(String sql) {
        return sqlite.rawQuery(sql, null);
    }

    // Binds each argument as text; SQLite converts it for the column it is compared with.
    public Cursor query(String sql, Object[] args) {
        String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = String.valueOf(args[i]);
        }
        return sqlite.rawQuery(sql, texts);
    }

    public void execSQL(String sql) {
        sqlite.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        sqlite.execSQL(sql, args);
    }

    public boolean inTransaction() {
        return sqlite.inTransaction();
    }
}
