package unnamed;

import androidx.compose.runtime.RememberObserver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for Compose's Composer, which the screens cast their composer to. It runs the content,
 * keeps remembered values by position inside groups (a group is matched by its key, a keyed
 * group also by its data key) and builds the LayoutNode tree. Every pass recomposes the whole
 * content: it skips nothing, since it cannot prove a part unchanged.
 */
public final class UiComposer {
    private static final int NODE_KEY = 125;
    private static final int PROVIDER_KEY = 201;

    /** True while the group being composed is new, so its node must be created. */
    public boolean inserting;
    /** Hash of the keys on the path to the current group. */
    public long compoundKey;

    /** The composition's scope: effects and remembered scopes run in it. */
    final CoroutineScope scope;
    private final LocalMap rootLocals;
    private LocalMap locals;
    private Group root = new Group(0, null, false);
    private Group current;

    UiComposer(LocalMap rootLocals, CoroutineScope scope) {
        this.rootLocals = rootLocals;
        this.scope = scope;
    }

    /** One pass over the content; returns the top-level nodes it emitted. */
    List<LayoutNode> compose(Function2<Object, Object, Object> content) {
        compoundKey = 0;
        locals = rootLocals;
        open(root, null);
        try {
            content.invoke(this, 0);
            if (current != root) {
                throw new IllegalStateException("Unbalanced groups in the content");
            }
            close(false);
            return root.emitted;
        } catch (RuntimeException | Error e) {
            // The pass left its groups half open: start over from an empty composition.
            current = null;
            dispose();
            throw e;
        }
    }

    /** Forgets every remembered value (cancelling effects) and drops the groups. */
    void dispose() {
        Group old = root;
        root = new Group(0, null, false);
        forgetGroup(old);
    }

    public boolean shouldExecute(int force, boolean paramsChanged) {
        return true;
    }

    /** Keeps the rest of the current group as the last pass left it. */
    public void skipToGroupEnd() {
        Group g = current;
        for (int i = g.childCursor; i < g.children.size(); i++) {
            keep(g, g.children.get(i));
        }
        g.childCursor = g.children.size();
        g.slotCursor = g.slots.size();
    }

    public void startReplaceGroup(int key) {
        start(key, null, false);
    }

    public void startKeyedGroup(int key, Object dataKey) {
        start(key, dataKey, false);
    }

    public void startReusableNode() {
        start(NODE_KEY, null, true);
    }

    public void createNode(NodeFactory factory) {
        current.node = (LayoutNode) factory.invoke();
    }

    public void useNode() {
        if (current.node == null) {
            throw new IllegalStateException("No node to reuse");
        }
    }

    /** Closes the innermost group: a node group with end(true), any other with end(false). */
    public void end(boolean isNode) {
        if (current.isNode != isNode) {
            throw new IllegalStateException("end(" + isNode + ") closes the wrong kind of group");
        }
        close(isNode);
    }

    /** Starts a node group and returns its node, created when new; close it with end(true). */
    public LayoutNode startLayoutNode() {
        startReusableNode();
        if (inserting) {
            createNode(LayoutNodes.CONSTRUCTOR);
        }
        return current.node;
    }

    /** Runs content(composer, 0) with the local set to the value (CompositionLocalProvider). */
    public void provideLocal(LocalKey key, Object value, Function2<Object, Object, Object> content) {
        start(PROVIDER_KEY, null, false);
        locals = locals.with(key, value);
        content.invoke(this, 0);
        close(false);
    }

    public LocalMap currentLocalMap() {
        return locals;
    }

    public Object readLocal(LocalKey key) {
        return locals.get(key);
    }

    public Object rememberedValue() {
        Group g = current;
        if (g.slotCursor < g.slots.size()) {
            return g.slots.get(g.slotCursor++);
        }
        g.slots.add(Slots.EMPTY);
        g.slotCursor++;
        return Slots.EMPTY;
    }

    /** Replaces the slot that rememberedValue() last returned. */
    public void updateRememberedValue(Object value) {
        Group g = current;
        Object old = g.slots.set(g.slotCursor - 1, value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onRemembered();
            }
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != Slots.EMPTY && Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    /** Updater.set: applies the setter to the current node when the value is new or changed. */
    void updateNode(NodeSetter setter, Object value) {
        if (changed(value)) {
            setter.invoke(current.node, value);
        }
    }

    private void start(int key, Object dataKey, boolean isNode) {
        Group parent = current;
        Group g = null;
        if (parent.childCursor < parent.children.size()) {
            Group old = parent.children.get(parent.childCursor);
            if (old.key == key && old.isNode == isNode && Objects.equals(old.dataKey, dataKey)) {
                g = old;
                parent.childCursor++;
            }
        }
        if (g == null) {
            g = new Group(key, dataKey, isNode);
        }
        parent.newChildren.add(g);
        open(g, parent);
        compoundKey = Long.rotateLeft(compoundKey, 3) ^ key ^ (dataKey == null ? 0 : dataKey.hashCode());
    }

    private void open(Group g, Group parent) {
        g.parent = parent;
        g.parentKey = compoundKey;
        g.parentLocals = locals;
        g.slotCursor = 0;
        g.childCursor = 0;
        g.newChildren = new ArrayList<>();
        g.newEmitted = new ArrayList<>();
        current = g;
        inserting = g.fresh;
    }

    private void close(boolean isNode) {
        Group g = current;
        while (g.slots.size() > g.slotCursor) {
            forget(g.slots.remove(g.slots.size() - 1));
        }
        Set<Group> kept = Collections.newSetFromMap(new IdentityHashMap<>());
        kept.addAll(g.newChildren);
        for (Group old : g.children) {
            if (!kept.contains(old)) {
                forgetGroup(old);
            }
        }
        g.children = g.newChildren;
        g.emitted = g.newEmitted;
        g.newChildren = null;
        g.newEmitted = null;
        g.fresh = false;
        if (isNode) {
            g.node.children = g.emitted;
        }
        current = g.parent;
        compoundKey = g.parentKey;
        locals = g.parentLocals;
        if (current != null) {
            current.newEmitted.addAll(isNode ? List.of(g.node) : g.emitted);
            inserting = current.fresh;
        }
    }

    private static void keep(Group parent, Group child) {
        parent.newChildren.add(child);
        if (child.isNode) {
            parent.newEmitted.add(child.node);
        } else {
            parent.newEmitted.addAll(child.emitted);
        }
    }

    private static void forget(Object value) {
        if (value instanceof RememberObserver) {
            ((RememberObserver) value).onForgotten();
        }
    }

    private static void forgetGroup(Group g) {
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            forget(g.slots.get(i));
        }
        for (Group child : g.children) {
            forgetGroup(child);
        }
    }

    /** A group: its remembered slots and child groups by position, and the nodes it emitted. */
    private static final class Group {
        final int key;
        final Object dataKey;
        final boolean isNode;
        ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        List<LayoutNode> emitted = new ArrayList<>();
        LayoutNode node;
        boolean fresh = true;
        // State of the pass that is composing this group.
        Group parent;
        long parentKey;
        LocalMap parentLocals;
        int slotCursor;
        int childCursor;
        ArrayList<Group> newChildren;
        ArrayList<LayoutNode> newEmitted;

        Group(int key, Object dataKey, boolean isNode) {
            this.key = key;
            this.dataKey = dataKey;
            this.isNode = isNode;
        }
    }
}
