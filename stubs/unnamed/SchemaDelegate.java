/*
 * Stand-in for androidx.room.RoomOpenDelegate: the schema version and how to create or drop it.
 */
package unnamed;

public abstract class SchemaDelegate {
    public final int version;

    public SchemaDelegate(int version) {
        this.version = version;
    }

    public abstract void createAllTables(Database database);

    public abstract void dropAllTables(Database database);

    public void onOpen(Database database) {
    }
}
