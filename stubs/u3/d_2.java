// Stand-in for a Facebook SDK feature switch (shrunk to u3.d_2): f says whether the feature is on, set by
// the FeatureManager callback (E3.h_2).
package u3;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d_2 {
    public static final AtomicBoolean f = new AtomicBoolean(false);

    private d_2() {
    }
}
