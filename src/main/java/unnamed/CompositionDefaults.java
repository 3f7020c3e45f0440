/*
 * Holds one shared default, DefaultLocal, created once from hm2(0).
 */
package unnamed;

public abstract class CompositionDefaults implements m24 {
    public static final ai2 DefaultLocal = w43.l(new hm2(0));
}
