// Stand-in for Jetpack Compose's ComposerImpl (androidx.compose.runtime, shrunk to Z.m_2; Compose is not
// served here): the calls a composable makes while it runs. It keeps the open groups, the remembered
// values (one slot), the emitted nodes and the texts the content showed, and never skips.
package Z;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class m_2 {
    /** The compound key hash of the current position (currentCompositeKeyHash). */
    public int M;
    /** A node is expected next (nodeExpected). */
    public boolean q;
    /** Whether the composer is inserting new content (inserting): always, as nothing was composed before. */
    public boolean L = true;
    /** The reader of the composed slots (reader). */
    public final Reader D = new Reader();
    /** The changes to apply to the node tree (changeListWriter). */
    public final Changes I = new Changes();
    /** The texts the content showed, in order (r3.l_2). */
    public final List<String> texts = new ArrayList<>();
    /** The nodes created, in order. */
    public final List<Object> nodes = new ArrayList<>();

    private final ArrayDeque<Integer> groups = new ArrayDeque<>();
    private Object remembered = k.a;

    /** Whether the content may be skipped (skipping): never here. */
    public boolean s() {
        return false;
    }

    /** Skips to the end of the current group (skipToGroupEnd). */
    public void E() {
    }

    /** Starts a replaceable group under the key (startReplaceGroup). */
    public void H(int key) {
        groups.push(key);
        M = 31 * M + key;
    }

    /** Ends the current group (endReplaceGroup / endNode when node is true). */
    public void m(boolean node) {
        Integer key = groups.poll();
        if (key != null) {
            M = (M - key) / 31;
        }
    }

    /** Whether the value differs from the remembered one (changed); the value is kept. */
    public boolean d(Object value) {
        boolean changed = remembered != value;
        remembered = value;
        return changed;
    }

    /** The remembered value, or k.a when none (rememberedValue). */
    public Object B() {
        return remembered;
    }

    /** Remembers the value (updateRememberedValue). */
    public void O(Object value) {
        remembered = value;
    }

    /** The composition locals in effect (currentCompositionLocalMap). */
    public Object i() {
        return this;
    }

    /** Starts a group (start: key, object key, kind, data). */
    public void F(int key, Object objectKey, int kind, Object data) {
        H(key);
    }

    /** Creates a node with the factory (createNode). */
    public void h(Object factory) {
        Object node = factory instanceof kotlin.jvm.functions.Function0 ? ((kotlin.jvm.functions.Function0<?>) factory).invoke() : factory;
        nodes.add(node);
    }

    /** Applies the update block with the value to the current node (apply). */
    @SuppressWarnings("unchecked")
    public void b(Object value, Object block) {
        if (block instanceof kotlin.jvm.functions.Function2 && !nodes.isEmpty()) {
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(nodes.get(nodes.size() - 1), value);
        }
    }

    /** The reader of the composed slots: the current position and the node at a slot. */
    public static final class Reader {
        public int i;
        public final List<Object> slots = new ArrayList<>();

        public Object i(int index) {
            return index >= 0 && index < slots.size() ? slots.get(index) : null;
        }
    }

    /** The pending changes: c pushes the pending ups, h holds the nodes moved down to. */
    public static final class Changes {
        public final Stack h = new Stack();

        public void c() {
        }
    }

    public static final class Stack {
        public final ArrayList<Object> a = new ArrayList<>();
    }
}
