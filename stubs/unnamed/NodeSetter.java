package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's node setters: (node, value) -> Unit. */
public interface NodeSetter extends Function2<Object, Object, Object> {
}
