/*
 * A version 3 session row without its items, as SessionMigration carries it to version 4.
 */
package unnamed;

public final class SessionRecord {
    public final long lastUpdated;
    public final String docId;
    public final String linePositionsJson;
    public final String title;

    public SessionRecord(long lastUpdated, String docId, String linePositionsJson, String title) {
        this.lastUpdated = lastUpdated;
        this.docId = docId;
        this.linePositionsJson = linePositionsJson;
        this.title = title;
    }
}
