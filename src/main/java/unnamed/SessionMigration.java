/*
 * Moves two JSON payloads out of database rows into files, then rebuilds each table without those
 * columns. Sessions are read into memory first. For each session, its blocks JSON is written to a
 * per-document file and a row with a derived snippet goes into a new table, which then replaces
 * the old one. The active run's segments JSON goes to one fixed file, and its table is rebuilt the
 * same way.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.util.AtomicFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.io.CloseableKt;

/**
 * Migrates the session store from v3 (blocks JSON inline in {@code session_table.blocksJson},
 * segments JSON inline in {@code active_run.segmentsJson}) to v4 (both as FileStore files).
 */
public final class SessionMigration extends BaseMigration {
    public final Context context;

    /**
     * @param context used to access the app filesDir for FileStore writes
     */
    public SessionMigration(Context context) {
        super(3, 4);
        this.context = context;
    }

    @Override
    public final void migrate(Database database) {
        /*
         * Migrates session blocks: reads the records, moves each legacy blocksJson
         * to FileStore, creates new table without blocksJson.
         */
        List sessions;
        // blocksJson is not selected here; it is read one row at a time inside the copy loop.
        Cursor cursor = database.query("SELECT `docId`, `linePositionsJson`, `title`, `lastUpdated` FROM `session_table`");

        try {
            List records = new ArrayList<>();

            while(cursor.moveToNext()) {
                String docId = cursor.getString(0);
                String linePositionsJson = cursor.getString(1);
                // title is nullable in both tables, so a NULL column stays null instead of being
                // read as text.
                String title = cursor.isNull(2) ? null : cursor.getString(2);
                long lastUpdated = cursor.getLong(3);
                records.add(new SessionRecord(lastUpdated, docId, linePositionsJson, title));
            }

            sessions = records;
        } catch (Throwable sneakyException) {
            // On failure, the cursor is closed with the original exception kept as the primary
            // one, and that exception is rethrown.
            try {
                throw sneakyException;
            } finally {
                CloseableKt.closeFinally(cursor, sneakyException);
            }
        }

        // This is the close on the normal path; the failure path closes the cursor inside the
        // catch.
        cursor.close();

        database.execSQL("CREATE TABLE IF NOT EXISTS `session_table_new` (`docId` TEXT NOT NULL, `linePositionsJson` TEXT NOT NULL, `title` TEXT, `snippet` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`docId`))");

        ListIterator iterator = sessions.listIterator(0);
        while(iterator.hasNext()) {
            SessionRecord record = (SessionRecord) iterator.next();
            String docId = record.docId;
            // Must run before the DROP below, because blocksJson exists only in the old table.
            String blocksJson = Queries.selectColumn(database, "session_table", "blocksJson", "docId", docId);

            FileStore.write(FileStore.fileFor(this.context, docId), blocksJson);

            // snippet is NOT NULL in the new table and is derived by decoding blocksJson; the
            // other columns are copied from the record.
            database.execSQL("INSERT INTO `session_table_new` (`docId`, `linePositionsJson`, `title`, `snippet`, `lastUpdated`) VALUES (?, ?, ?, ?, ?)", new Object[]{docId, record.linePositionsJson, record.title, Codec.snippetOf(Codec.decode(blocksJson)), record.lastUpdated});
        }

        database.execSQL("DROP TABLE `session_table`");
        database.execSQL("ALTER TABLE `session_table_new` RENAME TO `session_table`");

        /*
         * Migrates active run: writes segmentsJson to FileStore,
         * creates new table without segmentsJson.
         */
        Cursor countCursor = database.query("SELECT COUNT(*) FROM `active_run`");

        boolean hasActiveRun;
        try {
            // hasActiveRun is true only when COUNT(*) is above zero; an empty result leaves it
            // false.
            if (countCursor.moveToFirst() && countCursor.getInt(0) > 0) {
                hasActiveRun = true;
            } else {
                hasActiveRun = false;
            }
        } catch (Throwable sneakyException) {
            try {
                throw sneakyException;
            } finally {
                CloseableKt.closeFinally(countCursor, sneakyException);
            }
        }

        countCursor.close();

        if (hasActiveRun) {
            // Only the row with id 1 is read, and its segments go to active_run_segments.json in
            // filesDir.
            String segmentsJson = Queries.selectColumn(database, "active_run", "segmentsJson", "id", 1);
            AtomicFile segmentsFile = new AtomicFile(new File(this.context.getFilesDir(), "active_run_segments.json"));
            FileStore.write(segmentsFile, segmentsJson);
        }

        database.execSQL("CREATE TABLE IF NOT EXISTS `active_run_new` (`id` INTEGER NOT NULL, `docId` TEXT NOT NULL, `activeIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Rows are copied from table to table in SQL, so segmentsJson is dropped together with the
        // old table.
        database.execSQL("INSERT INTO `active_run_new` (`id`, `docId`, `activeIndex`) SELECT `id`, `docId`, `activeIndex` FROM `active_run`");
        database.execSQL("DROP TABLE `active_run`");
        database.execSQL("ALTER TABLE `active_run_new` RENAME TO `active_run`");
    }
}
