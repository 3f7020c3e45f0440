/*
 * Singleton that builds one CacheHolder, wraps it in an sc3 when constructed, and hands it back
 * from get as a CacheHolder.
 */
package unnamed;

public final class CacheProvider implements pc3 {
    public static final CacheProvider INSTANCE;
    public final sc3 lazy;

    static {
        INSTANCE = new CacheProvider();
    }

    public CacheProvider() {
        final CacheHolder cacheHolder = new CacheHolder();
        this.lazy = new sc3(cacheHolder);
    }

    @Override
    public final Object get() {
        // The cast assumes the sc3 field still holds a CacheHolder, and throws ClassCastException
        // if it holds anything else.
        return (CacheHolder) lazy.n;
    }
}
