/*
 * An operation that looks up the anchor in argument 0 in the writer state's anchor map; if it
 * finds an entry, it pushes the current node onto the parent stack and makes the entry's value
 * current, and otherwise leaves the state as it was.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildTracker extends SlotOperation {
    public static final ChildTracker DEFAULT = new ChildTracker(0, 1, 1);

    public ChildTracker(int major, int minor, int patch) {
        super(major, minor, patch);
    }

    @Override
    public final void execute(OperationArgs state, ChangeApplier reader, SlotEditor applier, WriterState node, OperationContext boundary) {
        SlotAnchor pointer = (SlotAnchor) state.getObject(0);
        CompactMap children = node.anchorMap;

        // A null anchor map and a missing key both give null here, so neither changes anything.
        AnchorEntry child = (children != null) ? (AnchorEntry) children.get(pointer) : null;

        if (child != null) {
            ArrayList visitedNodes = node.parentStack;
            // The parent stack is created on first use and stored on the node, so later pushes
            // reuse it.
            if (visitedNodes == null) {
                visitedNodes = new ArrayList();
                node.parentStack = visitedNodes;
            }

            // Remember the current node before switching to the anchored one.
            Object child2 = node.current;
            visitedNodes.add(child2);
            node.current = child.value;
        }
    }
}
