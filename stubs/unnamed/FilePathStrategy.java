/*
 * Stand-in for AndroidX FileProvider's SimplePathStrategy: the provider's named roots (canonical
 * directories) under one authority. SegmentsViewModel builds content URIs from them.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class FilePathStrategy {
    public final String authority;
    /** Root name to canonical directory (raw, as the callers iterate it). */
    public final Map roots = new HashMap();

    public FilePathStrategy(String authority) {
        this.authority = authority;
    }

    @SuppressWarnings("unchecked")
    public void addRoot(String name, File root) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Name must not be empty");
        }
        try {
            roots.put(name, root.getCanonicalFile());
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + root, e);
        }
    }
}
