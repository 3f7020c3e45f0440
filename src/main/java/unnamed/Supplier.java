/*
 * A single-method interface whose get takes no arguments and returns an object.
 */
package unnamed;

public interface Supplier {
    Object get();
}
