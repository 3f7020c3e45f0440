/*
 * The database's first two schema steps: 1 to 2 adds the session title, 2 to 3 adds the active run
 * table (with its segments inline, which 3 to 4 moves to a file).
 */
package unnamed;

public final class SchemaMigration extends BaseMigration {
    public final byte tag;

    public SchemaMigration(int startVersion, int endVersion, byte tag) {
        super(startVersion, endVersion);
        this.tag = tag;
    }

    @Override
    public void migrate(Database database) {
        if (tag == 0) {
            database.execSQL("ALTER TABLE `session_table` ADD COLUMN `title` TEXT");
        } else {
            database.execSQL("CREATE TABLE IF NOT EXISTS `active_run` (`id` INTEGER NOT NULL, `docId` TEXT NOT NULL, `segmentsJson` TEXT NOT NULL, `activeIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    }
}
