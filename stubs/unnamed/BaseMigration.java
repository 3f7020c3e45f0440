/*
 * Stand-in for androidx.room.migration.Migration: one schema step from startVersion to endVersion.
 */
package unnamed;

public abstract class BaseMigration {
    public final int startVersion;
    public final int endVersion;

    public BaseMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(Database database);
}
