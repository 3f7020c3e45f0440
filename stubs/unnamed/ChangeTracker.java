/*
 * Stand-in for androidx.room.InvalidationTracker, without triggers: every write through runQuery
 * bumps a version counter, and observing queries run again on each bump.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class ChangeTracker {
    public final BaseDatabase database;
    // The tables whose writes count as changes.
    public final List<String> tables;
    private final MutableStateFlow<Integer> version = StateFlowKt.MutableStateFlow(0);

    public ChangeTracker(BaseDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.tables = Arrays.asList(tableNames);
    }

    public void notifyChanged() {
        Integer current;
        do {
            current = version.getValue();
        } while (!version.compareAndSet(current, current + 1));
    }

    public StateFlow<Integer> getVersion() {
        return version;
    }
}
