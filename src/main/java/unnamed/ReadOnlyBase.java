/*
 * An abstract subclass of ValueBase that declares no members of its own.
 */
package unnamed;

public abstract class ReadOnlyBase extends ValueBase {
}
