package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's node constructor: creates a node. */
public interface NodeFactory extends Function0<Object> {
}
