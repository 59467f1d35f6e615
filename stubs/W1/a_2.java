// Stand-in for AndroidX Lifecycle's CreationExtras (shrunk to W1.a_2): extra values handed to a view model
// factory; b is the empty one (CreationExtras.Empty).
package W1;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static final a_2 b = new a_2();

    public final Map<String, Object> values = new HashMap<>();
}
