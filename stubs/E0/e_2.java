// Stand-in for Jetpack Compose's ComposeUiNode.Companion (androidx.compose.ui.node, shrunk to E0.e_2): b
// the node constructor, and the setters of a node's modifier (c), composition locals (d), measure
// policy (e) and compound key hash (f). A node here is a map of what was set on it.
package E0;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    public static final Function0<Map<String, Object>> b = LinkedHashMap::new;
    public static final Function2<Object, Object, Unit> c = setter("modifier");
    public static final Function2<Object, Object, Unit> d = setter("compositionLocals");
    public static final Function2<Object, Object, Unit> e = setter("measurePolicy");
    public static final Function2<Object, Object, Unit> f = setter("compositeKeyHash");

    private e_2() {
    }

    @SuppressWarnings("unchecked")
    private static Function2<Object, Object, Unit> setter(String name) {
        return (node, value) -> {
            ((Map<String, Object>) node).put(name, value);
            return Unit.INSTANCE;
        };
    }
}
