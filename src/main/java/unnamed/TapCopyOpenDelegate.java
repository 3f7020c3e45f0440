/*
 * The current (version 4) schema: the session rows and the single active-run row. The items and
 * the run's segments are kept in files (FileStore).
 */
package unnamed;

import com.dormemex.tapcopy.data.local.TapCopyDatabase_Impl;

public final class TapCopyOpenDelegate extends SchemaDelegate {
    public final TapCopyDatabase_Impl database;

    public TapCopyOpenDelegate(TapCopyDatabase_Impl database) {
        super(4);
        this.database = database;
    }

    @Override
    public void createAllTables(Database database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `session_table` (`docId` TEXT NOT NULL, `linePositionsJson` TEXT NOT NULL, `title` TEXT, `snippet` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`docId`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `active_run` (`id` INTEGER NOT NULL, `docId` TEXT NOT NULL, `activeIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    @Override
    public void dropAllTables(Database database) {
        database.execSQL("DROP TABLE IF EXISTS `session_table`");
        database.execSQL("DROP TABLE IF EXISTS `active_run`");
    }
}
